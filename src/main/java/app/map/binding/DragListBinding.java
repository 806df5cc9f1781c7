/*
 * Binds the drag_list layout: a FrameLayout root with a single DragListView from the app's journey
 * UI package. inflate builds the tree from Layout.drag_list and hands it to bind. bind looks up
 * Id.drag_list_view and throws with that ID's resource name if it is absent.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources.Id;
import app.travelguide.config.AppResources.Layout;

import com.calvatro.bizs.travelguide.ui.journey.dragListview.DragListView;

public final class DragListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DragListView dragListView;

  private DragListBinding(@NonNull FrameLayout rootView, @NonNull DragListView dragListView) {
    this.rootView = rootView;
    this.dragListView = dragListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(Layout.drag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragListBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = Id.drag_list_view;
      DragListView dragListView = rootView.findViewById(id);
      if (dragListView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws ClassCastException even
      // though the child was found.
      return new DragListBinding((FrameLayout) rootView, dragListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
