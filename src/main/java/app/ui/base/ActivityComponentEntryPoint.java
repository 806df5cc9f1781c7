/*
 * Hilt entry point in the activity component whose single method performs member injection into a
 * ViewCacheActivity.
 */
package app.ui.base;

@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ViewCacheActivity.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ActivityComponentEntryPoint {
  void inject(ViewCacheActivity activity);
}
