/*
 * A Dagger factory that creates JourneyViewModelFactory instances; it holds the repository
 * provider and passes it to each factory it makes.
 */
package journey.fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import journey.data.JourneyRepository;

public final class JourneyViewModelFactoryProvider implements Factory<JourneyViewModelFactory> {
  private final Provider<JourneyRepository> journeyRepositoryProvider;

  public JourneyViewModelFactoryProvider(Provider<JourneyRepository> journeyRepositoryProvider) {
    this.journeyRepositoryProvider = journeyRepositoryProvider;
  }

  @Override
  public JourneyViewModelFactory get() {
    // Each get builds a new factory, but all of them share the same repository provider.
    return newInstance(journeyRepositoryProvider);
  }

  /**
   * These static entry points let callers build this provider or a factory without an existing
   * instance.
   */
  public static JourneyViewModelFactoryProvider create(
      Provider<JourneyRepository> journeyRepositoryProvider) {
    return new JourneyViewModelFactoryProvider(journeyRepositoryProvider);
  }

  public static JourneyViewModelFactory newInstance(Provider<JourneyRepository> journeyRepository) {
    return new JourneyViewModelFactory(journeyRepository);
  }
}
