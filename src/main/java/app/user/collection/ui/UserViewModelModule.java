package app.user.collection.ui;

import b.v.x0;

import com.calvatro.bizs.user.data.user.ui.UserViewModel;

@g.h_2
@g.l.e_2(g.l.f.f.b_2.class)
@g.l.g.a_2(
    topLevelClass = UserViewModel.class
)
public abstract interface UserViewModelModule {
    /**
     * The string key is UserViewModel's fully qualified name; rename both together.
     */
    @g.a_2
    @g.o.d_2
    @g.o.h_2("com.calvatro.bizs.user.data.user.ui.UserViewModel")
    public abstract b.s.c.c_2<? extends x0> bindUserViewModelFactory(
            UserViewModelFactory factory);
}
