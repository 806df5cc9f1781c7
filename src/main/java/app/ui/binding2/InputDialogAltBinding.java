/*
 * Binds an input dialog layout under a RelativeLayout root. It holds an EditText for the message,
 * the rlInputdlgView container, four text views and viewLineH. Inflate produces the tree and bind
 * resolves seven children by ID in order, throwing at the first missing one. The eighth field,
 * rlOutsideView, is never looked up and is filled from the root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.module.user.ui.ResourceIds;

/**
 * viewBinding 对应的布局
 */
public final class InputDialogAltBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final RelativeLayout rlInputdlgView;

  /**
   * Holds the root view, not a separate child, so changes made through it act on the whole
   * inflated layout.
   */
  @NonNull
  public final RelativeLayout rlOutsideView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEditCount;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLineH;

  private InputDialogAltBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInputMessage,
      @NonNull RelativeLayout rlInputdlgView, @NonNull RelativeLayout rlOutsideView,
      @NonNull TextView tvCancel, @NonNull TextView tvEditCount, @NonNull TextView tvSure,
      @NonNull TextView tvTitle, @NonNull View viewLineH) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.rlInputdlgView = rlInputdlgView;
    this.rlOutsideView = rlOutsideView;
    this.tvCancel = tvCancel;
    this.tvEditCount = tvEditCount;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewLineH = viewLineH;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDialogAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws; otherwise parent only
    // supplies layout params.
    View root = inflater.inflate(ResourceIds.LayoutRes.layoutInputDialogAlt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogAltBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.IdRes.etInputMessage;
      EditText etInputMessage = rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.rlInputdlgView;
      RelativeLayout rlInputdlgView = rootView.findViewById(id);
      if (rlInputdlgView == null) {
        break missingId;
      }

      // The outside view is the root layout itself
      RelativeLayout rlOutsideView = (RelativeLayout) rootView;

      // The root cast above runs before the last five lookups, so a root that is not a
      // RelativeLayout fails with ClassCastException even when later views are missing.
      id = ResourceIds.IdRes.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tvEditCount;
      TextView tvEditCount = rootView.findViewById(id);
      if (tvEditCount == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.viewLineH;
      View viewLineH = rootView.findViewById(id);
      if (viewLineH == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlOutsideView, so getRoot and rlOutsideView
      // return the same instance.
      return new InputDialogAltBinding(rlOutsideView, etInputMessage, rlInputdlgView, rlOutsideView,
          tvCancel, tvEditCount, tvSure, tvTitle, viewLineH);
    }
    // id is left at the lookup that failed; the root cast never sets it, so the message can only
    // name one of the seven looked-up views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
