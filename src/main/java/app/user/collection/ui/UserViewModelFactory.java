/*
 * Assisted factory that builds UserViewModel instances for Hilt's view model map, taking the
 * repository lazily through an injected Provider.
 */
package app.user.collection.ui;

import app.user.data.UserRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.calvatro.bizs.user.data.user.ui.UserViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UserViewModelFactory implements  androidx.hilt.lifecycle.ViewModelAssistedFactory<UserViewModel> {
    private final Provider<UserRepository> userRepository;

    @Inject
    public UserViewModelFactory(Provider<UserRepository> userRepository){
        this.userRepository=userRepository;
    }

    @NonNull
    @Override
    public UserViewModel create(@NonNull SavedStateHandle handle) {
        // The repository is pulled from the provider on each create call, so the repository's
        // scoping decides whether view models share one instance.
        return new UserViewModel(userRepository.get());
    }
}
