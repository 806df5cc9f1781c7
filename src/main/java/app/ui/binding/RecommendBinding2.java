/*
 * Binds the recommend layout, pairing a ViewPager2 with a SwipeRefreshLayout under a
 * RelativeLayout root. Callers inflate through either overload or call bind on an existing root;
 * both paths construct the binding only inside bind, after the pager and the refresh layout have
 * been found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class RecommendBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 recommendPager;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RecommendBinding2(@NonNull RelativeLayout rootView, @NonNull ViewPager2 recommendPager,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recommendPager = recommendPager;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; the no-parent overload passes
    // false, so it never reaches that call.
    View root = inflater.inflate(AppResources.LayoutIds.recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendBinding2 bind(@NonNull View rootView) {
    int id;
    // The pager is looked up first and the refresh layout second, and id is updated before each,
    // so whichever lookup fails first determines the name in the exception.
    missingId: {
      id = AppResources.ViewIds.recommend_list;
      ViewPager2 recommendPager = rootView.findViewById(id);
      if (recommendPager == null) {
        break missingId;
      }

      id = AppResources.ViewIds.swiperefresh;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new RecommendBinding2((RelativeLayout) rootView, recommendPager, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
