/*
 * Binds the input dialog layout, holding the message EditText, the rlInputdlgView container, four
 * text views and viewLineH, all beneath a RelativeLayout root that also serves as rlOutsideView.
 * Inflate builds the tree from its layout resource and bind checks seven IDs in field order,
 * throwing at the first absent one. Every public field is set once in the private constructor,
 * which only bind calls.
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
 * viewBinding对应的布局
 */
public final class InputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputMessage;

  @NonNull
  public final RelativeLayout rlInputdlgView;

  /**
   * Not a distinct child: bind fills it with the root, so it and getRoot point at one object.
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

  private InputDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInputMessage,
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
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params; attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.LayoutRes.layoutInputDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, with rlInputdlgView and tvTitle both absent, the break happens at
      // rlInputdlgView and the message names it; tvTitle is never checked.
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

      // Reached only after the root was cast to RelativeLayout, so a root of any other type has
      // already thrown ClassCastException.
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

      // rlOutsideView is passed both as root and as the outside view, which keeps the two fields
      // identical.
      return new InputDialogBinding(rlOutsideView, etInputMessage, rlInputdlgView, rlOutsideView,
          tvCancel, tvEditCount, tvSure, tvTitle, viewLineH);
    }
    // Converts the failed ID to its package:type/entry name for the message; an ID without a name
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
