package app.ui.base;

/**
 * This is the contract that lets a component inject a ViewCacheFragment. HiltFragmentBase.inject
 * calls it.
 */
@g.l.e_2(g.l.f.f.d_2.class)
@g.l.g.a_2(
    topLevelClass = ViewCacheFragment.class
)
@g.l.h.d_2
public interface FragmentComponentEntryPoint {
  void inject(ViewCacheFragment fragment);
}
