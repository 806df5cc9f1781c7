/*
 * Installs the journey view model module into the activity-retained component through a Hilt
 * aggregation marker class.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
        modules = "com.calvatro.bizs.travelguide.ui.journey.JourneyViewModel_HiltModule"
)
public class JourneyViewModelModule {}
