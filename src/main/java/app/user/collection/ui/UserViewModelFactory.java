package app.user.collection.ui;

import app.user.data.UserRepository;

import b.b.j0;
import b.v.r0;

import com.calvatro.bizs.user.data.user.ui.UserViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UserViewModelFactory implements  b.s.c.c_2<UserViewModel> {
    private final Provider<UserRepository> userRepository;

    @Inject
    public UserViewModelFactory(Provider<UserRepository> userRepository){
        this.userRepository=userRepository;
    }

    @j0
    @Override
    public UserViewModel a(@j0 r0 handle) {
        // The repository is taken from the provider each time a UserViewModel is built.
        return new UserViewModel(userRepository.get());
    }
}
