/*
 * Builds JourneyRepository instances for Dagger. get takes a JourneyService from its provider and
 * passes it through JourneyModule.provideJourneyRepository, and it rejects a null result.
 */
package app.journey.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network.journey.JourneyService;

import journey.data.JourneyRepository;

import javax.inject.Provider;

public final class JourneyRepositoryProvidesFactory implements Factory<JourneyRepository> {
  /**
   * The module instance whose provides method does the actual construction.
   */
  private final JourneyModule module;

  private final Provider<JourneyService> journeyServiceProvider;

  public JourneyRepositoryProvidesFactory(JourneyModule module,
      Provider<JourneyService> journeyServiceProvider) {
    this.module = module;
    this.journeyServiceProvider = journeyServiceProvider;
  }

  @Override
  public JourneyRepository get() {
    // This factory holds no instance of its own, so each get obtains a service and calls the
    // module again.
    return proxyProvideJourneyRepository(module, journeyServiceProvider.get());
  }

  public static JourneyRepositoryProvidesFactory create(JourneyModule module,
      Provider<JourneyService> journeyServiceProvider) {
    return new JourneyRepositoryProvidesFactory(module, journeyServiceProvider);
  }

  public static JourneyRepository proxyProvideJourneyRepository(JourneyModule instance,
      JourneyService service) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideJourneyRepository(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
