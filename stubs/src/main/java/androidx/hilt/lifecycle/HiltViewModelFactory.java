/*
 * Part of the stand-in for androidx.hilt:hilt-lifecycle-viewmodel (1.0.0-alpha), which no registry
 * here serves (see ViewModelFactoryModules). The ViewModelProvider.Factory handed to Hilt's
 * DefaultViewModelFactories: a ViewModel whose class name (canonical name) is a key of the map is
 * created by that key's assisted factory, with a SavedStateHandle from the owner's saved state and
 * default arguments; any other ViewModel by the default SavedStateViewModelFactory.
 */
package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {

    private final ViewModelProvider.Factory defaultFactory;
    private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

    HiltViewModelFactory(
            @NonNull SavedStateRegistryOwner owner,
            @Nullable Bundle defaultArgs,
            @NonNull Application application,
            @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        super(owner, defaultArgs);
        this.defaultFactory = new SavedStateViewModelFactory(application, owner, defaultArgs);
        this.viewModelFactories = viewModelFactories;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
        if (!viewModelFactories.containsKey(modelClass.getCanonicalName())) {
            return defaultFactory.create(modelClass, extras);
        }
        return super.create(modelClass, extras);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (!viewModelFactories.containsKey(modelClass.getCanonicalName())) {
            return defaultFactory.create(modelClass);
        }
        return super.create(modelClass);
    }

    @NonNull
    @Override
    protected <T extends ViewModel> T create(
            @NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
        ViewModelAssistedFactory<? extends ViewModel> factory =
                viewModelFactories.get(modelClass.getCanonicalName()).get();
        return modelClass.cast(factory.create(handle));
    }
}
