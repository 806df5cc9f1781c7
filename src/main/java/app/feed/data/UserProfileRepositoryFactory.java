/*
 * Dagger factory for the user profile repository. At each get() the stored provider supplies a
 * UserProfileService, which newInstance passes to the constructor. create only wraps a provider,
 * and newInstance lets code holding a service build the repository directly.
 */
package app.feed.data;

import app.feed.service.UserProfileService;

import javax.inject.Provider;

/**
 * Builds a UserProfileRepository from an injected UserProfileService provider.
 */
public final class UserProfileRepositoryFactory implements dagger.internal.Factory<UserProfileRepository> {


    /**
     * Held as a provider, so the service is resolved lazily at get() time.
     */
    private final Provider<UserProfileService> profileServiceProvider;

    public UserProfileRepositoryFactory(Provider<UserProfileService> profileServiceProvider) {
        this.profileServiceProvider = profileServiceProvider;
    }

    public static UserProfileRepositoryFactory create(Provider<UserProfileService> profileServiceProvider) {
        return new UserProfileRepositoryFactory(profileServiceProvider);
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
