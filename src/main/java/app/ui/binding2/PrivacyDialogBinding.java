/*
 * Binds the privacy_dialog layout, whose root is a RelativeLayout, to eight typed child views: a
 * CheckBox, two ImageViews, three LinearLayouts, a nested RelativeLayout and a TextView. The
 * static inflate overloads build the tree and pass its root to bind, and bind can also be used
 * directly on a view inflated elsewhere. Construction happens only after all eight lookups
 * succeed, and the fields are final, so every public field stays non-null for the binding's
 * lifetime.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView privacyTipImage;

  @NonNull
  public final LinearLayout bottomPrivacyLayout;

  @NonNull
  public final LinearLayout phoneLoginLayout;

  @NonNull
  public final LinearLayout wechatLoginLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView privacyText;

  /**
   * Keep these parameter-to-field renames aligned: ivTipsPrivacy is stored as privacyTipImage,
   * layoutLoginPhone as phoneLoginLayout, layoutBottomPrivacy as bottomPrivacyLayout and
   * layoutTitle as titleLayout.
   */
  private PrivacyDialogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPrivacy,
      @NonNull ImageView ivClose, @NonNull ImageView ivTipsPrivacy,
      @NonNull LinearLayout layoutBottomPrivacy, @NonNull LinearLayout layoutLoginPhone,
      @NonNull LinearLayout layoutLoginWechat, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvPrivacyText) {
    this.rootView = rootView;
    this.privacyCheckBox = cbPrivacy;
    this.closeImage = ivClose;
    this.privacyTipImage = ivTipsPrivacy;
    this.bottomPrivacyLayout = layoutBottomPrivacy;
    this.phoneLoginLayout = layoutLoginPhone;
    this.wechatLoginLayout = layoutLoginWechat;
    this.titleLayout = layoutTitle;
    this.privacyText = tvPrivacyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // cb_privacy is also looked up by the phone login binding. Each bind searches only its own
      // rootView subtree, so here the shared ID resolves to this dialog's CheckBox.
      id = R.id.cb_privacy;
      CheckBox cbPrivacy = (CheckBox) rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tips_privacy;
      ImageView ivTipsPrivacy = (ImageView) rootView.findViewById(id);
      if (ivTipsPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_bottom_privacy;
      LinearLayout layoutBottomPrivacy = (LinearLayout) rootView.findViewById(id);
      if (layoutBottomPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_login_phone;
      LinearLayout layoutLoginPhone = (LinearLayout) rootView.findViewById(id);
      if (layoutLoginPhone == null) {
        break missingId;
      }

      id = R.id.layout_login_wechat;
      LinearLayout layoutLoginWechat = (LinearLayout) rootView.findViewById(id);
      if (layoutLoginWechat == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = (RelativeLayout) rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_text;
      TextView tvPrivacyText = (TextView) rootView.findViewById(id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      // The root cast means bind rejects a view whose top element is not a RelativeLayout, even
      // when all eight children are present beneath it.
      return new PrivacyDialogBinding((RelativeLayout) rootView, cbPrivacy, ivClose, ivTipsPrivacy,
          layoutBottomPrivacy, layoutLoginPhone, layoutLoginWechat, layoutTitle, tvPrivacyText);
    }
    // id holds the last ID attempted. For example, it holds iv_close when cb_privacy was found but
    // iv_close was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
