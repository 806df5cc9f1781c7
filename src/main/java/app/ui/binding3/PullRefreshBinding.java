package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.base.R;
import b.b.j0;
import b.b.k0;
import b.n0.c_2;
import com.calvatro.comp.ui.base.view.CircleProgressView;

/**
 * Binding for pull_refresh. The RelativeLayout root must contain the progress circle, the arrow
 * image and the tips text.
 */
public final class PullRefreshBinding implements c_2 {
  @j0
  private final RelativeLayout rootView;

  @j0
  public final CircleProgressView circleProgress;

  @j0
  public final ImageView arrowImage;

  @j0
  public final TextView tipsText;

  private PullRefreshBinding(@j0 RelativeLayout rootView,
      @j0 CircleProgressView cpvCircle, @j0 ImageView ivArrow,
      @j0 TextView tvPullTips) {
    this.rootView = rootView;
    this.circleProgress = cpvCircle;
    this.arrowImage = ivArrow;
    this.tipsText = tvPullTips;
  }

  @Override
  @j0
  public RelativeLayout a() {
    return rootView;
  }

  @j0
  public static PullRefreshBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static PullRefreshBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.pull_refresh, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static PullRefreshBinding bind(@j0 View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if cpv_circle is missing, iv_arrow and
    // tv_pull_tips are never checked.
    missingId: {
      id = R.id.cpv_circle;
      CircleProgressView circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.tv_pull_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PullRefreshBinding((RelativeLayout) rootView, circleProgress, arrowImage, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
