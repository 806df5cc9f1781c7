/*
 * Exposes the lifecycle component builder entry point on the application component, which Hilt
 * uses to build activity-retained components from it.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ApplicationComponent"},
        entryPoints = "dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint"
)
public class LifecycleComponentBuilderRegistration {}
