/*
 * Binds the upload_poi_map layout, a RelativeLayout root with a back ImageView, a search-location
 * ImageView and an AMap 2D MapView. The inflate overloads create the root and pass it to bind,
 * which fetches the three children by id in order and builds the binding only if all are found;
 * otherwise it throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.amap.api.maps2d.MapView;

public final class UploadPoiMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView searchLocationImage;

  @NonNull
  public final MapView uploadPoiMap;

  private UploadPoiMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView searchLocationImage, @NonNull MapView uploadPoiMap) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.searchLocationImage = searchLocationImage;
    this.uploadPoiMap = uploadPoiMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadPoiMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadPoiMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.upload_poi_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadPoiMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.ViewIds.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_search_location;
      ImageView searchLocationImage = rootView.findViewById(id);
      if (searchLocationImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.map_upload_poi;
      // The MapView is found like any other child; a view with this id that is not a maps2d
      // MapView causes a ClassCastException on assignment.
      MapView uploadPoiMap = rootView.findViewById(id);
      if (uploadPoiMap == null) {
        break missingId;
      }

      return new UploadPoiMapBinding((RelativeLayout) rootView, backImage, searchLocationImage,
          uploadPoiMap);
    }
    // Reached only through break; getResourceName converts the id set just before the failed
    // lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
