/*
 * Adds the splash activity injector as an entry point of the activity component, letting injection
 * reach that activity.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints = "com.calvatro.bizs.home.SplashActivity_GeneratedInjector"
)
public class SplashActivityEntryPoint {}
