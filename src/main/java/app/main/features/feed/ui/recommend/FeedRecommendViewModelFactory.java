/*
 * Hilt's factory for FeedRecommendViewModel: each create call ignores its SavedStateHandle and
 * passes the ViewModel the repository obtained from the injected provider at that moment.
 */
package app.main.features.feed.ui.recommend;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import app.feed.data.FeedDataRepository;
import com.calvatro.bizs.feed.ui.recommend.FeedRecommendViewModel;
import javax.inject.Inject;
import javax.inject.Provider;

public final class FeedRecommendViewModelFactory implements ViewModelAssistedFactory<FeedRecommendViewModel> {
  private final Provider<FeedDataRepository> feedDataRepository;

  @Inject
  public FeedRecommendViewModelFactory(Provider<FeedDataRepository> feedDataRepository) {
    this.feedDataRepository = feedDataRepository;
  }

  @Override
  @NonNull
  public FeedRecommendViewModel create(@NonNull SavedStateHandle handle) {
    // The provider's get runs on every create, not once, so the repository is fetched lazily for
    // each ViewModel.
    return new FeedRecommendViewModel(feedDataRepository.get());
  }
}
