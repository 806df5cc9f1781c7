/*
 * Dagger factory that builds HomeViewModelFactory and hands it the repository provider unresolved.
 */
package app.home.viewmodel;

import app.home.data.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModelFactoryFactory implements Factory<HomeViewModelFactory> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  public HomeViewModelFactoryFactory(Provider<HomeRepository> homeRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeViewModelFactory get() {
    // The provider itself is passed, not a repository, so no HomeRepository is built until
    // HomeViewModelFactory.create runs.
    return newInstance(homeRepositoryProvider);
  }

  public static HomeViewModelFactoryFactory create(
      Provider<HomeRepository> homeRepositoryProvider) {
    return new HomeViewModelFactoryFactory(homeRepositoryProvider);
  }

  /**
   * Each call returns a new factory that shares the given provider.
   */
  public static HomeViewModelFactory newInstance(Provider<HomeRepository> homeRepository) {
    return new HomeViewModelFactory(homeRepository);
  }
}
