/*
 * Builds a view binding for the video_cover layout, whose root is a SquareFrameLayout: it inflates
 * the layout and binds an ImageView and a TextView by ID, in that order. The first missing view
 * aborts binding with a NullPointerException naming its resource ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvatro.comp.ui.base.selector.internal.ui.widget.SquareFrameLayout;

public final class VideoCoverBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView durationText;

  private VideoCoverBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView ivVideoCover,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.coverImage = ivVideoCover;
    this.durationText = tvDuration;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to the parent only on request, so the binding's root is always
    // the inflated view; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out here, skipping construction, with id left at that lookup's ID.
    missingId: {
      id = R.id.iv_video_cover;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      return new VideoCoverBinding((SquareFrameLayout) rootView, coverImage, durationText);
    }
    // Example: if iv_video_cover is present but tv_duration is not, id is R.id.tv_duration and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
