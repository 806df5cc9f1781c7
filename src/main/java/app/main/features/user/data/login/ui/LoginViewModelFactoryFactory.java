/*
 * Static helper that builds a LoginViewModelFactory from a LoginRepository provider, the same as
 * its @Inject constructor.
 */
package app.main.features.user.data.login.ui;

import app.user.login.LoginRepository;
import javax.inject.Provider;

public final class LoginViewModelFactoryFactory {
  public static LoginViewModelFactory newInstance(Provider<LoginRepository> loginRepository) {
    return new LoginViewModelFactory(loginRepository);
  }
}
