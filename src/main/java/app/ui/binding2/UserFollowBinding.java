/*
 * Binds the user_follow layout to the same child types as the fans binding: a LinearLayout root
 * with an ImageView, a RecyclerView and a SpringView, here exposed as backImage, userList and
 * followRefresh. inflate creates the tree and delegates to bind. bind finds the three children in
 * order and either returns a complete binding or throws, naming the missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.liaoinstan.springview.widget.SpringView;

import app.ui.R;

public final class UserFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final SpringView followRefresh;

  /**
   * rvUserList is stored as userList and svUserFollow as followRefresh.
   */
  private UserFollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleBack,
      @NonNull RecyclerView rvUserList, @NonNull SpringView svUserFollow) {
    this.rootView = rootView;
    this.backImage = ivTitleBack;
    this.userList = rvUserList;
    this.followRefresh = svUserFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFollowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block exits on the first null lookup. For example, if rv_user_list is absent, id
    // still holds that ID and sv_user_follow is never searched.
    missingId: {
      id = R.id.iv_title_back;
      ImageView ivTitleBack = (ImageView) rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = (RecyclerView) rootView.findViewById(id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.sv_user_follow;
      SpringView svUserFollow = (SpringView) rootView.findViewById(id);
      if (svUserFollow == null) {
        break missingId;
      }

      // Casting the root means the top element of user_follow must be a LinearLayout.
      return new UserFollowBinding((LinearLayout) rootView, ivTitleBack, rvUserList, svUserFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
