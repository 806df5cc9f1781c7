/*
 * Binds UserViewModelFactory into a string-keyed multibound map of view model factories inside the
 * ActivityRetainedComponent.
 */
package app.user.collection.ui;

import androidx.lifecycle.ViewModel;

import com.calvatro.bizs.user.data.user.ui.UserViewModel;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = UserViewModel.class
)
public abstract interface UserViewModelModule {
    /**
     * The key is UserViewModel's fully qualified class name, so a lookup by that name resolves to
     * this factory.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("com.calvatro.bizs.user.data.user.ui.UserViewModel")
    public abstract androidx.hilt.lifecycle.ViewModelAssistedFactory<? extends ViewModel> bindUserViewModelFactory(
            UserViewModelFactory factory);
}
