/*
 * Builds LocationViewModelFactory for Dagger by handing the repository provider straight to its
 * constructor.
 */
package app.journey.location;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModelFactoryFactory implements Factory<LocationViewModelFactory> {
    private final Provider<LocationRepository> locationRepositoryProvider;

    public LocationViewModelFactoryFactory(Provider<LocationRepository> locationRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    @Override
    public LocationViewModelFactory get() {
        // The provider itself is passed, not a repository, so building this factory does not build
        // a LocationRepository.
        return newInstance(locationRepositoryProvider);
    }

    public static LocationViewModelFactoryFactory create(Provider<LocationRepository> locationRepositoryProvider) {
        return new LocationViewModelFactoryFactory(locationRepositoryProvider);
    }

    /**
     * Each call produces a new view-model factory sharing the given provider.
     */
    public static LocationViewModelFactory newInstance(Provider<LocationRepository> locationRepository) {
        return new LocationViewModelFactory(locationRepository);
    }
}
