package app.ui.base;

/**
 * This is the contract that lets a component inject a ViewCacheActivity. HiltActivityBase.inject
 * calls it.
 */
@g.l.e_2(g.l.f.f.a_2.class)
@g.l.g.a_2(
    topLevelClass = ViewCacheActivity.class
)
@g.l.h.d_2
public interface ActivityComponentEntryPoint {
  void inject(ViewCacheActivity activity);
}
