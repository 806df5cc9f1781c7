/*
 * Part of the stand-in for androidx.hilt:hilt-lifecycle-viewmodel (1.0.0-alpha), which no registry
 * here serves: the Dagger factory of ViewModelFactoryModules.ActivityModule.provideFactory, as the
 * app's hand-kept AppComponent calls it.
 */
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Only the static provideFactory; Dagger's generated factory class also has create(...) and an
 * instance get().
 */
public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {

    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(
            Activity activity,
            Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        return ViewModelFactoryModules.ActivityModule.provideFactory(activity, application, viewModelFactories);
    }
}
