/*
 * Binds a bottom bar: a LinearLayout root with two Buttons, one for editing the day and one for
 * editing the location. inflate creates the bar and passes it to bind, and callers can also pass
 * an existing view to bind directly. bind requires both buttons and throws a NullPointerException
 * naming the first one that is missing.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources;

public final class MapBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editDayButton;

  @NonNull
  public final Button editLocButton;

  private MapBottomBarBinding(@NonNull LinearLayout rootView, @NonNull Button editDayButton,
      @NonNull Button editLocButton) {
    this.rootView = rootView;
    this.editDayButton = editDayButton;
    this.editLocButton = editLocButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the bar's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(AppResources.Layout.mapBottomBar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Day button first, then location button; if both are missing, only mapBottomEditDay is
    // reported.
    missingId: {
      id = AppResources.Id.mapBottomEditDay;
      Button editDayButton = (Button) rootView.findViewById(id);
      if (editDayButton == null) {
        break missingId;
      }

      id = AppResources.Id.mapBottomEditLoc;
      Button editLocButton = (Button) rootView.findViewById(id);
      if (editLocButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MapBottomBarBinding((LinearLayout) rootView, editDayButton, editLocButton);
    }
    // Reached only through a break, with id naming the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
