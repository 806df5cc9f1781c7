/*
 * Installs the location view model module into the activity-retained component, which outlives
 * configuration changes for that activity.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
        modules = "com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationViewModel_HiltModule"
)
public class LocationViewModelModule {}
