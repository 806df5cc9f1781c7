/*
 * Builds a view binding for the pull_refresh layout: it inflates the layout and binds three
 * required children, a CircleProgressView, an ImageView and a TextView, looked up in that order. A
 * missing child ends binding with a NullPointerException that names its resource ID, and the root
 * must be a RelativeLayout.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.base.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvatro.comp.ui.base.view.CircleProgressView;

public final class PullRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView tipsText;

  private PullRefreshBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView cpvCircle, @NonNull ImageView ivArrow,
      @NonNull TextView tvPullTips) {
    this.rootView = rootView;
    this.circleProgress = cpvCircle;
    this.arrowImage = ivArrow;
    this.tipsText = tvPullTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.pull_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullRefreshBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null result breaks out of this labeled block, so construction happens only when all
    // three views exist.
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

      return new PullRefreshBinding((RelativeLayout) rootView, circleProgress, arrowImage, tipsText);
    }
    // Example: with cpv_circle and iv_arrow present but tv_pull_tips absent, id here is
    // R.id.tv_pull_tips and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
