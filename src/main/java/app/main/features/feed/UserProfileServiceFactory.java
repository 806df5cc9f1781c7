/*
 * Passes Retrofit to FeedModule's provideUserProfileService. A null result throws a
 * NullPointerException carrying the given message.
 */
package app.main.features.feed;

import app.feed.inject.FeedModule;
import app.feed.service.UserProfileService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class UserProfileServiceFactory {
  public static UserProfileService provideUserProfileService(FeedModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideUserProfileService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
