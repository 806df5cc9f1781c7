/*
 * Installs the feed item page view model module into the activity-retained component, which
 * outlives configuration changes.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
        modules = "com.calvatro.bizs.feed.ui.recommend.FeedItemPageViewModel_HiltModule"
)
public class FeedItemPageViewModelModule {}
