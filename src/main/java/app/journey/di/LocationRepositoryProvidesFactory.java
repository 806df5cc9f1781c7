/*
 * Builds LocationRepository instances for Dagger. get obtains a LocationApi from its provider and
 * passes it to LocationModule.provideLocationRepository, and it throws if that returns null.
 */
package app.journey.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.journey.location.LocationApi;
import app.journey.location.LocationRepository;

import javax.inject.Provider;

public final class LocationRepositoryProvidesFactory implements Factory<LocationRepository> {
  private final LocationModule module;

  /**
   * Supplies the LocationApi handed to the module on each get.
   */
  private final Provider<LocationApi> locationServiceProvider;

  public LocationRepositoryProvidesFactory(LocationModule module,
      Provider<LocationApi> locationServiceProvider) {
    this.module = module;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public LocationRepository get() {
    // No instance is retained, so every get asks the provider for an API and calls the module
    // again.
    return proxyProvideLocationRepository(module, locationServiceProvider.get());
  }

  public static LocationRepositoryProvidesFactory create(LocationModule module,
      Provider<LocationApi> locationServiceProvider) {
    return new LocationRepositoryProvidesFactory(module, locationServiceProvider);
  }

  public static LocationRepository proxyProvideLocationRepository(LocationModule instance,
      LocationApi locationService) {
    // A null result from provideLocationRepository throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideLocationRepository(locationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
