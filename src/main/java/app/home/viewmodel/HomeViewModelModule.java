/*
 * Registers HomeViewModelFactory in a string-keyed map of view model factories in the
 * activity-retained component, where the Hilt view model factory can find it.
 */
package app.home.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.calvatro.bizs.home.viewmodel.HomeViewModel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.multibindings.IntoMap;

/**
 * Binds the factory of {@link HomeViewModel} into the map keyed by its class name.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HomeViewModel.class
)
@Module
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
public interface HomeViewModelModule {
  /**
   * The key must equal HomeViewModel's fully qualified class name; moving or renaming the class
   * without updating the key leaves the entry unmatched.
   */
  @dagger.Binds
  @IntoMap
  @dagger.multibindings.StringKey("com.calvatro.bizs.home.viewmodel.HomeViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindHomeViewModelFactory(
      HomeViewModelFactory factory);
}
