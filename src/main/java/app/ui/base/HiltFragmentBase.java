package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import b.b.e0;
import b.b.g0;
import b.v.a1;
import g.l.f.g.c.f_2;

public abstract class HiltFragmentBase extends Fragment implements g.l.h.c_2<Object> {
  private ContextWrapper baseContext;
  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  public HiltFragmentBase() {
  }

  public HiltFragmentBase(@e0 int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @g0
  @b.b.i_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = this.baseContext;
    // The condition is true only on the first attach, or when f_2.d of the stored context is this
    // same activity.
    g.l.h.e_2.d(
        baseContext == null || f_2.d(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
  }

  /**
   * Both onAttach overloads go through initializeContext. Its null guard keeps setup to a single
   * run.
   */
  @Override
  @b.b.i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
  }

  /**
   * baseContext is assigned only here and never cleared, so inject() runs at most once per
   * fragment instance.
   */
  private void initializeContext() {
    if (baseContext == null) {
      baseContext = f_2.b(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object D() {
    return getComponentManager().D();
  }

  @Override
  public Context getContext() {
    return baseContext;
  }

  @Override
  public a1.b_2 getDefaultViewModelProviderFactory() {
    a1.b_2 factory = g.l.f.g.b.c_2.c(this);
    if (factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views are inflated from the context that f_2.c returns, not from the superclass inflater's
    // own context.
    LayoutInflater cloneInContext =
        LayoutInflater.from(f_2.c(super.onGetLayoutInflater(savedInstanceState), this));
    return cloneInContext;
  }

  /**
   * Double-checked locking on a volatile field, so only one manager is ever created.
   */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * The cast throws ClassCastException unless the result is a ViewCacheFragment.
   */
  public void inject() {
    ((FragmentComponentEntryPoint) D()).inject((ViewCacheFragment) g.l.h.f_2.a(this));
  }
}
