/*
 * Binds the popup_menu layout, a LinearLayout root holding two LinearLayout children found by
 * pop_edit_lear and pop_share_lear and exposed as editLayout and shareLayout. inflate creates the
 * view tree and hands it to bind. bind either returns a fully populated binding or throws, naming
 * the first ID it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final LinearLayout shareLayout;

  private PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popEditLear,
      @NonNull LinearLayout popShareLear) {
    this.rootView = rootView;
    this.editLayout = popEditLear;
    this.shareLayout = popShareLear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set, addView runs after inflation; without it, the caller must attach
    // getRoot() itself.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run edit first, then share. If both are absent, the error names pop_edit_lear and
    // the share lookup is never attempted.
    missingId: {
      id = R.id.pop_edit_lear;
      LinearLayout popEditLear = (LinearLayout) rootView.findViewById(id);
      if (popEditLear == null) {
        break missingId;
      }

      id = R.id.pop_share_lear;
      LinearLayout popShareLear = (LinearLayout) rootView.findViewById(id);
      if (popShareLear == null) {
        break missingId;
      }

      return new PopupMenuBinding((LinearLayout) rootView, popEditLear, popShareLear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
