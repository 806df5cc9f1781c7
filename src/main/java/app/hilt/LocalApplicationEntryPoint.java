/*
 * Adds the local application injector as an entry point of the application component, so the
 * application object gets injected.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ApplicationComponent"},
        entryPoints = "com.calvatro.local.LocalApplication_GeneratedInjector"
)
public class LocalApplicationEntryPoint {}
