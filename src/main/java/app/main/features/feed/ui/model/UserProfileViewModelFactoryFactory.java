/*
 * Static helper that builds a UserProfileViewModelFactory around the given repository provider,
 * the same as calling its constructor.
 */
package app.main.features.feed.ui.model;

import app.feed.data.UserProfileRepository;
import javax.inject.Provider;

public final class UserProfileViewModelFactoryFactory {
  public static UserProfileViewModelFactory newInstance(Provider<UserProfileRepository> userProfileRepository) {
    return new UserProfileViewModelFactory(userProfileRepository);
  }
}
