/*
 * Adds the base activity injector as an entry point of the activity component, letting injection
 * reach those activities.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints = "com.calvatro.comp.ui.base.BaseActivity_GeneratedInjector"
)
public class BaseActivityEntryPoint {}
