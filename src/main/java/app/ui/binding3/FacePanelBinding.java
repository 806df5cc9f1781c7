/*
 * Wraps the face_panel layout, exposing its first face-group icon, indicator, inner group and
 * ViewPager as typed fields on a LinearLayout root. Both inflate overloads end in bind, which
 * resolves the four children in a fixed order and fails on the first one it cannot find. The
 * fields are final and refer to views inside a single inflated tree.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.base.R;

import com.calvatro.comp.ui.base.im.component.face.EmojiIndicatorView;
import com.calvatro.comp.ui.base.im.component.face.FaceGroupIcon;

public final class FacePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FaceGroupIcon faceFirstSet;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final LinearLayout faceViewGroup;

  @NonNull
  public final ViewPager facePager;

  private FacePanelBinding(@NonNull LinearLayout rootView, @NonNull FaceGroupIcon faceFirstSet,
      @NonNull EmojiIndicatorView faceIndicator, @NonNull LinearLayout faceViewGroup,
      @NonNull ViewPager facePager) {
    this.rootView = rootView;
    this.faceFirstSet = faceFirstSet;
    this.faceIndicator = faceIndicator;
    this.faceViewGroup = faceViewGroup;
    this.facePager = facePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind can run on the root either way; addView runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.face_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacePanelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is reported by name.
    int id;
    // Lookups run in this order, and the first miss ends the block with id still set to that view,
    // so a layout lacking both face_indicator and face_view_pager reports face_indicator.
    missingId: {
      id = R.id.face_first_set;
      FaceGroupIcon faceFirstSet = (FaceGroupIcon) rootView.findViewById(id);
      if (faceFirstSet == null) {
        break missingId;
      }

      id = R.id.face_indicator;
      EmojiIndicatorView faceIndicator = (EmojiIndicatorView) rootView.findViewById(id);
      if (faceIndicator == null) {
        break missingId;
      }

      id = R.id.face_view_group;
      LinearLayout faceViewGroup = (LinearLayout) rootView.findViewById(id);
      if (faceViewGroup == null) {
        break missingId;
      }

      id = R.id.face_view_pager;
      // The cast needs the androidx ViewPager class; a view of another pager type under this id
      // fails with ClassCastException.
      ViewPager facePager = (ViewPager) rootView.findViewById(id);
      if (facePager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout; the root is distinct from
      // faceViewGroup, which was found by id beneath it.
      return new FacePanelBinding((LinearLayout) rootView, faceFirstSet, faceIndicator,
          faceViewGroup, facePager);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
