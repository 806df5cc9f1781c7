/*
 * Wraps the city_address layout, a CoordinatorLayout holding an app bar with a collapsing toolbar,
 * a header image, a toolbar, an address text and a RecyclerView. inflate creates the tree from
 * Layout.city_address and passes it to bind. bind looks up all six children by ID in a fixed order
 * and stops at the first lookup that returns null, throwing with that ID's resource name.
 * Otherwise it casts the root and calls the private constructor, which sets each final field once.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources.Id;
import app.travelguide.config.AppResources.Layout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CityAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView headImage;

  /**
   * Bound from Id.rv_city_pois, so the field name and the layout ID differ.
   */
  @NonNull
  public final RecyclerView poiList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from Id.tv_address.
   */
  @NonNull
  public final TextView addressText;

  private CityAddressBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView headImage,
      @NonNull RecyclerView rvCityPois, @NonNull Toolbar toolbar, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.appBarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headImage = headImage;
    this.poiList = rvCityPois;
    this.toolbar = toolbar;
    this.addressText = tvAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps the parent's layout parameters
    // while the caller decides on attachment; attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(Layout.city_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The checks run in the order below, so only the earliest missing view is reported; with both
    // head_image and toolbar absent, the message names head_image.
    missingId: {
      id = Id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = Id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = Id.head_image;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = Id.rv_city_pois;
      RecyclerView rvCityPois = rootView.findViewById(id);
      if (rvCityPois == null) {
        break missingId;
      }

      id = Id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = Id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout, even
      // when every child was found.
      return new CityAddressBinding((CoordinatorLayout) rootView, appbarLayout,
          collapsingToolbarLayout, headImage, rvCityPois, toolbar, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
