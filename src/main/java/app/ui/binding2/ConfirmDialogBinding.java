/*
 * Wraps the confirm dialog layout, exposing its layoutBtn row and the tvCancel and tvSure text
 * views as final fields over a RelativeLayout root. Inflate creates the view hierarchy and bind
 * resolves the three children by ID, so a binding exists only when all are present. The caller
 * then reads or wires the views through the fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.module.user.ui.ResourceIds;

/**
 * viewBinding 对应的对话框布局
 */
public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private ConfirmDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutBtn,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.layoutBtn = layoutBtn;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.LayoutRes.layoutConfirmDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.IdRes.layoutBtn;
      LinearLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((RelativeLayout) rootView, layoutBtn, tvCancel, tvSure);
    }
    // Turns the ID that failed into its resource name, in package:type/entry form, so the message
    // points at the layout entry. An ID with no name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
