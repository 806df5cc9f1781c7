/*
 * Installs the API module into the application component, so its bindings are shared app-wide.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ApplicationComponent"},
        modules = "com.calvatro.comp.api.ApiModule"
)
public class ApiModuleRegistration {}
