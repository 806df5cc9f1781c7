/*
 * Binds the recommend layout, whose root is a FrameLayout rather than a RelativeLayout, holding a
 * ViewPager2 and a SwipeRefreshLayout. bind finds both by ID and fails with a NullPointerException
 * naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.feed.inject.AppResources;

public final class RecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with ID recommend_list, which is passed to the constructor as
   * recommendList.
   */
  @NonNull
  public final ViewPager2 recommendPager;

  /**
   * Filled from the view with ID swiperefresh.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  private RecommendBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 recommendList,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.recommendPager = recommendList;
    this.refresh = swiperefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added separately below when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(AppResources.LayoutIds.recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = AppResources.ViewIds.recommend_list;
      ViewPager2 recommendPager = rootView.findViewById(id);
      if (recommendPager == null) {
        break missingId;
      }

      id = AppResources.ViewIds.swiperefresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a FrameLayout, even when both
      // children exist.
      return new RecommendBinding((FrameLayout) rootView, recommendPager, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
