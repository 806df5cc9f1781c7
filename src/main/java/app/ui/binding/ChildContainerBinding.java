/*
 * Binds the child_container layout: a LinearLayout root holding a FragmentContainerView and a
 * Toolbar, both required. inflate builds the view tree detached, optionally adds it to the parent,
 * then hands it to bind. bind looks the two children up in a fixed order and builds the binding
 * only when both exist. A missing child surfaces at once as a NullPointerException naming it,
 * instead of as a null field later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class ChildContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView childContainer;

  @NonNull
  public final Toolbar toolbar;

  private ChildContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView childContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The container is looked up before the toolbar. If both are missing, the message names only
    // child_container, because the first failed check leaves the block.
    missingId: {
      id = AppResources.ViewIds.child_container;
      FragmentContainerView childContainer = rootView.findViewById(id);
      if (childContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the layout's root is some other view type, this cast
      // throws ClassCastException rather than the missing-view error.
      return new ChildContainerBinding((LinearLayout) rootView, childContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChildContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent and no attach, so the root's layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.child_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
