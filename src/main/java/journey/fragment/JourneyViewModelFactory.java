package journey.fragment;

import journey.data.JourneyRepository;

import b.b.j0;
import b.s.c.c_2;
import b.v.r0;

import com.calvatro.bizs.travelguide.ui.journey.JourneyViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Each call builds a JourneyViewModel with a repository taken from the provider. The handle
 * argument is not used.
 */
public final class JourneyViewModelFactory implements c_2<JourneyViewModel> {
  private final Provider<JourneyRepository> repositoryProvider;

  @Inject
  public JourneyViewModelFactory(Provider<JourneyRepository> journeyRepository) {
    this.repositoryProvider = journeyRepository;
  }

  @Override
  @j0
  public JourneyViewModel a(@j0 r0 handle) {
    return new JourneyViewModel(repositoryProvider.get());
  }
}
