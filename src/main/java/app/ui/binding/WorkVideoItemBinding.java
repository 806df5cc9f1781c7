/*
 * Gives typed access to a layout rooted in a RelativeLayout with a RoundedImageView and a
 * TextView, exposing the same three views as VideoWorkItemBinding but for a different layout
 * resource. Construction goes through bind, reached from either inflate overload or called on an
 * existing root; a missing child ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.makeramen.roundedimageview.RoundedImageView;

public final class WorkVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView videoCover;

  /**
   * Holds the root view again rather than a child, so workRoot and getRoot refer to one object.
   */
  @NonNull
  public final RelativeLayout workRoot;

  @NonNull
  public final TextView videoDes;

  private WorkVideoItemBinding(@NonNull RelativeLayout rootView,
    @NonNull RoundedImageView ivVideoCover, @NonNull RelativeLayout layoutWorkRoot,
    @NonNull TextView tvVideoDes) {
    this.rootView = rootView;
    this.videoCover = ivVideoCover;
    this.workRoot = layoutWorkRoot;
    this.videoDes = tvVideoDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.work_video_item, parent, false);
    if (attachToParent) {
      // Reached only when attaching is requested; parent must then be non-null, as addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkVideoItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it below.
    int id;
    missingId: {
      id = AppResources.ViewIds.iv_video_cover;
      RoundedImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // With no lookup here, a missing tv_video_des is still reported correctly, since id is set
      // again before the next search.
      RelativeLayout layoutWorkRoot = (RelativeLayout) rootView;

      id = AppResources.ViewIds.tv_video_des;
      TextView tvVideoDes = rootView.findViewById(id);
      if (tvVideoDes == null) {
        break missingId;
      }

      return new WorkVideoItemBinding((RelativeLayout) rootView, ivVideoCover, layoutWorkRoot,
          tvVideoDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
