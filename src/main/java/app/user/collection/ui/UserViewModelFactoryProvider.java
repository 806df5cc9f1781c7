/*
 * Dagger factory that produces UserViewModelFactory. It stores a Provider<UserRepository> and
 * passes that provider itself, not a resolved repository, into each new factory.
 */
package app.user.collection.ui;

import app.user.data.UserRepository;

import javax.inject.Provider;

public final class UserViewModelFactoryProvider implements dagger.internal.Factory<UserViewModelFactory> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserViewModelFactoryProvider(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static UserViewModelFactoryProvider create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModelFactoryProvider(userRepositoryProvider);
  }

  public static UserViewModelFactory newInstance(Provider<UserRepository> userRepository) {
    return new UserViewModelFactory(userRepository);
  }

  @Override
  public UserViewModelFactory get() {
    // Every get builds a fresh UserViewModelFactory; nothing is cached here.
    return newInstance(userRepositoryProvider);
  }
}
