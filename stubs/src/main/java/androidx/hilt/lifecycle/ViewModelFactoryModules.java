/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelFactoryModules (1.0.0-alpha),
 * which no registry here serves: the Hilt modules (installed in ActivityComponent and
 * FragmentComponent, see app/hilt) that provide the ViewModelProvider.Factory Hilt's
 * DefaultViewModelFactories returns for an @AndroidEntryPoint Activity or Fragment. The app's
 * hand-kept components call them through the ViewModelFactoryModules_*_ProvideFactoryFactory
 * classes with the map of assisted factories keyed by ViewModel class name.
 */
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules {

    private ViewModelFactoryModules() {
    }

    public static final class ActivityModule {

        private ActivityModule() {
        }

        /** The activity must be a ComponentActivity; its intent's extras are the default arguments. */
        @NonNull
        public static ViewModelProvider.Factory provideFactory(
                @NonNull Activity activity,
                @NonNull Application application,
                @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            Intent intent = activity.getIntent();
            Bundle defaultArgs = intent != null ? intent.getExtras() : null;
            return new HiltViewModelFactory((ComponentActivity) activity, defaultArgs, application, viewModelFactories);
        }
    }

    public static final class FragmentModule {

        private FragmentModule() {
        }

        /** The fragment's arguments are the default arguments. */
        @NonNull
        public static ViewModelProvider.Factory provideFactory(
                @NonNull Fragment fragment,
                @NonNull Application application,
                @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
            return new HiltViewModelFactory(fragment, fragment.getArguments(), application, viewModelFactories);
        }
    }
}
