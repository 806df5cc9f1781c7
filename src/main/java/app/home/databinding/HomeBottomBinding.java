package app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.feature.home.main.R;

import b.b.j0;
import b.b.k0;
import b.n0.c_2;

import com.calvatro.comp.ui.base.view.bottom.BottomBarLayout;

/**
 * A view binding holding the views in the layout {@code home_bottom}.
 *
 * <p>To get an instance, use the inflate or bind methods, as appropriate.
 */
public final class HomeBottomBinding implements c_2 {
  @j0
  private final BottomBarLayout rootView;

  @j0
  public final BottomBarLayout bottomNavView;

  private HomeBottomBinding(@j0 BottomBarLayout rootView,
      @j0 BottomBarLayout bottomNavView) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
  }

  @Override
  @j0
  public BottomBarLayout a() {
    return rootView;
  }

  @j0
  public static HomeBottomBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static HomeBottomBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind receives the new root rather than the parent.
    View view = inflater.inflate(R.layout.home_bottom, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @j0
  public static HomeBottomBinding bind(@j0 View rootView) {
    // There is no child lookup here to fail, so without this check a null root would pass the cast
    // and yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the bottom bar, so both fields refer to one view. A root of any other
    // type throws ClassCastException.
    BottomBarLayout bottomNavView = (BottomBarLayout) rootView;

    return new HomeBottomBinding((BottomBarLayout) rootView, bottomNavView);
  }
}
