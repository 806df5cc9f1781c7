/*
 * Static helper that builds a FeedItemPageViewModelFactory from a repository provider, doing
 * exactly what its @Inject constructor does.
 */
package app.main.features.feed.ui.recommend;

import app.feed.data.FeedDataRepository;
import javax.inject.Provider;

public final class FeedItemPageViewModelFactoryFactory {
  public static FeedItemPageViewModelFactory newInstance(Provider<FeedDataRepository> feedDataRepository) {
    return new FeedItemPageViewModelFactory(feedDataRepository);
  }
}
