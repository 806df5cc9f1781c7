/*
 * Lets Hilt create FeedItemPageViewModel: Hilt calls create, the SavedStateHandle passed in is
 * ignored, and the ViewModel is built only from the repository the injected provider supplies.
 */
package app.main.features.feed.ui.recommend;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import app.feed.data.FeedDataRepository;
import com.calvatro.bizs.feed.ui.recommend.FeedItemPageViewModel;
import javax.inject.Inject;
import javax.inject.Provider;

public final class FeedItemPageViewModelFactory implements ViewModelAssistedFactory<FeedItemPageViewModel> {
  /**
   * Held as a Provider, so no repository is fetched while the factory itself is built.
   */
  private final Provider<FeedDataRepository> feedDataRepository;

  @Inject
  public FeedItemPageViewModelFactory(Provider<FeedDataRepository> feedDataRepository) {
    this.feedDataRepository = feedDataRepository;
  }

  @Override
  @NonNull
  public FeedItemPageViewModel create(@NonNull SavedStateHandle handle) {
    return new FeedItemPageViewModel(feedDataRepository.get());
  }
}
