/*
 * Binds the phone_login layout, rooted at a LinearLayout, to fourteen typed child fields. Those
 * are three TextViews, a Button, a CheckBox, three ImageViews, two LinearLayouts, two EditTexts, a
 * RelativeLayout and a plain View. Both inflate overloads funnel into bind, which resolves every
 * child by ID before the constructor runs, so a returned binding never holds a null view. The
 * fields are final and public, so callers reach child views directly, and only the root is read
 * through getRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

public final class PhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView clearPhoneImage;

  @NonNull
  public final ImageView emailLoginImage;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneCodeText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final View dividerLine;

  /**
   * The parameters carry ID-based names while the fields use other names, so keep the pairing
   * straight when editing. btnGetCode, a TextView, becomes codeText; editPhoneCalcel becomes
   * clearPhoneImage; ivLoginEmail becomes emailLoginImage; and viewLine becomes dividerLine. Only
   * bind calls this constructor, after every argument has been checked non-null.
   */
  private PhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetCode,
      @NonNull Button btnLogin, @NonNull CheckBox cbPrivacy, @NonNull ImageView closeLogin,
      @NonNull LinearLayout codeLayout, @NonNull EditText editCode, @NonNull EditText editPhone,
      @NonNull ImageView editPhoneCalcel, @NonNull ImageView ivLoginEmail,
      @NonNull LinearLayout layoutPrivacy, @NonNull RelativeLayout phoneLayout,
      @NonNull TextView tvPhoneCode, @NonNull TextView userAgreementTxt, @NonNull View viewLine) {
    this.rootView = rootView;
    this.codeText = btnGetCode;
    this.loginButton = btnLogin;
    this.privacyCheckBox = cbPrivacy;
    this.closeImage = closeLogin;
    this.codeLayout = codeLayout;
    this.codeEdit = editCode;
    this.phoneEdit = editPhone;
    this.clearPhoneImage = editPhoneCalcel;
    this.emailLoginImage = ivLoginEmail;
    this.privacyLayout = layoutPrivacy;
    this.phoneLayout = phoneLayout;
    this.phoneCodeText = tvPhoneCode;
    this.userAgreementText = userAgreementTxt;
    this.dividerLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from that parent without adding the view to it. The explicit addView below attaches it when
    // asked, and the return value stays the layout root.
    View root = inflater.inflate(R.layout.phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call. id still holds the
    // ID being tried, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.btn_get_code;
      TextView btnGetCode = (TextView) rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = (CheckBox) rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.close_login;
      ImageView closeLogin = (ImageView) rootView.findViewById(id);
      if (closeLogin == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = (LinearLayout) rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = (EditText) rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = (EditText) rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_phone_calcel;
      ImageView editPhoneCalcel = (ImageView) rootView.findViewById(id);
      if (editPhoneCalcel == null) {
        break missingId;
      }

      id = R.id.iv_login_email;
      ImageView ivLoginEmail = (ImageView) rootView.findViewById(id);
      if (ivLoginEmail == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      LinearLayout layoutPrivacy = (LinearLayout) rootView.findViewById(id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = (RelativeLayout) rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = (TextView) rootView.findViewById(id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.user_agreement_txt;
      TextView userAgreementTxt = (TextView) rootView.findViewById(id);
      if (userAgreementTxt == null) {
        break missingId;
      }

      id = R.id.view_line;
      // This view is kept as a plain View with no cast, so any widget class declared under
      // view_line is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root itself is cast, so bind only accepts a view whose top element is a LinearLayout.
      // The fourteen children may sit at any depth, because findViewById searches the whole
      // subtree.
      return new PhoneLoginBinding((LinearLayout) rootView, btnGetCode, btnLogin, cbPrivacy,
          closeLogin, codeLayout, editCode, editPhone, editPhoneCalcel, ivLoginEmail, layoutPrivacy,
          phoneLayout, tvPhoneCode, userAgreementTxt, viewLine);
    }
    // getResourceName returns the full package:type/entry form. For example, a layout lacking
    // edit_code produces a message ending in id/edit_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
