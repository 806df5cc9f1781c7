/*
 * Binds video_cover_item: a RelativeLayout root with a RoundedImageView cover and a description
 * text. bind fetches the image, takes the root itself as topicRoot, then fetches the text, so the
 * root is held twice, as rootView and topicRoot. inflate creates the tree, optionally attaches it,
 * then binds, and a missing child stops construction with an exception naming it.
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

public final class VideoCoverItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout topicRoot;

  @NonNull
  public final TextView videoDes;

  @NonNull
  public final RoundedImageView videoCover;

  /**
   * videoCover precedes topicRoot in the parameters although the fields declare topicRoot first;
   * the construction site below follows this parameter order.
   */
  private VideoCoverItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView videoCover, @NonNull RelativeLayout topicRoot,
      @NonNull TextView videoDes) {
    this.rootView = rootView;
    this.topicRoot = topicRoot;
    this.videoDes = videoDes;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCoverItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The image is checked before the text, so a layout missing both reports iv_video_cover.
    missingId: {
      id = AppResources.ViewIds.iv_video_cover;
      RoundedImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      // topicRoot is the root itself, so it needs no null check and leaves id unchanged; it fails
      // only with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout topicRoot = (RelativeLayout) rootView;

      id = AppResources.ViewIds.tv_video_des;
      TextView videoDes = rootView.findViewById(id);
      if (videoDes == null) {
        break missingId;
      }

      return new VideoCoverItemBinding((RelativeLayout) rootView, videoCover, topicRoot, videoDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the optional attach happens next, and bind
    // always gets the inflated root.
    View root = inflater.inflate(AppResources.LayoutIds.video_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
