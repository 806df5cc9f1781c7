/*
 * Installs the user profile model module into the activity-retained component through a Hilt
 * aggregation marker class here.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
        modules = "com.calvatro.bizs.feed.ui.model.UserProfileModel_HiltModule"
)
public class UserProfileViewModelModule {}
