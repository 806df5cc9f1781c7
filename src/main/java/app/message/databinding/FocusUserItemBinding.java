/*
 * Binds the focus_user_item resource, a RelativeLayout root with one ImageView and three
 * TextViews, to final fields. inflate delegates to bind. bind checks the four ids in field order
 * and either returns a holder whose fields are all non-null or throws naming the first id it could
 * not find.
 */
package app.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.message.config.ResourceIds;

public final class FocusUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final TextView tvFocusUser;

  @NonNull
  public final TextView tvInformType;

  @NonNull
  public final TextView tvUserName;

  private FocusUserItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUserHeader,
      @NonNull TextView tvFocusUser, @NonNull TextView tvInformType,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHeader = ivUserHeader;
    this.tvFocusUser = tvFocusUser;
    this.tvInformType = tvInformType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root, not the parent, goes to bind; the
    // parent, when given, still shapes its layout params. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(ResourceIds.LayoutIds.focus_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusUserItemBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that was not found.
    int id;
    // Order matters only for reporting. With both tv_focus_user and tv_user_name absent, the break
    // happens at tv_focus_user, and that is the only name in the message.
    missingId: {
      id = ResourceIds.ViewIds.iv_user_header;
      ImageView ivUserHeader = (ImageView) rootView.findViewById(id);
      if (ivUserHeader == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_focus_user;
      TextView tvFocusUser = (TextView) rootView.findViewById(id);
      if (tvFocusUser == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_inform_type;
      TextView tvInformType = (TextView) rootView.findViewById(id);
      if (tvInformType == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a RelativeLayout.
      return new FocusUserItemBinding((RelativeLayout) rootView, ivUserHeader, tvFocusUser,
          tvInformType, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
