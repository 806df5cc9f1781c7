/*
 * Installs the androidx fragment view model factory module into every fragment component through a
 * Hilt aggregation marker.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.FragmentComponent"},
        modules = "androidx.hilt.lifecycle.ViewModelFactoryModules.FragmentModule"
)
public class FragmentViewModelFactoryModule {}
