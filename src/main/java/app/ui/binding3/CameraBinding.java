package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ui.base.R;
import b.b.j0;
import b.b.k0;
import b.n0.c_2;
import com.calvatro.comp.ui.base.im.component.inputmore.JCameraView;

/**
 * Binding for the camera layout. The root must be a LinearLayout that contains jcameraview.
 */
public final class CameraBinding implements c_2 {
  @j0
  private final LinearLayout rootView;

  @j0
  public final JCameraView cameraView;

  private CameraBinding(@j0 LinearLayout rootView, @j0 JCameraView jcameraview) {
    this.rootView = rootView;
    this.cameraView = jcameraview;
  }

  @Override
  @j0
  public LinearLayout a() {
    return rootView;
  }

  @j0
  public static CameraBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static CameraBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.camera, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static CameraBinding bind(@j0 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.jcameraview;
      JCameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CameraBinding((LinearLayout) rootView, cameraView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
