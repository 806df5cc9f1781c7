package app.home;

import android.os.Bundle;

import b.b.e0;
import b.b.i_2;
import b.b.k0;
import b.v.a1;

import com.calvatro.bizs.home.SplashActivity;

import g.l.f.g.c.a_2;
import g.l.h.c_2;
import g.l.h.f_2;

/**
 * Base activity that injects {@link SplashActivity} before it is created and supplies the
 * default view model factory.
 */
public abstract class BaseSplashActivity extends b.c.b.e_2 implements
    c_2<Object> {

  /**
   * Volatile so the double-checked read in getComponentManager sees a fully built instance.
   */
  private volatile a_2 componentManager;

  private final Object componentLock = new Object();

  public BaseSplashActivity() {
    super();
  }

  public BaseSplashActivity(@e0 int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object D() {
    return getComponentManager().D();
  }

  /** Returns the ComponentManager instance. */
  public final a_2 getComponentManager() {
    // Created lazily once; the second null check under the lock stops two threads from both
    // creating one.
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
  public a_2 createComponentManager() {
    return new a_2(this);
  }

  /**
   * Injects this activity through the entry point of the generated component.
   */
  public void inject() {
    ((SplashEntryPoint) D())
        .injectSplash(f_2.a(this));
  }

  @Override
  public a1.b_2 getDefaultViewModelProviderFactory() {
    a1.b_2 factory = g.l.f.g.b.c_2.a(this);
    // A null factory falls back to the superclass default.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @i_2
  @Override
  public void onCreate(@k0 Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected members are already set during the
    // superclass's onCreate work.
    inject();
    super.onCreate(savedInstanceState);
  }
}
