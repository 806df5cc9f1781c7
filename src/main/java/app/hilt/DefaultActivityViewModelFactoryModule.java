/*
 * Installs Hilt's default activity view model factories into the activity component through this
 * aggregation marker class.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        modules = "dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityModule"
)
public class DefaultActivityViewModelFactoryModule {}
