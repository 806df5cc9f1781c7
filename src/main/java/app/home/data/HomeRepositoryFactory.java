/*
 * Builds HomeRepository instances for Dagger, pulling an AccountService from the provider on each
 * get call.
 */
package app.home.data;

import app.network.account.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<AccountService> accountServiceProvider;

  public HomeRepositoryFactory(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public HomeRepository get() {
    // Each get asks the provider again, so whether the service is shared depends on that
    // provider's scope.
    return newInstance(accountServiceProvider.get());
  }

  public static HomeRepositoryFactory create(Provider<AccountService> accountServiceProvider) {
    return new HomeRepositoryFactory(accountServiceProvider);
  }

  /**
   * Takes an already resolved service, bypassing the provider.
   */
  public static HomeRepository newInstance(AccountService accountService) {
    return new HomeRepository(accountService);
  }
}
