/*
 * Static way to make a RecommendFeedViewModelFactory from a repository provider, equivalent to
 * calling its @Inject constructor.
 */
package app.main.features.feed.ui.recommend;

import app.feed.data.FeedDataRepository;
import javax.inject.Provider;

public final class RecommendFeedViewModelFactoryFactory {
  public static RecommendFeedViewModelFactory newInstance(Provider<FeedDataRepository> feedDataRepository) {
    return new RecommendFeedViewModelFactory(feedDataRepository);
  }
}
