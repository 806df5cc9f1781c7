package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.base.R;
import b.b.j0;
import b.b.k0;
import b.n0.c_2;

/**
 * Binding for face_view. The root must be a FrameLayout that contains face_image.
 */
public final class FaceViewBinding implements c_2 {
  @j0
  private final FrameLayout rootView;

  @j0
  public final ImageView faceImage;

  private FaceViewBinding(@j0 FrameLayout rootView, @j0 ImageView faceImage) {
    this.rootView = rootView;
    this.faceImage = faceImage;
  }

  @Override
  @j0
  public FrameLayout a() {
    return rootView;
  }

  @j0
  public static FaceViewBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static FaceViewBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.face_view, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static FaceViewBinding bind(@j0 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.face_image;
      ImageView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      return new FaceViewBinding((FrameLayout) rootView, faceImage);
    }
    // Names the id that was not found, for example in the form package:id/face_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
