/*
 * Inflates or wraps the city chooser layout and exposes its five required child views as final
 * fields. Either inflate overload reads the layout resource and hands the new view to bind. Bind
 * looks up each child by ID, throws on the first one it cannot find, and only then casts the root
 * to LinearLayout and builds the instance. Once built, every field is fixed, so callers read views
 * straight from it without further lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvatro.bizs.user.data.widget.indexable.PinnedListView;
import com.calvatro.bizs.user.data.widget.indexable.TipScrollBar;

import app.module.user.ui.ResourceIds;

/**
 * viewBinding 对应的布局
 */
public final class CityChooserBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCityChooseBack;

  @NonNull
  public final PinnedListView plvCityChoose;

  @NonNull
  public final TipScrollBar tsbCityScrollbar;

  @NonNull
  public final TextView tvCityCover;

  @NonNull
  public final TextView tvTitle;

  private CityChooserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCityChooseBack,
      @NonNull PinnedListView plvCityChoose, @NonNull TipScrollBar tsbCityScrollbar,
      @NonNull TextView tvCityCover, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCityChooseBack = ivCityChooseBack;
    this.plvCityChoose = plvCityChoose;
    this.tsbCityScrollbar = tsbCityScrollbar;
    this.tvCityCover = tvCityCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the optional addView below does the attaching. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(ResourceIds.LayoutRes.layoutCityChooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityChooserBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup just tried, so on a break it names the first missing
    // view; if only tvCityCover is absent, the first three are found and the message names
    // tvCityCover.
    missingId: {
      id = ResourceIds.IdRes.ivCityChooseBack;
      ImageView ivCityChooseBack = rootView.findViewById(id);
      if (ivCityChooseBack == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.plvCityChoose;
      PinnedListView plvCityChoose = rootView.findViewById(id);
      if (plvCityChoose == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tsbCityScrollbar;
      TipScrollBar tsbCityScrollbar = rootView.findViewById(id);
      if (tsbCityScrollbar == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tvCityCover;
      TextView tvCityCover = rootView.findViewById(id);
      if (tvCityCover == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CityChooserBinding((LinearLayout) rootView, ivCityChooseBack, plvCityChoose,
          tsbCityScrollbar, tvCityCover, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
