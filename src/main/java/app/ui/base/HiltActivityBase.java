package app.ui.base;

import android.os.Bundle;

import b.b.e0;
import b.b.k0;
import b.v.a1;
import g.l.f.g.c.a_2;

public abstract class HiltActivityBase extends b.r.b.d_2 implements g.l.h.c_2<Object> {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  public HiltActivityBase() {
  }

  public HiltActivityBase(@e0 int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object D() {
    return getComponentManager().D();
  }

  /**
   * Double-checked locking on a volatile field, so only one manager is ever created, even if
   * several threads call first.
   */
  public final a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  /**
   * The cast throws ClassCastException unless the result is a ViewCacheActivity.
   */
  public void inject() {
    ((ActivityComponentEntryPoint) D()).inject((ViewCacheActivity) g.l.h.f_2.a(this));
  }

  @Override
  public a1.b_2 getDefaultViewModelProviderFactory() {
    a1.b_2 factory = g.l.f.g.b.c_2.a(this);
    // If no factory is supplied here, the superclass default is used.
    if (factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @b.b.i_2
  public void onCreate(@k0 Bundle savedInstanceState) {
    // Injection must run before super.onCreate, so injected fields are already set when the
    // superclass setup runs.
    inject();
    super.onCreate(savedInstanceState);
  }
}
