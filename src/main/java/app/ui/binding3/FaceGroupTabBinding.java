/*
 * Binds the face_group_tab layout, a RelativeLayout holding a single icon image; inflate creates
 * the tree and bind finds the icon by ID, returning a binding or throwing a NullPointerException
 * with the resource name of the missing ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

public final class FaceGroupTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView faceGroupTabIcon;

  private FaceGroupTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView faceGroupTabIcon) {
    this.root = rootView;
    this.faceGroupTabIcon = faceGroupTabIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FaceGroupTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the layout params declared on the root in the
    // layout are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceGroupTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.face_group_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceGroupTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.face_group_tab_icon;
      ImageView faceGroupTabIcon = rootView.findViewById(id);
      if (faceGroupTabIcon == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new FaceGroupTabBinding((RelativeLayout) rootView, faceGroupTabIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
