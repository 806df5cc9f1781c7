/*
 * Binds the message_tabs resource to a SlidingTabLayout and a ViewPager under a LinearLayout root.
 * inflate delegates to bind. bind looks up stl_msg_tab then vp_message_page and throws
 * NullPointerException naming the first one missing, so a returned holder has both fields set.
 */
package app.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.message.config.ResourceIds;

import com.calvatro.comp.ui.base.tablayout.SlidingTabLayout;

public final class MessageTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters keep the id-based names while the public fields are slidingTabLayout and viewPager,
   * so callers reach the views by the field names, not the ids.
   */
  private MessageTabsBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout stlMsgTab, @NonNull ViewPager vpMessagePage) {
    this.rootView = rootView;
    this.slidingTabLayout = stlMsgTab;
    this.viewPager = vpMessagePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated view rather than the parent;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(ResourceIds.LayoutIds.message_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTabsBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that was not found.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.stl_msg_tab;
      SlidingTabLayout stlMsgTab = (SlidingTabLayout) rootView.findViewById(id);
      if (stlMsgTab == null) {
        break missingId;
      }

      // Reached only after stl_msg_tab was found; if vp_message_page is missing, id keeps this
      // value for the error.
      id = ResourceIds.ViewIds.vp_message_page;
      ViewPager vpMessagePage = (ViewPager) rootView.findViewById(id);
      if (vpMessagePage == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here.
      return new MessageTabsBinding((LinearLayout) rootView, stlMsgTab, vpMessagePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
