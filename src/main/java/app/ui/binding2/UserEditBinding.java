/*
 * Binds the user_edit layout: a LinearLayout root with a RoundBackGround view exposed as
 * sureButton and an ImageButton exposed as editBackButton. inflate always ends in bind, and bind
 * constructs the binding only after both lookups return non-null.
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

import app.ui.R;

public final class UserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundBackGround sureButton;

  @NonNull
  public final ImageButton editBackButton;

  /**
   * btnSure is stored as sureButton and userEditBack as editBackButton.
   */
  private UserEditBinding(@NonNull LinearLayout rootView, @NonNull RoundBackGround btnSure,
      @NonNull ImageButton userEditBack) {
    this.rootView = rootView;
    this.sureButton = btnSure;
    this.editBackButton = userEditBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_edit, parent, false);
    // Attaching happens after inflation, so the binding's root is the new view whether or not it
    // was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_sure;
      // The cast ties btn_sure to the imported RoundBackGround class. Declaring it as another view
      // type in the layout makes this line fail with ClassCastException.
      RoundBackGround btnSure = (RoundBackGround) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.user_edit_back;
      ImageButton userEditBack = (ImageButton) rootView.findViewById(id);
      if (userEditBack == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded, and the root must itself be a
      // LinearLayout for the cast to succeed.
      return new UserEditBinding((LinearLayout) rootView, btnSure, userEditBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
