/*
 * Binds one row of the journey list: a RelativeLayout root with three TextViews and a
 * RoundedImageView. inflate creates the row and passes it to bind, which can also be called
 * directly on an existing row. bind looks the four children up in order and constructs the binding
 * only when all of them are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources;

import com.makeramen.roundedimageview.RoundedImageView;

public final class JourneyListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; stored as RelativeLayout after bind's cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locNumText;

  @NonNull
  public final TextView perNumText;

  @NonNull
  public final RoundedImageView recycleImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private so that instances come only from bind, which has already rejected null children.
   */
  private JourneyListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView locNumText,
      @NonNull TextView perNumText, @NonNull RoundedImageView recycleImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.locNumText = locNumText;
    this.perNumText = perNumText;
    this.recycleImage = recycleImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from a container are not applied and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this row, which bind then searches and casts.
    View root = inflater.inflate(AppResources.Layout.journeyListItem, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null: a missing jouListitemLocNumTxt is reported even if the other
    // three are also absent.
    missingId: {
      id = AppResources.Id.jouListitemLocNumTxt;
      TextView locNumText = (TextView) rootView.findViewById(id);
      if (locNumText == null) {
        break missingId;
      }

      id = AppResources.Id.jouListitemPerNumTxt;
      TextView perNumText = (TextView) rootView.findViewById(id);
      if (perNumText == null) {
        break missingId;
      }

      id = AppResources.Id.jouListitemRecycleImg;
      // A view with this id must be a RoundedImageView or a subclass, or the cast throws
      // ClassCastException.
      RoundedImageView recycleImage = (RoundedImageView) rootView.findViewById(id);
      if (recycleImage == null) {
        break missingId;
      }

      id = AppResources.Id.jouListitemTitleTxt;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new JourneyListItemBinding((RelativeLayout) rootView, locNumText, perNumText,
          recycleImage, titleText);
    }
    // Reached only via break; id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
