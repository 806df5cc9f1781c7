/*
 * Wires Hilt injection by hand for user screens. It lazily builds an ActivityComponentManager,
 * exposes its generated component, and injects the activity before the superclass onCreate runs.
 * It also prefers Hilt's activity ViewModel factory over the default one. Because inject casts
 * this to UserEditActivity, it succeeds only when the runtime instance is one.
 */
package app.user.collection.ui;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.calvatro.bizs.user.data.user.ui.UserEditActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * user功能的父类Activity
 *
 */
public abstract class BaseUserActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public BaseUserActivity() {
        super();
    }

    public BaseUserActivity(@LayoutRes  int contentLayoutId) {
        super(contentLayoutId);
    }

    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking creates the manager once even under concurrent calls; the volatile
     * field makes the published reference visible to other threads.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    /**
     * Both casts throw ClassCastException if the generated component is not a UserEditComponent or
     * this activity is not a UserEditActivity.
     */
    public void inject(){
        ((UserEditComponent) generatedComponent()).inject((UserEditActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        // Hilt's factory is used when available; a null result falls back to the platform default.
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }


    @Override
    @androidx.annotation.CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so injected fields are set before any restored
        // state or fragments can reach them.
        inject();
        super.onCreate(savedInstanceState);
    }
}
