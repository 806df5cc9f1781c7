/*
 * Binds a tab item layout: a RelativeLayout root with a tab icon, a container LinearLayout, a
 * MsgView tip and a title label. Inflation runs through bind, which resolves the four children by
 * their IDs. It then stores them under different field names: iv_tab_icon becomes tabIcon, ll_tap
 * becomes tabContainer, rtv_msg_tip becomes msgTip and tv_tab_title becomes tabTitle.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.base.R;
import com.calvatro.comp.ui.base.tablayout.widget.MsgView;

public final class TabItemBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final TextView tabTitle;

  private TabItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull LinearLayout llTap, @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tabIcon = ivTabIcon;
    this.tabContainer = llTap;
    this.msgTip = rtvMsgTip;
    this.tabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }
      id = R.id.ll_tap;
      LinearLayout llTap = rootView.findViewById(id);
      if (llTap == null) {
        break missingId;
      }
      // Must be a MsgView; another widget type under rtv_msg_tip fails with a ClassCastException
      // rather than a missing-view error.
      id = R.id.rtv_msg_tip;
      MsgView rtvMsgTip = rootView.findViewById(id);
      if (rtvMsgTip == null) {
        break missingId;
      }
      id = R.id.tv_tab_title;
      TextView tvTabTitle = rootView.findViewById(id);
      if (tvTabTitle == null) {
        break missingId;
      }
      // Constructor arguments follow the lookup order, so reordering the lookups without matching
      // the call would put views in the wrong fields.
      return new TabItemBinding2((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip, tvTabTitle);
    }
    // Only a failed lookup gets here, and id names that view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
