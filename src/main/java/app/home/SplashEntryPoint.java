/*
 * Declares the single injection method, installed in the activity component, that
 * BaseSplashActivity.inject reaches by casting the generated component to this interface.
 */
package app.home;

import com.calvatro.bizs.home.SplashActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link SplashActivity} is injected.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SplashActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SplashEntryPoint {
  void injectSplash(SplashActivity activity);
}
