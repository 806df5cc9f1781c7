/*
 * Binds the video_message layout, a RelativeLayout with a content image, a duration text and a
 * play button image. inflate creates the tree, optionally adds it to a parent, then calls bind,
 * which resolves the three views by ID in that order and throws a NullPointerException with the
 * resource name of the first missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

public final class VideoMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView videoDuration;

  /**
   * Typed as ImageView, the same as contentImage; the two are told apart only by their IDs,
   * video_play_btn and content_image_iv.
   */
  @NonNull
  public final ImageView videoPlayButton;

  private VideoMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView contentImage,
      @NonNull TextView videoDuration, @NonNull ImageView videoPlayButton) {
    this.root = rootView;
    this.contentImage = contentImage;
    this.videoDuration = videoDuration;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_image_iv;
      ImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayButton = rootView.findViewById(id);
      if (videoPlayButton == null) {
        break missingId;
      }

      return new VideoMessageBinding((RelativeLayout) rootView, contentImage, videoDuration, videoPlayButton);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; for an
    // ID unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
