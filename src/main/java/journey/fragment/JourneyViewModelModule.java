package journey.fragment;

import b.s.c.c_2;
import b.v.x0;

import com.calvatro.bizs.travelguide.ui.journey.JourneyViewModel;

import g.h_2;
import g.l.e_2;

@h_2
@e_2(g.l.f.f.b_2.class)
@g.l.g.a_2(
    topLevelClass = JourneyViewModel.class
)
public interface JourneyViewModelModule {
  /**
   * Binds JourneyViewModelFactory as the factory for JourneyViewModel, keyed by its fully
   * qualified name.
   */
  @g.a_2
  @g.o.d_2
  @g.o.h_2("com.calvatro.bizs.travelguide.ui.journey.JourneyViewModel")
  c_2<? extends x0> provideJourneyViewModel(JourneyViewModelFactory factory);
}
