/*
 * Supplies RecommendFeedViewModel to Hilt; create discards the SavedStateHandle, so nothing saved
 * in it reaches the ViewModel, whose only input is the FeedDataRepository from the provider.
 */
package app.main.features.feed.ui.recommend;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import app.feed.data.FeedDataRepository;
import com.calvatro.bizs.feed.ui.recommend.RecommendFeedViewModel;
import javax.inject.Inject;
import javax.inject.Provider;

public final class RecommendFeedViewModelFactory implements ViewModelAssistedFactory<RecommendFeedViewModel> {
  /**
   * Held as a Provider and read only inside create, so building the factory fetches no repository.
   */
  private final Provider<FeedDataRepository> feedDataRepository;

  @Inject
  public RecommendFeedViewModelFactory(Provider<FeedDataRepository> feedDataRepository) {
    this.feedDataRepository = feedDataRepository;
  }

  @Override
  @NonNull
  public RecommendFeedViewModel create(@NonNull SavedStateHandle handle) {
    return new RecommendFeedViewModel(feedDataRepository.get());
  }
}
