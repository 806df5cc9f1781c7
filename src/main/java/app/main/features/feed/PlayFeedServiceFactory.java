/*
 * Calls FeedModule's providePlayFeedService with Retrofit. A null result throws a
 * NullPointerException carrying the given message.
 */
package app.main.features.feed;

import app.feed.inject.FeedModule;
import app.feed.service.PlayFeedService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class PlayFeedServiceFactory {
  public static PlayFeedService providePlayFeedService(FeedModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePlayFeedService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
