package app.user.collection.ui;

import android.os.Bundle;

import b.b.e0;
import b.b.k0;
import b.v.a1;

import com.calvatro.bizs.user.data.user.ui.UserEditActivity;

import g.l.f.g.c.a_2;

/**
 * user功能的父类Activity
 *
 */
public abstract class BaseUserActivity extends b.c.b.e_2 implements g.l.h.c_2<Object> {

    public BaseUserActivity() {
        super();
    }

    public BaseUserActivity(@e0  int contentLayoutId) {
        super(contentLayoutId);
    }

    private volatile a_2 componentManager;
    private final Object lock = new Object();

    @Override
    public final Object D() {
        return getComponentManager().D();
    }

    /**
     * Double-checked locking: volatile makes the manager written inside the lock visible to other
     * threads, and it is created at most once per activity.
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public a_2 createComponentManager() {
        return new a_2(this);
    }
    public void inject(){
        ((UserEditComponent) D()).inject((UserEditActivity) g.l.h.f_2.a(this));
    }

    @Override
    public a1.b_2 getDefaultViewModelProviderFactory() {
        // Uses the factory from c_2.a when it returns one, otherwise the superclass default.
        a1.b_2 factory = g.l.f.g.b.c_2.a(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }


    @Override
    @b.b.i_2
    public void onCreate(@k0 Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected members are set before the superclass
        // onCreate runs.
        inject();
        super.onCreate(savedInstanceState);
    }
}
