/*
 * Binds a swipe-item layout whose root is a BGASwipeItemLayout to its two TextViews, which callers
 * then reach through fields instead of repeated lookups. Both inflate overloads inflate the layout
 * and hand the root to bind. bind looks up each child by id, casts the root and builds the
 * immutable binding; a missing child ends in a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.view.BGASwipeItemLayout;

public final class PoiSwipeItemBinding implements ViewBinding {
  @NonNull
  private final BGASwipeItemLayout rootView;

  @NonNull
  public final TextView tvDeleteLocation;

  @NonNull
  public final TextView tvPoiName;

  /**
   * Private, so every instance comes from bind, which has already checked that both children
   * exist.
   */
  private PoiSwipeItemBinding(@NonNull BGASwipeItemLayout rootView,
      @NonNull TextView tvDeleteLocation, @NonNull TextView tvPoiName) {
    this.rootView = rootView;
    this.tvDeleteLocation = tvDeleteLocation;
    this.tvPoiName = tvPoiName;
  }

  @Override
  @NonNull
  public BGASwipeItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiSwipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.l2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiSwipeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = AppResources.ViewIds.we;
      TextView tvDeleteLocation = rootView.findViewById(id);
      if (tvDeleteLocation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.hf;
      TextView tvPoiName = rootView.findViewById(id);
      if (tvPoiName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a BGASwipeItemLayout.
      return new PoiSwipeItemBinding((BGASwipeItemLayout) rootView, tvDeleteLocation, tvPoiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
