/*
 * Binds the user_follow_item layout: under a RelativeLayout root it looks up one RoundedImageView,
 * one RoundBackGround and two TextViews by id and keeps them as final fields. The inflate
 * overloads hand their root to bind, which checks each id in turn and either builds the binding or
 * throws naming the first missing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.R;
import com.calvatro.comp.ui.base.view.RoundBackGround;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserFollowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivUserPhoto;

  @NonNull
  public final RoundBackGround rbgFollowUser;

  @NonNull
  public final TextView tvUserFans;

  @NonNull
  public final TextView tvUserName;

  private UserFollowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivUserPhoto, @NonNull RoundBackGround rbgFollowUser,
      @NonNull TextView tvUserFans, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.rbgFollowUser = rbgFollowUser;
    this.tvUserFans = tvUserFans;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container without attaching
    // the root; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFollowItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is photo, follow, fans, name; if only tv_user_name is missing, the three earlier
    // lookups succeed and id ends at tv_user_name.
    missingId: {
      id = R.id.iv_user_photo;
      RoundedImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.rbg_follow_user;
      // findViewById is generic, so its result is cast to RoundBackGround here; a view with this
      // id of another type throws ClassCastException.
      RoundBackGround rbgFollowUser = rootView.findViewById(id);
      if (rbgFollowUser == null) {
        break missingId;
      }

      id = R.id.tv_user_fans;
      TextView tvUserFans = rootView.findViewById(id);
      if (tvUserFans == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root.
      return new UserFollowItemBinding((RelativeLayout) rootView, ivUserPhoto, rbgFollowUser,
          tvUserFans, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
