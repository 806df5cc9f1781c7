/*
 * Static helper that makes a RankViewModelFactory from a repository provider, like the @Inject
 * constructor.
 */
package app.main.features.feed.ui.viewmodels;

import app.feed.data.RankRepository;
import javax.inject.Provider;

public final class RankViewModelFactoryFactory {
  public static RankViewModelFactory newInstance(Provider<RankRepository> rankRepository) {
    return new RankViewModelFactory(rankRepository);
  }
}
