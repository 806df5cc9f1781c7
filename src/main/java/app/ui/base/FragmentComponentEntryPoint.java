/*
 * Hilt entry point in the fragment component whose single method performs member injection into a
 * ViewCacheFragment.
 */
package app.ui.base;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ViewCacheFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface FragmentComponentEntryPoint {
  void inject(ViewCacheFragment fragment);
}
