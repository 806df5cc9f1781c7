/*
 * Binds the empty_state resource to an ImageView and a TextView found beneath a RelativeLayout
 * root, and that root doubles as the emptyView field. inflate delegates to bind. bind resolves
 * empty_img then empty_title and throws NullPointerException naming the first absent one.
 */
package app.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.message.config.ResourceIds;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  private EmptyStateBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout emptyView,
      @NonNull ImageView emptyImage, @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated view itself; attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that was not found.
    int id;
    missingId: {
      // No lookup here: emptyView is the root cast, so it can never be missing, and emptyView and
      // rootView are the same object.
      RelativeLayout emptyView = (RelativeLayout) rootView;

      id = ResourceIds.ViewIds.empty_img;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.empty_title;
      TextView emptyTitle = (TextView) rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      // The holder gets the same RelativeLayout twice, once as the private root and once as the
      // public emptyView.
      return new EmptyStateBinding((RelativeLayout) rootView, emptyView, emptyImage, emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
