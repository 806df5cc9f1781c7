/*
 * Binds the tab_pager layout, a RelativeLayout root holding a PagerSlidingTabStrip and a
 * ViewPager. Both inflate methods create the tree and pass it to bind. bind finds user_tabs and
 * then user_view_pager, and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;

import app.core.module.ui.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PagerSlidingTabStrip tabStrip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this; user_tabs becomes tabStrip and user_view_pager becomes viewPager.
   */
  private TabPagerBinding(@NonNull RelativeLayout rootView, @NonNull PagerSlidingTabStrip userTabs,
      @NonNull ViewPager userViewPager) {
    this.rootView = rootView;
    this.tabStrip = userTabs;
    this.viewPager = userViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is left to addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If user_tabs is missing, user_view_pager is never looked up, and id still holds user_tabs
    // for the message.
    missingId: {
      id = R.id.user_tabs;
      PagerSlidingTabStrip userTabs = rootView.findViewById(id);
      if (userTabs == null) {
        break missingId;
      }

      id = R.id.user_view_pager;
      ViewPager userViewPager = rootView.findViewById(id);
      if (userViewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both views were found.
      return new TabPagerBinding((RelativeLayout) rootView, userTabs, userViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
