package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.base.R;
import b.b.j0;
import b.b.k0;
import b.n0.c_2;
import com.calvatro.comp.ui.base.im.video.UIKitVideoView;

/**
 * Binding for video_play. The RelativeLayout root must contain video_play_view and
 * video_view_back.
 */
public final class VideoPlayBinding implements c_2 {
  @j0
  private final RelativeLayout rootView;

  @j0
  public final UIKitVideoView videoPlayView;

  @j0
  public final RelativeLayout videoViewBack;

  private VideoPlayBinding(@j0 RelativeLayout rootView,
      @j0 UIKitVideoView videoPlayView, @j0 RelativeLayout videoViewBack) {
    this.rootView = rootView;
    this.videoPlayView = videoPlayView;
    this.videoViewBack = videoViewBack;
  }

  @Override
  @j0
  public RelativeLayout a() {
    return rootView;
  }

  @j0
  public static VideoPlayBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static VideoPlayBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.video_play, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static VideoPlayBinding bind(@j0 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null, and the exception names only that view.
    missingId: {
      id = R.id.video_play_view;
      UIKitVideoView videoPlayView = rootView.findViewById(id);
      if (videoPlayView == null) {
        break missingId;
      }

      id = R.id.video_view_back;
      RelativeLayout videoViewBack = rootView.findViewById(id);
      if (videoViewBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new VideoPlayBinding((RelativeLayout) rootView, videoPlayView, videoViewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
