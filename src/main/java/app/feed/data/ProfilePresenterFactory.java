package app.feed.data;

import app.feed.service.UserProfileService;

import javax.inject.Provider;

/**
 * Builds a UserProfileRepository from an injected UserProfileService provider.
 */
public final class ProfilePresenterFactory implements dagger.internal.Factory<UserProfileRepository> {


    private final Provider<UserProfileService> profileServiceProvider;

    public ProfilePresenterFactory(Provider<UserProfileService> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    public static ProfilePresenterFactory create(Provider<UserProfileService> profileServiceProvider) {
        return new ProfilePresenterFactory(profileServiceProvider);
    }

    public static UserProfileRepository newInstance(UserProfileService profileService) {
        return new UserProfileRepository(profileService);
    }

    @Override
    public UserProfileRepository get() {
        // Asks the provider again on every call, so each get() returns a new UserProfileRepository
        // instance; nothing is cached in this factory.
        return newInstance(profileServiceProvider.get());
    }
}
