/*
 * Calls FeedModule's provideRankService with Retrofit. A null result throws a NullPointerException
 * carrying the given message.
 */
package app.main.features.feed;

import app.feed.inject.FeedModule;
import app.feed.service.RankService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RankServiceFactory {
  public static RankService provideRankService(FeedModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideRankService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
