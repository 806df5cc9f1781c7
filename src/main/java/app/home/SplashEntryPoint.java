package app.home;

import com.calvatro.bizs.home.SplashActivity;

import g.l.e_2;
import g.l.h.d_2;

/**
 * Entry point through which {@link SplashActivity} is injected.
 */
@g.l.g.a_2(
    topLevelClass = SplashActivity.class
)
@d_2
@e_2(g.l.f.f.a_2.class)
public interface SplashEntryPoint {
  /**
   * Called from BaseSplashActivity.inject on every onCreate, before super.onCreate runs.
   */
  void injectSplash(SplashActivity activity);
}
