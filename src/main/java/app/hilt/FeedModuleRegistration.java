/*
 * Installs the feed module into the application component, so its bindings are available across
 * the whole app.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ApplicationComponent"},
        modules = "com.calvatro.bizs.feed.FeedModule"
)
public class FeedModuleRegistration {}
