/*
 * Makes the city detail activity injector an entry point of the activity component, read by Hilt's
 * aggregation processor.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints = "com.calvatro.bizs.travelguide.ui.favorite.activity.CityDetailActivity_GeneratedInjector"
)
public class CityDetailActivityEntryPoint {}
