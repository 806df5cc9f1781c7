/*
 * Owns the application-level Hilt component and starts app-wide services in onCreate. The
 * component is built by the supplier the first time generatedComponent() is called, which onCreate
 * does in order to inject this application's fields.
 */
package com.calvatro.local;

import android.app.Application;

import app.di.AppComponent;
import app.di.Components;
import app.startup.DebugInitializer;
import app.storage.kv.MmkvStore;

import com.arialyy.aria.core.Aria;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt root: holds AppComponent, from which every activity, fragment and service component is
 * built.
 */
public class LocalApplication extends Application implements GeneratedComponentManager<Object> {

    /**
     * The supplier hands this application to ApplicationContextModule, so the component's
     * application context is this object.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> AppComponent.builder()
                    .applicationContextModule(new ApplicationContextModule(this))
                    .build());

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The key-value store backs every preference, so it opens before anything reads one.
        MmkvStore.Companion.init(this);
        ((Components.AppComponentBase) generatedComponent()).injectLocalApplication(this);
        super.onCreate();
        // The debug tools and the Aria downloader start after super.onCreate, by which point
        // injection has already filled the fields.
        DebugInitializer.INSTANCE.init(this);
        Aria.init(this);
    }
}
