/*
 * Serves as a base activity that wires DestinationDetailActivity into Hilt. A component manager is
 * created lazily and only once, and it yields the generated component. onCreate casts that
 * component to DestinationDetailActivityComponent and injects the activity before the superclass
 * onCreate runs. View models use Hilt's activity factory when one is available and otherwise the
 * inherited default.
 */
package app.journey.detail.di;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calvatro.bizs.travelguide.ui.favorite.activity.DestinationDetailActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DestinationDetailHiltActivity extends AppCompatActivity
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a manager assigned under the lock is seen fully constructed by threads
   * reading it outside the lock.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private monitor, so outside code cannot synchronize on it and delay creation.
   */
  private final Object lock = new Object();

  @Override
  public final Object generatedComponent() {
    // All calls reach the one manager, so every caller gets the same component.
    return getComponentManager().generatedComponent();
  }

  // Creates the component manager lazily, once, with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // This second check stops two threads that both saw null before locking from each building
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    // Overridable, but getComponentManager invokes it no more than once per activity.
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the dependencies of this activity through its generated component.
   */
  public void injectActivity() {
    ((DestinationDetailActivityComponent) generatedComponent()).injectDestinationDetailActivity((DestinationDetailActivity) UnsafeCasts.unsafeCast(this));
  }

  /**
   * Returns Hilt's view model factory for this activity, or the inherited default when there is none.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory =
        DefaultViewModelFactories.getActivityFactory(this);
    if (defaultFactory != null) {
      return defaultFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate so members are set while AppCompatActivity performs
    // its own creation, including saved-state restore. The cast inside requires this object to be
    // a DestinationDetailActivity.
    injectActivity();
    super.onCreate(savedInstanceState);
  }

  public DestinationDetailHiltActivity() {
    super();
  }

  /**
   * Passes the layout id on to AppCompatActivity, which inflates it as the content view.
   */
  public DestinationDetailHiltActivity(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }
}
