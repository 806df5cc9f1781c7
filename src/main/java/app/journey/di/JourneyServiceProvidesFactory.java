/*
 * Builds JourneyService instances for Dagger. get pulls a Retrofit from its provider and hands it
 * to JourneyModule.provideJourneyService, and it refuses a null result.
 */
package app.journey.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.journey.JourneyService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JourneyServiceProvidesFactory implements Factory<JourneyService> {
  private final JourneyModule module;

  private final Provider<Retrofit> retrofitProvider;

  public JourneyServiceProvidesFactory(JourneyModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JourneyService get() {
    // Keeps no cached service, so each get fetches a Retrofit and calls the module anew.
    return proxyProvideJourneyService(module, retrofitProvider.get());
  }

  public static JourneyServiceProvidesFactory create(JourneyModule module,
      Provider<Retrofit> retrofitProvider) {
    // A static creator equivalent to the constructor.
    return new JourneyServiceProvidesFactory(module, retrofitProvider);
  }

  public static JourneyService proxyProvideJourneyService(JourneyModule instance, Retrofit retrofit) {
    // A null return from the module fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideJourneyService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
