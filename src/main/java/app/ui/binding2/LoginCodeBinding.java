/*
 * Holds typed references to sixteen views of the login_code layout and to its RelativeLayout root.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up each view by resource ID
 * in a fixed order and builds an instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first ID it could not find. All fields are final, so an
 * instance stays tied to the one view tree it was bound from.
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

public final class LoginCodeBinding implements ViewBinding {
  /**
   * The view that bind received, kept as a RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found under one layout ID, under a different name,
   * for example loginButton from btn_login and loginPwdButton from btn_login_pwd.
   */
  @NonNull
  public final RoundBackGround loginButton;

  @NonNull
  public final RoundBackGround loginPwdButton;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView wechatLoginIcon;

  @NonNull
  public final ImageView titleBackIcon;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final LinearLayout phoneNumLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView obtainCodeText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView registerTipsText;

  @NonNull
  public final View shadowView;

  /**
   * Private, so bind is the only way to get an instance; it copies each argument into the field at
   * the same position, such as tvCode into codeEdit.
   */
  private LoginCodeBinding(@NonNull RelativeLayout rootView, @NonNull RoundBackGround btnLogin,
      @NonNull RoundBackGround btnLoginPwd, @NonNull CheckBox cbPrivacy, @NonNull EditText etPhone,
      @NonNull ImageView ivLoginWechat, @NonNull ImageView ivTitleBack,
      @NonNull RelativeLayout layoutCode, @NonNull LinearLayout layoutPhoneNum,
      @NonNull LinearLayout layoutPrivacy, @NonNull RelativeLayout layoutTitle,
      @NonNull EditText tvCode, @NonNull TextView tvObtainCode, @NonNull TextView tvOtherText,
      @NonNull TextView tvPrivacyText, @NonNull TextView tvRegisterTips, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.loginButton = btnLogin;
    this.loginPwdButton = btnLoginPwd;
    this.privacyCheckBox = cbPrivacy;
    this.phoneEdit = etPhone;
    this.wechatLoginIcon = ivLoginWechat;
    this.titleBackIcon = ivTitleBack;
    this.codeLayout = layoutCode;
    this.phoneNumLayout = layoutPhoneNum;
    this.privacyLayout = layoutPrivacy;
    this.titleLayout = layoutTitle;
    this.codeEdit = tvCode;
    this.obtainCodeText = tvObtainCode;
    this.otherText = tvOtherText;
    this.privacyText = tvPrivacyText;
    this.registerTipsText = tvRegisterTips;
    this.shadowView = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the returned root is left detached and the caller decides where it
   * goes.
   */
  @NonNull
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only supplies layout params; addView below
    // does the attaching, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so an inflated layout that lacks a required view fails the
    // same way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static LoginCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before every lookup, so after a break it still holds the failing ID. For example,
    // if btn_login is found but btn_login_pwd is not, the later IDs are never checked and the
    // message ends with id/btn_login_pwd.
    missingId: {
      id = R.id.btn_login;
      RoundBackGround btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_pwd;
      RoundBackGround btnLoginPwd = rootView.findViewById(id);
      if (btnLoginPwd == null) {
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

      id = R.id.layout_code;
      RelativeLayout layoutCode = rootView.findViewById(id);
      if (layoutCode == null) {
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
      // The lookup result is cast to EditText on assignment, so a view of another type under
      // tv_code throws ClassCastException rather than the missing-view error.
      EditText tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_obtain_code;
      TextView tvObtainCode = rootView.findViewById(id);
      if (tvObtainCode == null) {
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

      id = R.id.tv_register_tips;
      TextView tvRegisterTips = rootView.findViewById(id);
      if (tvRegisterTips == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast to RelativeLayout last,
      // so a root of another type throws ClassCastException at this point.
      return new LoginCodeBinding((RelativeLayout) rootView, btnLogin, btnLoginPwd, cbPrivacy,
          etPhone, ivLoginWechat, ivTitleBack, layoutCode, layoutPhoneNum, layoutPrivacy,
          layoutTitle, tvCode, tvObtainCode, tvOtherText, tvPrivacyText, tvRegisterTips,
          viewShadow);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
