/*
 * Binds the farm_banner layout, a LinearLayout root holding a single BannerViewPager from the
 * bannerview library. Both inflate overloads build the tree without attaching it, attach it
 * afterwards only on request, and pass it to bind. bind requires the banner to be present and
 * otherwise throws an exception naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.zhpan.bannerview.BannerViewPager;

public final class FarmBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager farmBanner;

  private FarmBannerBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager farmBanner) {
    this.rootView = rootView;
    this.farmBanner = farmBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FarmBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With a single lookup, the only missing-view message this method can produce names
    // bvp_farm_banner.
    missingId: {
      id = AppResources.ViewIds.bvp_farm_banner;
      BannerViewPager farmBanner = rootView.findViewById(id);
      if (farmBanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails here with
      // ClassCastException.
      return new FarmBannerBinding((LinearLayout) rootView, farmBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FarmBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FarmBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call even when the caller asked to attach, so addView below
    // performs the attach exactly once.
    View root = inflater.inflate(AppResources.LayoutIds.farm_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
