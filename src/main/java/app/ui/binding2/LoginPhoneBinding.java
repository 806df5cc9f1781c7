/*
 * Holds typed references to twelve views of the login_phone layout and to its RelativeLayout root.
 * Both inflate methods create the view tree and hand it to bind. bind looks up every ID in order
 * and either builds the instance or throws a NullPointerException for the first ID it could not
 * find. Unlike login_code, it has no lookups for btn_login_pwd, layout_code, tv_obtain_code or
 * tv_register_tips, so a login_phone layout without those views still binds.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvatro.comp.ui.base.view.RoundBackGround;

import app.core.module.ui.R;

public final class LoginPhoneBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a RelativeLayout and returned as is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundBackGround loginButton;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView wechatLoginIcon;

  @NonNull
  public final ImageView titleBackIcon;

  @NonNull
  public final LinearLayout phoneNumLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Bound from tv_code as an EditText, as in the login_code binding. The other fields are also
   * renamed from their IDs, such as phoneEdit from et_phone.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final View shadowView;

  /**
   * Private and reached only from bind. The arguments arrive in the same order as the lookups, and
   * swapping two arguments of the same type here would still compile but wire the wrong view.
   */
  private LoginPhoneBinding(@NonNull RelativeLayout rootView, @NonNull RoundBackGround btnLogin,
      @NonNull CheckBox cbPrivacy, @NonNull EditText etPhone, @NonNull ImageView ivLoginWechat,
      @NonNull ImageView ivTitleBack, @NonNull LinearLayout layoutPhoneNum,
      @NonNull LinearLayout layoutPrivacy, @NonNull RelativeLayout layoutTitle,
      @NonNull EditText tvCode, @NonNull TextView tvOtherText, @NonNull TextView tvPrivacyText,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.loginButton = btnLogin;
    this.privacyCheckBox = cbPrivacy;
    this.phoneEdit = etPhone;
    this.wechatLoginIcon = ivLoginWechat;
    this.titleBackIcon = ivTitleBack;
    this.phoneNumLayout = layoutPhoneNum;
    this.privacyLayout = layoutPrivacy;
    this.titleLayout = layoutTitle;
    this.codeEdit = tvCode;
    this.otherText = tvOtherText;
    this.privacyText = tvPrivacyText;
    this.shadowView = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root is detached and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params at inflation. addView attaches the
    // root afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing ID there. If et_phone
    // is absent, btn_login and cb_privacy pass, the remaining nine IDs are skipped, and the
    // message ends in id/et_phone.
    missingId: {
      id = R.id.btn_login;
      RoundBackGround btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_login_wechat;
      ImageView ivLoginWechat = rootView.findViewById(id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.layout_phone_num;
      LinearLayout layoutPhoneNum = rootView.findViewById(id);
      if (layoutPhoneNum == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      LinearLayout layoutPrivacy = rootView.findViewById(id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_code;
      EditText tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_other_text;
      TextView tvOtherText = rootView.findViewById(id);
      if (tvOtherText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_text;
      TextView tvPrivacyText = rootView.findViewById(id);
      if (tvPrivacyText == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only once all twelve views were found; the RelativeLayout cast of the root comes
      // last and throws ClassCastException for any other root type.
      return new LoginPhoneBinding((RelativeLayout) rootView, btnLogin, cbPrivacy, etPhone,
          ivLoginWechat, ivTitleBack, layoutPhoneNum, layoutPrivacy, layoutTitle, tvCode, tvOtherText,
          tvPrivacyText, viewShadow);
    }
    // Converts the failing numeric ID into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
