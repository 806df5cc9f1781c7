/*
 * Calls FeedModule's provideFeedService with Retrofit. A null result throws a NullPointerException
 * carrying the given message.
 */
package app.main.features.feed;

import app.feed.inject.FeedModule;
import app.feed.service.FeedService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class FeedServiceFactory {
  public static FeedService provideFeedService(FeedModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideFeedService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
