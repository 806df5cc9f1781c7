/*
 * Binds the drag_recycler layout, whose root is itself the DragItemRecyclerView, so no child
 * lookup or ID is needed. bind checks for null and casts the root. getRoot and
 * dragItemRecyclerView then return the same object.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources.Layout;

import com.calvatro.bizs.travelguide.ui.journey.dragListview.DragItemRecyclerView;

public final class DragRecyclerBinding implements ViewBinding {
  @NonNull
  private final DragItemRecyclerView rootView;

  @NonNull
  public final DragItemRecyclerView dragItemRecyclerView;

  private DragRecyclerBinding(@NonNull DragItemRecyclerView rootView,
      @NonNull DragItemRecyclerView dragItemRecyclerView) {
    this.rootView = rootView;
    this.dragItemRecyclerView = dragItemRecyclerView;
  }

  @Override
  @NonNull
  public DragItemRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DragRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflated root is not a DragItemRecyclerView, the cast in bind throws
    // ClassCastException.
    View root = inflater.inflate(Layout.drag_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragRecyclerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into an exception
    // that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the only bound view.
    DragItemRecyclerView dragItemRecyclerView = (DragItemRecyclerView) rootView;
    return new DragRecyclerBinding(dragItemRecyclerView, dragItemRecyclerView);
  }
}
