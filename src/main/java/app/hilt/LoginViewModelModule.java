/*
 * Installs the login view model module into the activity-retained component through a Hilt
 * aggregation marker class.
 */
package app.hilt;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = {"dagger.hilt.android.components.ActivityRetainedComponent"},
        modules = "com.calvatro.bizs.user.data.login.ui.LoginViewModel_HiltModule"
)
public class LoginViewModelModule {}
