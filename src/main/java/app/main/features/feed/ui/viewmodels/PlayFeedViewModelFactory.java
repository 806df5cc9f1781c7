/*
 * Hilt's factory for PlayFeedViewModel, which it builds from the PlayFeedRepository the injected
 * provider returns; the SavedStateHandle given to create goes unused.
 */
package app.main.features.feed.ui.viewmodels;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import app.feed.data.PlayFeedRepository;
import com.calvatro.bizs.feed.ui.viewmodels.PlayFeedViewModel;
import javax.inject.Inject;
import javax.inject.Provider;

public final class PlayFeedViewModelFactory implements ViewModelAssistedFactory<PlayFeedViewModel> {
  private final Provider<PlayFeedRepository> playFeedRepository;

  @Inject
  public PlayFeedViewModelFactory(Provider<PlayFeedRepository> playFeedRepository) {
    this.playFeedRepository = playFeedRepository;
  }

  @Override
  @NonNull
  public PlayFeedViewModel create(@NonNull SavedStateHandle handle) {
    // The provider is queried on each create, so the repository is obtained only when a ViewModel
    // is made.
    return new PlayFeedViewModel(playFeedRepository.get());
  }
}
