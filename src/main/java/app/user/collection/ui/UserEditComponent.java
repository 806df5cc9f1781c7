package app.user.collection.ui;

import com.calvatro.bizs.user.data.user.ui.UserEditActivity;

@g.l.e_2(g.l.f.f.a_2.class)
@g.l.g.a_2(
    topLevelClass = UserEditActivity.class
)

@g.l.h.d_2
public abstract interface UserEditComponent {
    /**
     * Fills the activity's members. BaseUserActivity calls it from onCreate.
     */
    abstract void inject(UserEditActivity activity);
}
