/*
 * Hilt entry point installed in the ActivityComponent; BaseUserActivity calls its inject method to
 * fill a UserEditActivity's injected members.
 */
package app.user.collection.ui;

import com.calvatro.bizs.user.data.user.ui.UserEditActivity;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = UserEditActivity.class
)

@dagger.hilt.internal.GeneratedEntryPoint
public abstract interface UserEditComponent {
    abstract void inject(UserEditActivity activity);
}
