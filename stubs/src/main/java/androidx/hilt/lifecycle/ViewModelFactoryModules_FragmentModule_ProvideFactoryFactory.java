/*
 * Part of the stand-in for androidx.hilt:hilt-lifecycle-viewmodel (1.0.0-alpha), which no registry
 * here serves: the Dagger factory of ViewModelFactoryModules.FragmentModule.provideFactory, as the
 * app's hand-kept AppComponent calls it.
 */
package androidx.hilt.lifecycle;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Only the static provideFactory; Dagger's generated factory class also has create(...) and an
 * instance get().
 */
public final class ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory {

    private ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(
            Fragment fragment,
            Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        return ViewModelFactoryModules.FragmentModule.provideFactory(fragment, application, viewModelFactories);
    }
}
