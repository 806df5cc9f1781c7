/*
 * Builds a Hilt service component on first use and uses it to inject this service's members before
 * the rest of onCreate runs. getComponentManager creates the ServiceComponentManager once, and
 * generatedComponent delegates to it. onCreate calls injectService before super.onCreate, so
 * injected fields are already set when the superclass's creation work starts.
 */
package app.storage;

import android.app.Service;

import androidx.annotation.CallSuper;

import com.calvatro.bizs.feed.service.UploadVideoService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableUploadVideoService extends Service implements
    GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked read in getComponentManager sees a fully built manager from any
   * thread, while the lock stops two threads from each creating one.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  // Injects the service's members through the generated entry point.
  public void injectService() {
    ((UploadVideoServiceInjector) generatedComponent()).inject((UploadVideoService) UnsafeCasts.<UploadVideoService>unsafeCast(this));
  }

  @CallSuper
  @Override
  public void onCreate() {
    injectService();
    super.onCreate();
  }
}
