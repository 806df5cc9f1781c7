/*
 * Registers LocationViewModelFactory in the activity-retained component's map of view-model
 * factories, keyed by LocationViewModel's fully qualified class name.
 */
package app.journey.location;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationViewModel;

@Module
@InstallIn({
    ActivityRetainedComponent.class
})
@OriginatingElement(
    topLevelClass = LocationViewModel.class
)
public interface LocationViewModelModule {
  // The string key has to equal the view model's class name, because a lookup by that name is what
  // reaches this factory in the map.
  @Binds
  @IntoMap
  @StringKey("com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(
    LocationViewModelFactory factory);
}
