/*
 * Binds a layout with a RelativeLayout root, a RoundedImageView and a TextView, reached through
 * inflate or directly through bind. bind finds the two children by id and throws a
 * NullPointerException naming the first one missing; the root itself is exposed twice, through
 * getRoot and as workRoot.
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

public final class VideoWorkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView videoCover;

  /**
   * Always the same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout workRoot;

  @NonNull
  public final TextView videoDes;

  private VideoWorkItemBinding(@NonNull RelativeLayout rootView,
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
  public static VideoWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the inflater returns the new root, not the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(AppResources.LayoutIds.video_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWorkItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it below.
    int id;
    missingId: {
      id = AppResources.ViewIds.iv_video_cover;
      RoundedImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      // No lookup happens here and id is left unchanged, because this field is the root itself; a
      // non-RelativeLayout root fails this cast with ClassCastException.
      RelativeLayout layoutWorkRoot = (RelativeLayout) rootView;

      id = AppResources.ViewIds.tv_video_des;
      TextView tvVideoDes = rootView.findViewById(id);
      if (tvVideoDes == null) {
        break missingId;
      }

      return new VideoWorkItemBinding((RelativeLayout) rootView, ivVideoCover, layoutWorkRoot,
          tvVideoDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
