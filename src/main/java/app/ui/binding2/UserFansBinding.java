/*
 * Binds the user_fans layout, a LinearLayout root with an ImageView, a RecyclerView and a
 * SpringView, exposed as backImage, fansList and fansRefresh. Both inflate overloads delegate to
 * bind. bind finds the three children in order and, rather than returning a partial binding,
 * throws naming the first absent ID.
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

public final class UserFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView fansList;

  @NonNull
  public final SpringView fansRefresh;

  /**
   * ivTitleBack, rvFansList and svUserFans map to backImage, fansList and fansRefresh.
   */
  private UserFansBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleBack,
      @NonNull RecyclerView rvFansList, @NonNull SpringView svUserFans) {
    this.rootView = rootView;
    this.backImage = ivTitleBack;
    this.fansList = rvFansList;
    this.fansRefresh = svUserFans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFansBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // iv_title_back is also bound by the follow binding. The lookups stay separate because each
      // bind searches only its own rootView.
      id = R.id.iv_title_back;
      ImageView ivTitleBack = (ImageView) rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.rv_fans_list;
      // rv_fans_list must be a RecyclerView. This binding sets no adapter or layout manager,
      // leaving that to the caller.
      RecyclerView rvFansList = (RecyclerView) rootView.findViewById(id);
      if (rvFansList == null) {
        break missingId;
      }

      id = R.id.sv_user_fans;
      // The cast requires sv_user_fans to be declared as the imported SpringView class or a
      // subclass of it.
      SpringView svUserFans = (SpringView) rootView.findViewById(id);
      if (svUserFans == null) {
        break missingId;
      }

      return new UserFansBinding((LinearLayout) rootView, ivTitleBack, rvFansList, svUserFans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
