/*
 * Adds the user edit activity injector as an entry point of the activity component, letting
 * injection reach it.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityComponent"},
        entryPoints = "com.calvatro.bizs.user.data.user.ui.UserEditActivity_GeneratedInjector"
)
public class UserEditActivityEntryPoint {}
