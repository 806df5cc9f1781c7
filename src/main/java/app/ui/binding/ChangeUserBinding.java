/*
 * Wraps the change_user layout, whose root must be a LinearLayout, and exposes the one required
 * text view beneath it. Both inflate overloads end in bind, which looks the view up by resource
 * ID. bind either returns a fully populated binding or throws an exception that names the missing
 * view, so a caller never gets a binding with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class ChangeUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeUser;

  private ChangeUserBinding(@NonNull LinearLayout rootView, @NonNull TextView changeUser) {
    this.rootView = rootView;
    this.changeUser = changeUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeUserBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id before the null check, so an early exit leaves id holding
    // the ID that failed; only a successful lookup reaches the return.
    missingId: {
      id = AppResources.ViewIds.tv_change_user;
      TextView changeUser = rootView.findViewById(id);
      if (changeUser == null) {
        break missingId;
      }

      return new ChangeUserBinding((LinearLayout) rootView, changeUser);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message says which view is absent rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChangeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from the parent without adding it; the add happens just below, and only when the
    // caller asks.
    View root = inflater.inflate(AppResources.LayoutIds.change_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
