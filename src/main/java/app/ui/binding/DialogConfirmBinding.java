/*
 * Holds direct references to the views of the dialog_confirm layout: a RelativeLayout root, a
 * LinearLayout of buttons and five TextViews. Both inflate overloads lead into bind, which
 * resolves each child by ID under the given root. It then either builds the holder or throws,
 * naming the first view it could not find.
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

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogAgree;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogConfirmBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutBtn,
      @NonNull TextView tvCancel, @NonNull TextView tvDialogAgree, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.layoutBtn = layoutBtn;
    this.tvCancel = tvCancel;
    this.tvDialogAgree = tvDialogAgree;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvSure = tvSure;
  }

  /**
   * Returns the view handed to bind, typed as RelativeLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false lets the parent supply layout params and returns
    // the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(AppResources.LayoutIds.dialog_confirm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = AppResources.ViewIds.layout_btn;
      LinearLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_dialog_agree;
      TextView tvDialogAgree = rootView.findViewById(id);
      if (tvDialogAgree == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even though
      // every child was found.
      return new DialogConfirmBinding((RelativeLayout) rootView, layoutBtn, tvCancel,
          tvDialogAgree, tvDialogContent, tvDialogTitle, tvSure);
    }
    // id still holds the ID of the failed lookup, so if only tv_sure is absent the message carries
    // its full resource name, ending in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
