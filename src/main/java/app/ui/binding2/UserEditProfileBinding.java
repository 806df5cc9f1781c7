/*
 * Holds typed references to twenty-three views of the user_edit_profile layout under a
 * LinearLayout root. Both inflate methods build the tree and call bind. bind checks the IDs in
 * alphabetical order, the tv_ IDs first and then the user_edit_ IDs, where each row's text ID is
 * followed by its _lin or _lear container. The first ID not found ends the lookups and is reported
 * in a NullPointerException. An instance therefore exists only for a fully matched tree, and its
 * final fields keep those exact views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.core.module.ui.R;

public final class UserEditProfileBinding implements ViewBinding {
  /**
   * The view that bind was given, kept as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven fields from locationText to descText come from the tv_ IDs, for example
   * nickTitleText from tv_nick_title and descText from tv_user_des.
   */
  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nickTitleText;

  @NonNull
  public final TextView phoneNumText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView uidText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView descText;

  /**
   * Bound from user_edit_back as an ImageView; the user_edit_bar binding types that same ID as an
   * ImageButton.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView editBirthdayText;

  /**
   * Bound from user_edit_birthday_lin, while the other row containers use the _lear suffix, such
   * as descLayout from user_edit_des_lear. Both spellings must exist in the layout exactly as
   * written.
   */
  @NonNull
  public final LinearLayout birthdayLayout;

  @NonNull
  public final TextView editDescText;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView editIdText;

  @NonNull
  public final LinearLayout idLayout;

  /**
   * Bound from user_edit_img and typed as RoundedImageView, the only view here of a library type.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView editLocationText;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView editNickText;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final TextView editPhoneText;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView editSexText;

  @NonNull
  public final LinearLayout sexLayout;

  /**
   * Private and called only by bind. The 24 arguments come in lookup order and many share a type,
   * so swapping two TextView or LinearLayout arguments still compiles but binds the wrong views.
   */
  private UserEditProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocation,
      @NonNull TextView tvNickTitle, @NonNull TextView tvPhoneNum, @NonNull TextView tvSex,
      @NonNull TextView tvUid, @NonNull TextView tvUserBirthday, @NonNull TextView tvUserDes,
      @NonNull ImageView userEditBack, @NonNull TextView userEditBirthday,
      @NonNull LinearLayout userEditBirthdayLin, @NonNull TextView userEditDes,
      @NonNull LinearLayout userEditDesLear, @NonNull TextView userEditId,
      @NonNull LinearLayout userEditIdLear, @NonNull RoundedImageView userEditImg,
      @NonNull TextView userEditLocation, @NonNull LinearLayout userEditLocationLear,
      @NonNull TextView userEditNick, @NonNull LinearLayout userEditNickLear,
      @NonNull TextView userEditPhone, @NonNull LinearLayout userEditPhoneLear,
      @NonNull TextView userEditSex, @NonNull LinearLayout userEditSexLear) {
    this.rootView = rootView;
    this.locationText = tvLocation;
    this.nickTitleText = tvNickTitle;
    this.phoneNumText = tvPhoneNum;
    this.sexText = tvSex;
    this.uidText = tvUid;
    this.birthdayText = tvUserBirthday;
    this.descText = tvUserDes;
    this.backIcon = userEditBack;
    this.editBirthdayText = userEditBirthday;
    this.birthdayLayout = userEditBirthdayLin;
    this.editDescText = userEditDes;
    this.descLayout = userEditDesLear;
    this.editIdText = userEditId;
    this.idLayout = userEditIdLear;
    this.avatarImage = userEditImg;
    this.editLocationText = userEditLocation;
    this.locationLayout = userEditLocationLear;
    this.editNickText = userEditNick;
    this.nickLayout = userEditNickLear;
    this.editPhoneText = userEditPhone;
    this.phoneLayout = userEditPhoneLear;
    this.editSexText = userEditSex;
    this.sexLayout = userEditSexLear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent only provides layout
    // params, and addView below attaches the root, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.user_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an incomplete layout throws here too.
    return bind(root);
  }

  @NonNull
  public static UserEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is assigned before each findViewById, a break leaves the failing ID in it. If
    // tv_uid is missing, the four tv_ lookups before it pass, the eighteen after it are skipped,
    // and the message ends in id/tv_uid.
    missingId: {
      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nick_title;
      TextView tvNickTitle = rootView.findViewById(id);
      if (tvNickTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = rootView.findViewById(id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_user_birthday;
      TextView tvUserBirthday = rootView.findViewById(id);
      if (tvUserBirthday == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = rootView.findViewById(id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.user_edit_back;
      // A view under user_edit_back that is not an ImageView throws ClassCastException on this
      // assignment instead of reaching the missing-view error.
      ImageView userEditBack = rootView.findViewById(id);
      if (userEditBack == null) {
        break missingId;
      }

      id = R.id.user_edit_birthday;
      TextView userEditBirthday = rootView.findViewById(id);
      if (userEditBirthday == null) {
        break missingId;
      }

      id = R.id.user_edit_birthday_lin;
      LinearLayout userEditBirthdayLin = rootView.findViewById(id);
      if (userEditBirthdayLin == null) {
        break missingId;
      }

      id = R.id.user_edit_des;
      TextView userEditDes = rootView.findViewById(id);
      if (userEditDes == null) {
        break missingId;
      }

      id = R.id.user_edit_des_lear;
      LinearLayout userEditDesLear = rootView.findViewById(id);
      if (userEditDesLear == null) {
        break missingId;
      }

      id = R.id.user_edit_id;
      TextView userEditId = rootView.findViewById(id);
      if (userEditId == null) {
        break missingId;
      }

      id = R.id.user_edit_id_lear;
      LinearLayout userEditIdLear = rootView.findViewById(id);
      if (userEditIdLear == null) {
        break missingId;
      }

      id = R.id.user_edit_img;
      // In the same way, a view of another type under user_edit_img fails with ClassCastException
      // here.
      RoundedImageView userEditImg = rootView.findViewById(id);
      if (userEditImg == null) {
        break missingId;
      }

      id = R.id.user_edit_location;
      TextView userEditLocation = rootView.findViewById(id);
      if (userEditLocation == null) {
        break missingId;
      }

      id = R.id.user_edit_location_lear;
      LinearLayout userEditLocationLear = rootView.findViewById(id);
      if (userEditLocationLear == null) {
        break missingId;
      }

      id = R.id.user_edit_nick;
      TextView userEditNick = rootView.findViewById(id);
      if (userEditNick == null) {
        break missingId;
      }

      id = R.id.user_edit_nick_lear;
      LinearLayout userEditNickLear = rootView.findViewById(id);
      if (userEditNickLear == null) {
        break missingId;
      }

      id = R.id.user_edit_phone;
      TextView userEditPhone = rootView.findViewById(id);
      if (userEditPhone == null) {
        break missingId;
      }

      id = R.id.user_edit_phone_lear;
      LinearLayout userEditPhoneLear = rootView.findViewById(id);
      if (userEditPhoneLear == null) {
        break missingId;
      }

      id = R.id.user_edit_sex;
      TextView userEditSex = rootView.findViewById(id);
      if (userEditSex == null) {
        break missingId;
      }

      id = R.id.user_edit_sex_lear;
      LinearLayout userEditSexLear = rootView.findViewById(id);
      if (userEditSexLear == null) {
        break missingId;
      }

      // Runs only when all twenty-three IDs resolved; the LinearLayout cast of the root comes
      // last, after every lookup.
      return new UserEditProfileBinding((LinearLayout) rootView, tvLocation, tvNickTitle, tvPhoneNum,
          tvSex, tvUid, tvUserBirthday, tvUserDes, userEditBack, userEditBirthday, userEditBirthdayLin,
          userEditDes, userEditDesLear, userEditId, userEditIdLear, userEditImg, userEditLocation,
          userEditLocationLear, userEditNick, userEditNickLear, userEditPhone, userEditPhoneLear,
          userEditSex, userEditSexLear);
    }
    // getResourceName yields the package:type/entry name of the failing ID, which the exception
    // message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
