/*
 * Attaches Hilt to the comments sheet. On attach the host context is wrapped with this fragment
 * and inject runs once. The component comes lazily from a FragmentComponentManager, and
 * getContext, the inflater and the default view model factory hand out the Hilt-aware versions.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The Hilt base of the comments sheet (@AndroidEntryPoint CommentDialogFragment): the sheet gets
 * the fragment component of its activity, is injected through CommentDialogFragment_GeneratedInjector and makes its
 * view models with the component's factory.
 */
public abstract class HiltCommentDialogBase extends BottomSheetFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private ContextWrapper baseContext;
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  @MainThread
  @androidx.annotation.CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper baseContext = this.baseContext;
    // A later attach must be to the same activity. baseContext is never cleared, so the first
    // injection and wrapper are kept, and a different activity fails this check.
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
    // Fragment.onAttach(Context) itself calls onAttach(Activity) when hosted by an activity, so
    // this is often the second call; the null check in initializeContext keeps it to one
    // injection.
    initializeContext();
  }

  private void initializeContext() {
    if (baseContext == null) {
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
    // Null before the first attach; afterwards the Hilt wrapper, not the raw host context.
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    // Hilt's factory when it gives one, so injected view models can be built; the plain default
    // otherwise.
    if (factory != null) return factory;
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked on a volatile field, so only one manager is ever made even if several threads
    // ask first.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    ((CommentDialogFragment_GeneratedInjector) generatedComponent()).injectCommentDialogFragment((CommentDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
  }
}
