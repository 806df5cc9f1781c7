/*
 * Builds a JourneyViewModel on request, taking a repository from the injected provider for each
 * new view model.
 */
package journey.fragment;

import journey.data.JourneyRepository;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.calvatro.bizs.travelguide.ui.journey.JourneyViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class JourneyViewModelFactory implements ViewModelAssistedFactory<JourneyViewModel> {
  private final Provider<JourneyRepository> repositoryProvider;

  @Inject
  public JourneyViewModelFactory(Provider<JourneyRepository> journeyRepository) {
    this.repositoryProvider = journeyRepository;
  }

  @Override
  @NonNull
  public JourneyViewModel create(@NonNull SavedStateHandle handle) {
    // The saved-state handle is not passed on. Each call asks the provider for a repository, and
    // whether that repository is new depends on its binding.
    return new JourneyViewModel(repositoryProvider.get());
  }
}
