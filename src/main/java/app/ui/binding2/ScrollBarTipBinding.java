/*
 * Binds the scroll tip layout: an ImageView, a TextView and a plain View under a FrameLayout root.
 * Inflate creates the tree and bind finds the three children by ID in field order. It builds the
 * instance only when all are present and otherwise throws a NullPointerException that names the
 * first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.module.user.ui.ResourceIds;

/**
 * 滑动条文字提示
 */
public final class ScrollBarTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivScrollBar;

  @NonNull
  public final TextView tvScrollTip;

  @NonNull
  public final View vScrollBar;

  private ScrollBarTipBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivScrollBar,
      @NonNull TextView tvScrollTip, @NonNull View vScrollBar) {
    this.rootView = rootView;
    this.ivScrollBar = ivScrollBar;
    this.tvScrollTip = tvScrollTip;
    this.vScrollBar = vScrollBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollBarTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollBarTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view joins it below just when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(ResourceIds.LayoutRes.layoutScrollBarTip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollBarTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.IdRes.ivScrollBar;
      ImageView ivScrollBar = rootView.findViewById(id);
      if (ivScrollBar == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tvScrollTip;
      TextView tvScrollTip = rootView.findViewById(id);
      if (tvScrollTip == null) {
        break missingId;
      }

      // vScrollBar is taken as plain View, so a view of any type with this ID satisfies the
      // lookup.
      id = ResourceIds.IdRes.vScrollBar;
      View vScrollBar = rootView.findViewById(id);
      if (vScrollBar == null) {
        break missingId;
      }

      return new ScrollBarTipBinding((FrameLayout) rootView, ivScrollBar, tvScrollTip, vScrollBar);
    }
    // Reached only through a break; a successful pass returns inside the block, so this line never
    // runs after a full match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
