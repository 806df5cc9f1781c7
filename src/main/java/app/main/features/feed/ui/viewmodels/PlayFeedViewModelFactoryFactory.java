/*
 * Static helper building a PlayFeedViewModelFactory from a repository provider, the same as its
 * @Inject constructor.
 */
package app.main.features.feed.ui.viewmodels;

import app.feed.data.PlayFeedRepository;
import javax.inject.Provider;

public final class PlayFeedViewModelFactoryFactory {
  public static PlayFeedViewModelFactory newInstance(Provider<PlayFeedRepository> playFeedRepository) {
    return new PlayFeedViewModelFactory(playFeedRepository);
  }
}
