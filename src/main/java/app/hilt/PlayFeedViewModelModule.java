/*
 * Installs the play feed view model module into the activity-retained component through a Hilt
 * aggregation marker class.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
        modules = "com.calvatro.bizs.feed.ui.viewmodels.PlayFeedViewModel_HiltModule"
)
public class PlayFeedViewModelModule {}
