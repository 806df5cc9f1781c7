/*
 * Installs the androidx activity view model factory module into every activity component through a
 * Hilt aggregation marker.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        modules = "androidx.hilt.lifecycle.ViewModelFactoryModules.ActivityModule"
)
public class ActivityViewModelFactoryModule {}
