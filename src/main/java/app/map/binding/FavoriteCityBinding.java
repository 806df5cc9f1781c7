/*
 * Binds the favorite_city layout: a RelativeLayout root with empty-state, name, newest and title
 * layouts, a RecyclerView and two plain Views. inflate builds the tree from Layout.favorite_city
 * and passes it to bind. bind looks up all seven children in a fixed order; the first null ends
 * the labelled block, and its ID's resource name goes into the exception. Otherwise the root is
 * cast and every view is handed to the private constructor.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources.Id;
import app.travelguide.config.AppResources.Layout;

public final class FavoriteCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from Id.layout_empty.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutNewest;

  /**
   * Unlike the other layout fields this is a RelativeLayout; a view of another type under
   * Id.layout_title makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Bound from Id.rv_favorite_city.
   */
  @NonNull
  public final RecyclerView favoriteCityList;

  /**
   * This field and viewLine are typed as plain View, so any widget under Id.view_distance or
   * Id.view_line passes.
   */
  @NonNull
  public final View viewDistance;

  @NonNull
  public final View viewLine;

  private FavoriteCityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutName, @NonNull LinearLayout layoutNewest,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView rvFavoriteCity,
      @NonNull View viewDistance, @NonNull View viewLine) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutName = layoutName;
    this.layoutNewest = layoutNewest;
    this.layoutTitle = layoutTitle;
    this.favoriteCityList = rvFavoriteCity;
    this.viewDistance = viewDistance;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching happens by parent.addView and
    // not through the inflater.
    View root = inflater.inflate(Layout.favorite_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteCityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Only the earliest missing view is reported; with layout_title and view_line both absent, the
    // message names layout_title.
    missingId: {
      id = Id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = Id.layout_name;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = Id.layout_newest;
      LinearLayout layoutNewest = rootView.findViewById(id);
      if (layoutNewest == null) {
        break missingId;
      }

      id = Id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = Id.rv_favorite_city;
      RecyclerView rvFavoriteCity = rootView.findViewById(id);
      if (rvFavoriteCity == null) {
        break missingId;
      }

      id = Id.view_distance;
      View viewDistance = rootView.findViewById(id);
      if (viewDistance == null) {
        break missingId;
      }

      id = Id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here after every lookup
      // succeeded.
      return new FavoriteCityBinding((RelativeLayout) rootView, layoutEmpty, layoutName,
          layoutNewest, layoutTitle, rvFavoriteCity, viewDistance, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
