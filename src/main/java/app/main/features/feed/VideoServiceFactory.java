/*
 * Calls FeedModule's provideVideoService with Retrofit. A null result throws a
 * NullPointerException carrying the given message.
 */
package app.main.features.feed;

import app.feed.inject.FeedModule;
import app.feed.service.VideoService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class VideoServiceFactory {
  public static VideoService provideVideoService(FeedModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideVideoService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
