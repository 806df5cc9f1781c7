/*
 * Binds the home_bottom layout, whose root view is itself the BottomBarLayout, so bottomNavView
 * and the root are the same object. inflate inflates without attaching, adds the view to the
 * parent on request, and passes it to bind, which only checks for null and casts.
 */
package app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.feature.home.main.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvatro.comp.ui.base.view.bottom.BottomBarLayout;

/**
 * A view binding holding the views in the layout {@code home_bottom}.
 *
 * <p>To get an instance, use the inflate or bind methods, as appropriate.
 */
public final class HomeBottomBinding implements ViewBinding {
  @NonNull
  private final BottomBarLayout rootView;

  @NonNull
  public final BottomBarLayout bottomNavView;

  private HomeBottomBinding(@NonNull BottomBarLayout rootView,
      @NonNull BottomBarLayout bottomNavView) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
  }

  @Override
  @NonNull
  public BottomBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.home_bottom, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeBottomBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure checked; it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a BottomBarLayout.
    BottomBarLayout bottomNavView = (BottomBarLayout) rootView;

    return new HomeBottomBinding((BottomBarLayout) rootView, bottomNavView);
  }
}
