/*
 * Binds a list item whose root is a RelativeLayout containing a RoundedImageView, an ImageView, a
 * RoundBackGround and two TextViews. The inflate overloads inflate the layout without attaching,
 * attach it to the parent only when asked, and pass the root to bind. bind looks the five children
 * up in a fixed order and, at the first one missing, throws a NullPointerException carrying that
 * id's resource name; otherwise it builds the binding with all five.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.view.RoundBackGround;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserFollowItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type directly and bind requires the root to
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView userPhoto;

  @NonNull
  public final ImageView userTag;

  @NonNull
  public final RoundBackGround followUser;

  @NonNull
  public final TextView userFans;

  @NonNull
  public final TextView userName;

  private UserFollowItemBinding(@NonNull RelativeLayout rootView,
    @NonNull RoundedImageView ivUserPhoto, @NonNull ImageView ivUserTag,
    @NonNull RoundBackGround rbgFollowUser, @NonNull TextView tvUserFans,
    @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.userPhoto = ivUserPhoto;
    this.userTag = ivUserTag;
    this.followUser = rbgFollowUser;
    this.userFans = tvUserFans;
    this.userName = tvUserName;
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
    // Inflating with the parent but attachToRoot false gives the root layout params from the
    // parent and still returns the root itself, which bind relies on.
    View root = inflater.inflate(AppResources.LayoutIds.user_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFollowItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it below.
    int id;
    missingId: {
      id = AppResources.ViewIds.iv_user_photo;
      // The found view is cast to the declared type of the local variable, so a view with this id
      // but of another class throws ClassCastException rather than being reported as missing.
      RoundedImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_user_tag;
      ImageView ivUserTag = rootView.findViewById(id);
      if (ivUserTag == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rbg_follow_user;
      RoundBackGround rbgFollowUser = rootView.findViewById(id);
      if (rbgFollowUser == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_user_fans;
      TextView tvUserFans = rootView.findViewById(id);
      if (tvUserFans == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new UserFollowItemBinding((RelativeLayout) rootView, ivUserPhoto, ivUserTag,
          rbgFollowUser, tvUserFans, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
