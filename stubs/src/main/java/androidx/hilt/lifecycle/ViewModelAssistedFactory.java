/*
 * Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's ViewModelAssistedFactory (1.0.0-alpha),
 * which no registry here serves: creates one ViewModel type from the SavedStateHandle of the
 * owner it is created for. The app's hand-kept *ViewModelFactory classes implement it and are
 * bound into the map that ViewModelFactoryModules' factories look ViewModels up in.
 */
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {

    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
