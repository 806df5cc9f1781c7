/*
 * Binds follow_cover: a RelativeLayout root with a RoundedImageView cover and a description text.
 * bind fetches the image, takes the root itself as followRoot, then fetches the text, so the
 * binding holds the root twice, as rootView and followRoot. inflate creates the tree, optionally
 * attaches it, then binds, and a missing child aborts with an exception naming it.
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

public final class FollowCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout followRoot;

  @NonNull
  public final RoundedImageView followCover;

  @NonNull
  public final TextView videoDes;

  /**
   * followCover comes before followRoot here, unlike the field order; the arguments at the
   * construction site below follow this parameter order.
   */
  private FollowCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView followCover, @NonNull RelativeLayout followRoot,
      @NonNull TextView videoDes) {
    this.rootView = rootView;
    this.followRoot = followRoot;
    this.followCover = followCover;
    this.videoDes = videoDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowCoverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The image is checked before the text; if both are missing, only iv_follow_cover appears in
    // the message.
    missingId: {
      id = AppResources.ViewIds.iv_follow_cover;
      RoundedImageView followCover = rootView.findViewById(id);
      if (followCover == null) {
        break missingId;
      }

      // followRoot is the root view itself rather than a found child, so it needs no null check
      // and does not touch id.
      RelativeLayout followRoot = (RelativeLayout) rootView;

      id = AppResources.ViewIds.tv_video_des;
      TextView videoDes = rootView.findViewById(id);
      if (videoDes == null) {
        break missingId;
      }

      return new FollowCoverBinding((RelativeLayout) rootView, followCover, followRoot, videoDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FollowCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root proper layout params while
    // leaving the attach decision to the flag below.
    View root = inflater.inflate(AppResources.LayoutIds.follow_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
