/*
 * Builds LocationApi instances for Dagger. get takes a Retrofit from its provider and calls
 * LocationModule.provideLocationService with it, and it rejects a null result.
 */
package app.journey.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.journey.location.LocationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationServiceProvidesFactory implements Factory<LocationApi> {
  private final LocationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LocationServiceProvidesFactory(LocationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationApi get() {
    // Nothing is cached here; each get fetches a Retrofit and calls the module again.
    return proxyProvideLocationService(module, retrofitProvider.get());
  }

  public static LocationServiceProvidesFactory create(LocationModule module,
      Provider<Retrofit> retrofitProvider) {
    // A static creator with the same effect as the constructor.
    return new LocationServiceProvidesFactory(module, retrofitProvider);
  }

  public static LocationApi proxyProvideLocationService(LocationModule instance, Retrofit retrofit) {
    // If provideLocationService returns null, this throws a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideLocationService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
