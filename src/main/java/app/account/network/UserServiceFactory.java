/*
 * Wraps the network module's UserService provider as a dagger Factory. get() takes a Retrofit from
 * the provider and passes it with the module to the static provideUserService, which calls the
 * module and rejects a null result. create builds the same factory the constructor does.
 */
package app.account.network;

import app.network.user.UserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies a UserService through the module's provideUserService. Each get() re-reads
 * retrofitProvider and calls the module again.
 */
public final class UserServiceFactory implements Factory<UserService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return provideUserService(module, retrofitProvider.get());
  }

  public static UserServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserServiceFactory(module, retrofitProvider);
  }

  /**
   * Static, so the same checked call can be made with any module instance and Retrofit, without a
   * factory.
   */
  public static UserService provideUserService(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module throws NullPointerException here rather than reaching the
    // consumer.
    return Preconditions.checkNotNull(instance.provideUserService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
