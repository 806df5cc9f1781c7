/*
 * Installs the home view model module into the activity-retained component through a Hilt
 * aggregation marker class.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
        modules = "com.calvatro.bizs.home.viewmodel.HomeViewModel_HiltModule"
)
public class HomeViewModelModule {}
