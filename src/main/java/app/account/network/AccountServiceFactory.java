/*
 * Builds the AccountService by asking the stored Provider for a Retrofit instance on each get()
 * call and passing it to NetworkModule.provideAccountService. The static provideAccountService
 * holds the shared logic and throws a NullPointerException if the module returns null, so callers
 * never receive a null service.
 */
package app.account.network;

import app.network.account.AccountService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AccountServiceFactory implements Factory<AccountService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AccountServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountService get() {
    // Retrofit is fetched from the provider on every call, so whether it is shared or rebuilt is
    // decided by that provider, not here.
    return provideAccountService(module, retrofitProvider.get());
  }

  public static AccountServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AccountServiceFactory(module, retrofitProvider);
  }

  public static AccountService provideAccountService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideAccountService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
