/*
 * Hilt's factory for LoginViewModel: create leaves the SavedStateHandle unused and builds the
 * ViewModel from the LoginRepository the provider returns.
 */
package app.main.features.user.data.login.ui;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import app.user.login.LoginRepository;
import com.calvatro.bizs.user.data.login.ui.LoginViewModel;
import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModelFactory implements ViewModelAssistedFactory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepository;

  @Inject
  public LoginViewModelFactory(Provider<LoginRepository> loginRepository) {
    this.loginRepository = loginRepository;
  }

  @Override
  @NonNull
  public LoginViewModel create(@NonNull SavedStateHandle handle) {
    // The provider's get is called once per create, so no repository is fetched until a ViewModel
    // is needed.
    return new LoginViewModel(loginRepository.get());
  }
}
