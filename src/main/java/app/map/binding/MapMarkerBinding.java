/*
 * Binds a map marker view: a RelativeLayout root holding a LinearLayout, an icon ImageView, and
 * TextViews for the name and the number. Both inflate overloads produce the marker view and pass
 * it to bind, and bind can also wrap a view the caller already has. bind checks the four children
 * in order and builds the binding only when all exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources;

public final class MapMarkerBinding implements ViewBinding {
  /**
   * Private root, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  /**
   * Only bind calls this, after null-checking every child, so no field is ever null.
   */
  private MapMarkerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView icon, @NonNull TextView nameText, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.layout = layout;
    this.icon = icon;
    this.nameText = nameText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the marker with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The marker is inflated with attach false so the returned view is the marker root that bind
    // searches.
    View root = inflater.inflate(AppResources.Layout.mapMarker, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing view; if the linearlayout
    // is absent, the icon, name and number are not checked.
    missingId: {
      id = AppResources.Id.linearlayout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = AppResources.Id.markerIcon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = AppResources.Id.markerName;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.Id.markerNumber;
      TextView numberText = (TextView) rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this throws ClassCastException even though all four
      // children were found.
      return new MapMarkerBinding((RelativeLayout) rootView, layout, icon, nameText, numberText);
    }
    // Reached only through a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
