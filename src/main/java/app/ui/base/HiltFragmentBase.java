/*
 * Base Fragment that, on first attach, wraps the host context with FragmentComponentManager,
 * injects itself through FragmentComponentEntryPoint, and returns that wrapper from getContext.
 * The layout inflater is built on a separate wrapper of the superclass inflater. The component
 * manager is built lazily once and is shared by generatedComponent and inject. onAttach(Activity)
 * also rejects being reattached to a different activity.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Null until the first attach; its null state is also the flag that makes injection run only
   * once.
   */
  private ContextWrapper baseContext;
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public HiltFragmentBase() {
  }

  public HiltFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @MainThread
  @androidx.annotation.CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = this.baseContext;
    // The condition is true only on the first attach, or when FragmentComponentManager.d of the stored context is this
    // same activity.
    dagger.hilt.internal.Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeContext();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // This path runs no activity check, and initializeContext does nothing when a wrapper already
    // exists, so calling it from both attach methods does not inject twice.
    initializeContext();
  }

  private void initializeContext() {
    if (baseContext == null) {
      // Wraps the context the superclass holds, so getContext later returns this wrapper rather
      // than the raw host context.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, since baseContext is set only in initializeContext.
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views are inflated from the context that FragmentComponentManager.c returns, not from the superclass inflater's
    // own context.
    LayoutInflater cloneInContext =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    return cloneInContext;
  }

  public final FragmentComponentManager getComponentManager() {
    // The same double-checked locking as in the activity base: the volatile field together with
    // the lock ensures createComponentManager runs at most once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    ((FragmentComponentEntryPoint) generatedComponent()).inject((ViewCacheFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
