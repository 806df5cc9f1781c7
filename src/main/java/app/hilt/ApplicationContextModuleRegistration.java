/*
 * Installs the module that supplies the application context into the application component, as a
 * Hilt aggregation marker.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ApplicationComponent"},
        modules = "dagger.hilt.android.internal.modules.ApplicationContextModule"
)
public class ApplicationContextModuleRegistration {}
