/*
 * Binds the user_edit_bar layout: a LinearLayout root with btn_sure as sureButton and
 * user_edit_back as backButton. inflate creates the tree and passes it to bind. bind looks up both
 * IDs in that order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvatro.comp.ui.base.view.RoundBackGround;

import app.core.module.ui.R;

public final class UserEditBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundBackGround sureButton;

  /**
   * user_edit_back is an ImageButton here, while the user_edit_profile binding looks up the same
   * ID as an ImageView; each binding searches only its own view tree.
   */
  @NonNull
  public final ImageButton backButton;

  private UserEditBarBinding(@NonNull LinearLayout rootView, @NonNull RoundBackGround btnSure,
      @NonNull ImageButton userEditBack) {
    this.rootView = rootView;
    this.sureButton = btnSure;
    this.backButton = userEditBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; addView attaches the root afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_edit_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEditBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id keeps the ID of the current lookup, so a missing btn_sure is reported without ever
    // searching for user_edit_back.
    missingId: {
      id = R.id.btn_sure;
      RoundBackGround btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.user_edit_back;
      ImageButton userEditBack = rootView.findViewById(id);
      if (userEditBack == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed.
      return new UserEditBarBinding((LinearLayout) rootView, btnSure, userEditBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
