package app.home.viewmodel;

import app.home.data.HomeRepository;

import b.b.j0;
import b.s.c.c_2;
import b.v.r0;

import com.calvatro.bizs.home.viewmodel.HomeViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewModelFactory implements c_2<HomeViewModel> {
  private final Provider<HomeRepository> homeRepository;

  @Inject
  public HomeViewModelFactory(Provider<HomeRepository> homeRepository) {
    this.homeRepository = homeRepository;
  }

  @Override
  @j0
  public HomeViewModel a(@j0 r0 handle) {
    // The handle is not used. The repository provider is asked again for each view model created.
    return new HomeViewModel(homeRepository.get());
  }
}
