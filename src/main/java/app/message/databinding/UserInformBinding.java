/*
 * Binds the user_inform resource to a holder with a LinearLayout root and a RecyclerView found by
 * rv_user_inform. inflate delegates to bind, which returns the holder when the list is present and
 * otherwise throws naming the missing id.
 */
package app.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.message.config.ResourceIds;

public final class UserInformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUserInform;

  private UserInformBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvUserInform) {
    this.rootView = rootView;
    this.rvUserInform = rvUserInform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the new view for bind; the parent only supplies
    // layout params, and attachToParent requires it to be non-null.
    View root = inflater.inflate(ResourceIds.LayoutIds.user_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInformBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.rv_user_inform;
      RecyclerView rvUserInform = (RecyclerView) rootView.findViewById(id);
      if (rvUserInform == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a LinearLayout.
      return new UserInformBinding((LinearLayout) rootView, rvUserInform);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
