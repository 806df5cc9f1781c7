/*
 * Installs the recommend feed view model module into the activity-retained component, which
 * outlives configuration changes for activities.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
        modules = "com.calvatro.bizs.feed.ui.recommend.RecommendFeedViewModel_HiltModule"
)
public class RecommendFeedViewModelModule {}
