/*
 * Wraps a drag-list row layout whose root view is a ListSwipeItem and exposes seven of its child
 * views as public final fields. Both inflate overloads build the row and then hand it to bind, and
 * callers can also pass an existing row to bind directly. bind looks up every child by resource id
 * and stops at the first one it cannot find; the private constructor runs only when all seven were
 * found. After that the binding keeps the same view references and never looks them up again.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources;

import com.calvatro.bizs.travelguide.ui.journey.dragListview.ListSwipeItem;

public final class DragListItemBinding implements ViewBinding {
  @NonNull
  private final ListSwipeItem rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView locText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView rightText;

  private DragListItemBinding(@NonNull ListSwipeItem rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView image, @NonNull TextView locText, @NonNull TextView numText,
      @NonNull TextView titleText, @NonNull LinearLayout itemLayout, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.locText = locText;
    this.numText = numText;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ListSwipeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static DragListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created with no parent and is not attached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because with attach true LayoutInflater returns the parent
    // rather than the row, and bind would then cast and search the wrong view; attaching is done
    // separately below.
    View root = inflater.inflate(AppResources.Layout.dragListItem, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first view
    // that is missing. For example, if the checkbox is found but the image is not, the message
    // names dragListItemImage and the later views are never searched.
    missingId: {
      id = AppResources.Id.dragListItemCheckbox;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = AppResources.Id.dragListItemImage;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.Id.dragListItemLoc;
      TextView locText = (TextView) rootView.findViewById(id);
      if (locText == null) {
        break missingId;
      }

      id = AppResources.Id.dragListItemNum;
      TextView numText = (TextView) rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = AppResources.Id.dragListItemTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.Id.itemLayout;
      LinearLayout itemLayout = (LinearLayout) rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = AppResources.Id.itemRight;
      TextView rightText = (TextView) rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a ListSwipeItem, even when all seven
      // children were found.
      return new DragListItemBinding((ListSwipeItem) rootView, checkBox, image, locText, numText,
          titleText, itemLayout, rightText);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
