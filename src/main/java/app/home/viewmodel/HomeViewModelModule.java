package app.home.viewmodel;

import b.s.c.c_2;
import b.v.x0;

import com.calvatro.bizs.home.viewmodel.HomeViewModel;

import g.h_2;
import g.l.e_2;
import app.annotation.d_2;

/**
 * Binds the factory of {@link HomeViewModel} into the map keyed by its class name.
 */
@g.l.g.a_2(
    topLevelClass = HomeViewModel.class
)
@h_2
@e_2(g.l.f.f.b_2.class)
public interface HomeViewModelModule {
  /**
   * The key string must equal HomeViewModel's fully qualified name, so renaming or moving that
   * class requires updating it here.
   */
  @g.a_2
  @d_2
  @g.o.h_2("com.calvatro.bizs.home.viewmodel.HomeViewModel")
  c_2<? extends x0> bindHomeViewModelFactory(
      HomeViewModelFactory factory);
}
