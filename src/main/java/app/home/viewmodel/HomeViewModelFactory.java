/*
 * Creates HomeViewModel for Hilt's view model factory, ignoring the SavedStateHandle and taking a
 * HomeRepository from the injected provider on each create call.
 */
package app.home.viewmodel;

import app.home.data.HomeRepository;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.calvatro.bizs.home.viewmodel.HomeViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class HomeViewModelFactory implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<HomeRepository> homeRepository;

  @Inject
  public HomeViewModelFactory(Provider<HomeRepository> homeRepository) {
    this.homeRepository = homeRepository;
  }

  @Override
  @NonNull
  public HomeViewModel create(@NonNull SavedStateHandle handle) {
    // The handle is not passed on, so saved state does not reach the view model through this path.
    return new HomeViewModel(homeRepository.get());
  }
}
