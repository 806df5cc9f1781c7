/*
 * Creates LocationViewModel instances for the Hilt view-model machinery and hands each one a
 * repository taken from the injected provider.
 */
package app.journey.location;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LocationViewModelFactory implements ViewModelAssistedFactory<LocationViewModel> {
    /**
     * Kept as a provider, so no repository is obtained until a view model is created.
     */
    private final Provider<LocationRepository> locationRepository;

    @Inject
    public LocationViewModelFactory(Provider<LocationRepository> locationRepository) {
        this.locationRepository = locationRepository;
    }

    @Override
    @NonNull
    public LocationViewModel create(@NonNull SavedStateHandle savedStateHandle) {
        // The SavedStateHandle is not passed on. Each call takes a fresh get from the provider.
        return new LocationViewModel(locationRepository.get());
    }
}
