/*
 * Registers JourneyViewModelFactory with Hilt as a ViewModelAssistedFactory in a multibound map,
 * installed in the activity-retained component.
 */
package journey.fragment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import com.calvatro.bizs.travelguide.ui.journey.JourneyViewModel;

import dagger.Module;
import dagger.hilt.InstallIn;

@Module
@InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = JourneyViewModel.class
)
public interface JourneyViewModelModule {
  /**
   * The map key is the view model's fully qualified class name, so a lookup for that class finds
   * this factory. The method has no body because Dagger supplies the binding.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.StringKey("com.calvatro.bizs.travelguide.ui.journey.JourneyViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindJourneyViewModelFactory(JourneyViewModelFactory factory);
}
