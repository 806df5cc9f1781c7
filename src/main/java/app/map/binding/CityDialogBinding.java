/*
 * Binds the city_dialog layout: a RelativeLayout root holding a city name text, a close
 * ImageButton, a name text, a RoundedImageView and a sceniclist text. inflate creates the tree
 * from Layout.city_dialog and passes it to bind. bind fetches the five children by ID in a fixed
 * order and throws with the resource name of the first one missing. Otherwise it builds the
 * binding from the cast root and the found views.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources.Id;
import app.travelguide.config.AppResources.Layout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CityDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityNameText;

  /**
   * Bound from Id.dialog_close_btn; if the view under that ID is not an ImageButton, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView nameText;

  /**
   * Bound from Id.dialog_recycle_img and typed as the library's RoundedImageView.
   */
  @NonNull
  public final RoundedImageView recycleImage;

  @NonNull
  public final TextView sceniclistText;

  private CityDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogCityname,
      @NonNull ImageButton dialogCloseBtn, @NonNull TextView dialogName,
      @NonNull RoundedImageView dialogRecycleImg, @NonNull TextView dialogSceniclist) {
    this.rootView = rootView;
    this.cityNameText = dialogCityname;
    this.closeButton = dialogCloseBtn;
    this.nameText = dialogName;
    this.recycleImage = dialogRecycleImg;
    this.sceniclistText = dialogSceniclist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(Layout.city_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Only the first missing view is reported; with dialog_name and dialog_sceniclist both absent,
    // the message names dialog_name.
    missingId: {
      id = Id.dialog_cityname;
      TextView dialogCityname = rootView.findViewById(id);
      if (dialogCityname == null) {
        break missingId;
      }

      id = Id.dialog_close_btn;
      ImageButton dialogCloseBtn = rootView.findViewById(id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = Id.dialog_name;
      TextView dialogName = rootView.findViewById(id);
      if (dialogName == null) {
        break missingId;
      }

      id = Id.dialog_recycle_img;
      RoundedImageView dialogRecycleImg = rootView.findViewById(id);
      if (dialogRecycleImg == null) {
        break missingId;
      }

      id = Id.dialog_sceniclist;
      TextView dialogSceniclist = rootView.findViewById(id);
      if (dialogSceniclist == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException after all
      // lookups passed.
      return new CityDialogBinding((RelativeLayout) rootView, dialogCityname, dialogCloseBtn,
          dialogName, dialogRecycleImg, dialogSceniclist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
