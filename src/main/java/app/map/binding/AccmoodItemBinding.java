/*
 * Holds typed references to the two text views of the accmood_item layout, whose root must be a
 * RelativeLayout. Either inflate method builds the view tree and hands it to bind. bind finds each
 * child by ID and returns a binding, or throws naming the first ID it could not find. The private
 * constructor only stores what bind found.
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

import app.travelguide.config.AppResources.Id;
import app.travelguide.config.AppResources.Layout;

public final class AccmoodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound in bind from Id.accmood_time.
   */
  @NonNull
  public final TextView accmoodTimeText;

  /**
   * Bound in bind from Id.accmoond_name.
   */
  @NonNull
  public final TextView accmoondNameText;

  private AccmoodItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView accmoodTime,
      @NonNull TextView accmoondName) {
    this.rootView = rootView;
    this.accmoodTimeText = accmoodTime;
    this.accmoondNameText = accmoondName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccmoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccmoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so the parent only supplies layout parameters and attaching
    // happens below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(Layout.accmood_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccmoodItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = Id.accmood_time;
      TextView accmoodTime = rootView.findViewById(id);
      if (accmoodTime == null) {
        break missingId;
      }

      id = Id.accmoond_name;
      TextView accmoondName = rootView.findViewById(id);
      if (accmoondName == null) {
        break missingId;
      }

      return new AccmoodItemBinding((RelativeLayout) rootView, accmoodTime, accmoondName);
    }
    // id still holds the ID being looked up when the block was left, e.g. accmoond_name if
    // accmood_time was found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
