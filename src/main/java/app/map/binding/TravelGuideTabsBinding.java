/*
 * Binds the travel_guide_tabs layout: a ConstraintLayout root with a TabLayout and a ViewPager2.
 * inflate builds the tree from Layout.travel_guide_tabs and hands it to bind. bind looks up the
 * tabs and the pager by ID and throws naming the first one missing. The root itself is stored
 * twice, as rootView and as travelGuideRoot.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.travelguide.config.AppResources.Id;
import app.travelguide.config.AppResources.Layout;

import com.google.android.material.tabs.TabLayout;

public final class TravelGuideTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout travelGuideRoot;

  @NonNull
  public final ViewPager2 viewPager;

  private TravelGuideTabsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabs,
      @NonNull ConstraintLayout travelGuideRoot, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.travelGuideRoot = travelGuideRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGuideTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelGuideTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(Layout.travel_guide_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGuideTabsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // tabs is checked before view_pager, so with both missing the message names tabs.
    missingId: {
      id = Id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds Id.tabs; this step cannot reach the missing-view
      // path, but a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout travelGuideRoot = (ConstraintLayout) rootView;

      id = Id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new TravelGuideTabsBinding((ConstraintLayout) rootView, tabs, travelGuideRoot,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
