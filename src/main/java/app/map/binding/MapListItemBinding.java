/*
 * Binds a map list row: a LinearLayout root with a single RoundedImageView. inflate builds the row
 * and passes it to bind, which can also be called directly on an existing row. bind requires the
 * image and throws a NullPointerException naming its id if the image is absent.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources;

import com.makeramen.roundedimageview.RoundedImageView;

public final class MapListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView recycleImage;

  private MapListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView recycleImage) {
    this.rootView = rootView;
    this.recycleImage = recycleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row, with no parent supplied to the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the row itself and not the parent.
    View root = inflater.inflate(AppResources.Layout.mapListItem, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapListItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always reports mapListitemRecycleImg.
    missingId: {
      id = AppResources.Id.mapListitemRecycleImg;
      // The cast requires this id to be on a RoundedImageView or a subclass.
      RoundedImageView recycleImage = (RoundedImageView) rootView.findViewById(id);
      if (recycleImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MapListItemBinding((LinearLayout) rootView, recycleImage);
    }
    // Reached only when the image was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
