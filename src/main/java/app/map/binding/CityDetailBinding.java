/*
 * Wraps the city_detail layout, a CoordinatorLayout with an app bar, a collapsing toolbar, a
 * header image, two RecyclerViews, a toolbar and a province/country text. inflate builds the tree
 * from Layout.city_detail and hands it to bind. bind looks up the seven children one by one and
 * leaves its labelled block at the first null, so the exception names exactly that ID. When every
 * lookup succeeds, the root is cast and all views go to the private constructor in a fixed
 * argument order.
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

public final class CityDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView headImage;

  /**
   * Bound from Id.rv_city_poi_tag; this is a separate list from poiList, which comes from
   * Id.rv_city_pois.
   */
  @NonNull
  public final RecyclerView poiTagList;

  @NonNull
  public final RecyclerView poiList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from Id.tv_province_country.
   */
  @NonNull
  public final TextView provinceCountryText;

  private CityDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView headImage,
      @NonNull RecyclerView rvCityPoiTag, @NonNull RecyclerView rvCityPois,
      @NonNull Toolbar toolbar, @NonNull TextView tvProvinceCountry) {
    this.rootView = rootView;
    this.appBarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headImage = headImage;
    this.poiTagList = rvCityPoiTag;
    this.poiList = rvCityPois;
    this.toolbar = toolbar;
    this.provinceCountryText = tvProvinceCountry;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because attaching is done by parent.addView
    // rather than by the inflater.
    View root = inflater.inflate(Layout.city_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups follow the order below; if rv_city_poi_tag and toolbar are both missing, the message
    // names rv_city_poi_tag.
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

      id = Id.rv_city_poi_tag;
      RecyclerView rvCityPoiTag = rootView.findViewById(id);
      if (rvCityPoiTag == null) {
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

      id = Id.tv_province_country;
      TextView tvProvinceCountry = rootView.findViewById(id);
      if (tvProvinceCountry == null) {
        break missingId;
      }

      // Both RecyclerView arguments share a type, so swapping rvCityPoiTag and rvCityPois would
      // still compile and bind each list field to the other's view.
      return new CityDetailBinding((CoordinatorLayout) rootView, appbarLayout,
          collapsingToolbarLayout, headImage, rvCityPoiTag, rvCityPois, toolbar, tvProvinceCountry);
    }
    // getResourceName turns the int ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
