/*
 * Dagger factory that builds a UserRepository from a UserService obtained through a provider.
 */
package app.user.data;

import app.network.user.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserService> userServiceProvider;

  public UserRepositoryFactory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static UserRepositoryFactory create(Provider<UserService> userServiceProvider) {
    return new UserRepositoryFactory(userServiceProvider);
  }

  public static UserRepository newUserRepository(UserService userService) {
    return new UserRepository(userService);
  }

  @Override
  public UserRepository get() {
    // The service is resolved and a new repository constructed on every get, so any reuse comes
    // from scoping outside this factory.
    return newUserRepository(userServiceProvider.get());
  }
}
