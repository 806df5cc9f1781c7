/*
 * Exposes the seven TextView rows of the settings2 layout (account, contract, edit user, logout,
 * privacy, share, user protocol) as final fields under a LinearLayout root. Callers either inflate
 * the layout through the inflate overloads or pass an existing root to bind; both paths end in
 * bind, which resolves every id and throws if any row is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.R;

public final class SettingsBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvEditUser;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserProtocol;

  private SettingsBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvAccount,
      @NonNull TextView tvContract, @NonNull TextView tvEditUser, @NonNull TextView tvLogout,
      @NonNull TextView tvPrivacy, @NonNull TextView tvShare, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvContract = tvContract;
    this.tvEditUser = tvEditUser;
    this.tvLogout = tvLogout;
    this.tvPrivacy = tvPrivacy;
    this.tvShare = tvShare;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, which still uses parent
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.settings2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step records its id before the lookup, so on a miss the break leaves id pointing at the
    // failing view; with tv_logout and tv_share both absent, the message names tv_logout.
    missingId: {
      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_edit_user;
      TextView tvEditUser = rootView.findViewById(id);
      if (tvEditUser == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new SettingsBinding2((LinearLayout) rootView, tvAccount, tvContract, tvEditUser,
          tvLogout, tvPrivacy, tvShare, tvUserProtocol);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
