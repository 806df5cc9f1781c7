/*
 * Builds a LocationRepository for Dagger by calling its constructor directly with a LocationApi
 * taken from the provider.
 */
package app.journey.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationRepositoryFactory implements Factory<LocationRepository> {
    private final Provider<LocationApi> locationServiceProvider;

    public LocationRepositoryFactory(Provider<LocationApi> locationServiceProvider) {
        this.locationServiceProvider = locationServiceProvider;
    }

    @Override
    public LocationRepository get() {
        // Each get asks the provider for an API and constructs a new repository.
        return newInstance(locationServiceProvider.get());
    }

    public static LocationRepositoryFactory create(Provider<LocationApi> locationServiceProvider) {
        return new LocationRepositoryFactory(locationServiceProvider);
    }

    /**
     * No null check is needed because a constructor cannot return null.
     */
    public static LocationRepository newInstance(LocationApi locationService) {
        return new LocationRepository(locationService);
    }
}
