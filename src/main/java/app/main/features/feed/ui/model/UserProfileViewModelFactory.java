/*
 * Assisted factory that builds UserProfileModel instances for the Hilt view-model machinery from
 * an injected repository provider.
 */
package app.main.features.feed.ui.model;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import app.feed.data.UserProfileRepository;
import com.calvatro.bizs.feed.ui.model.UserProfileModel;
import javax.inject.Inject;
import javax.inject.Provider;

public final class UserProfileViewModelFactory implements ViewModelAssistedFactory<UserProfileModel> {
  private final Provider<UserProfileRepository> userProfileRepository;

  @Inject
  public UserProfileViewModelFactory(Provider<UserProfileRepository> userProfileRepository) {
    this.userProfileRepository = userProfileRepository;
  }

  @Override
  @NonNull
  public UserProfileModel create(@NonNull SavedStateHandle handle) {
    // The SavedStateHandle is not used. The repository is asked from the provider at each create,
    // so every model gets whatever that provider returns.
    return new UserProfileModel(userProfileRepository.get());
  }
}
