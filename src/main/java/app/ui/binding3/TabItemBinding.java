/*
 * Builds a view binding for the tab_item layout: it inflates the layout and binds a MsgView and a
 * title TextView, looked up in that order. It throws a NullPointerException naming the resource ID
 * of the first one that is missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.base.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calvatro.comp.ui.base.tablayout.widget.MsgView;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MsgView msgTip;

  @NonNull
  public final TextView tabTitle;

  private TabItemBinding(@NonNull RelativeLayout rootView, @NonNull MsgView rtvMsgTip,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.msgTip = rtvMsgTip;
    this.tabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added via addView only on request; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips construction and leaves id at the failed lookup, which the
    // error path reports.
    missingId: {
      id = R.id.rtv_msg_tip;
      MsgView msgTip = rootView.findViewById(id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TabItemBinding((RelativeLayout) rootView, msgTip, tabTitle);
    }
    // Example: if rtv_msg_tip is missing, tv_tab_title is never looked up and the message names
    // rtv_msg_tip's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
