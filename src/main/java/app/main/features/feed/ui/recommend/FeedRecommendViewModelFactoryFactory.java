/*
 * Builds a FeedRecommendViewModelFactory from a provider through a static call, identical in
 * effect to the @Inject constructor.
 */
package app.main.features.feed.ui.recommend;

import app.feed.data.FeedDataRepository;
import javax.inject.Provider;

public final class FeedRecommendViewModelFactoryFactory {
  public static FeedRecommendViewModelFactory newInstance(Provider<FeedDataRepository> feedDataRepository) {
    return new FeedRecommendViewModelFactory(feedDataRepository);
  }
}
