/*
 * Supplies an AppCompat activity base that gets a Hilt activity component lazily, injects itself
 * through SplashEntryPoint before the platform onCreate runs, and prefers the Hilt view model
 * factory over the default one. getComponentManager builds the ActivityComponentManager once under
 * a lock. generatedComponent and inject both go through it, so the component exists before any
 * injection.
 */
package app.home;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.calvatro.bizs.home.SplashActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that injects {@link SplashActivity} before it is created and supplies the
 * default view model factory.
 */
public abstract class BaseSplashActivity extends androidx.appcompat.app.AppCompatActivity implements
    GeneratedComponentManager<Object> {

  /**
   * Volatile so that a manager published by one thread is seen fully built by threads that read it
   * outside the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  public BaseSplashActivity() {
    super();
  }

  public BaseSplashActivity(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Returns the ComponentManager instance. */
  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager is set, and the
    // second check inside the lock stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the ComponentManager. */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects this activity through the entry point of the generated component.
   */
  public void inject() {
    ((SplashEntryPoint) generatedComponent())
        .injectSplash(UnsafeCasts.unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    // A null Hilt factory falls back to the AppCompat default.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so that injected fields are already filled when the
    // superclass's creation work runs; the runtime instance must be a SplashActivity for the cast
    // inside inject to succeed.
    inject();
    super.onCreate(savedInstanceState);
  }
}
