/*
 * Binds the permission_dialog layout, a RelativeLayout root with a button row and three TextViews,
 * to public final fields. inflate builds the view tree and optionally attaches it to a parent,
 * then bind finds the four children by id; an instance exists only when all four were found, so
 * callers can use the fields without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView permissionTipsText;

  @NonNull
  public final TextView sureText;

  private PermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView cancelText,
      @NonNull TextView permissionTipsText, @NonNull TextView sureText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelText = cancelText;
    this.permissionTipsText = permissionTipsText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.permission_dialog, parent, false);
    // With the one-argument overload the parent is null, so nothing is attached and the root gets
    // no parent-derived layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all four failures: the first lookup that returns null
    // breaks out with id still holding that view's id.
    missingId: {
      id = AppResources.ViewIds.layout_btn;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_permission_tips;
      TextView permissionTipsText = rootView.findViewById(id);
      if (permissionTipsText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_sure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      return new PermissionDialogBinding((RelativeLayout) rootView, buttonLayout, cancelText,
          permissionTipsText, sureText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
