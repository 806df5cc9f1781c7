/*
 * Binds the splash_ad layout to typed fields: a RelativeLayout root with an ad image, a logo, an
 * inner ad layout and three text views. inflate creates the view detached, adds it to the parent
 * on request, and delegates to bind. bind resolves the six children in declaration order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.feature.home.main.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding holding the views in the layout {@code splash_ad}.
 *
 * <p>To get an instance, use the inflate or bind methods, as appropriate.
 */
public final class SplashAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RelativeLayout layoutAd;

  @NonNull
  public final TextView tvAdTimes;

  @NonNull
  public final TextView tvAdType;

  @NonNull
  public final TextView tvGoAdDetail;

  private SplashAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivLogo, @NonNull RelativeLayout layoutAd, @NonNull TextView tvAdTimes,
      @NonNull TextView tvAdType, @NonNull TextView tvGoAdDetail) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivLogo = ivLogo;
    this.layoutAd = layoutAd;
    this.tvAdTimes = tvAdTimes;
    this.tvAdType = tvAdType;
    this.tvGoAdDetail = tvGoAdDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view the layout root; attaching through the
    // inflater would return the parent instead and break the root cast in bind.
    View view = inflater.inflate(R.layout.splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SplashAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so after a break id names exactly the failed
    // child. For example, a missing tv_ad_type stops the block after four successful lookups, and
    // tv_go_ad_detail is never searched.
    missingId: {
      id = R.id.iv_ad;
      // findViewById searches the whole subtree, so these views can sit inside layoutAd rather
      // than directly under the root.
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      RelativeLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_times;
      TextView tvAdTimes = rootView.findViewById(id);
      if (tvAdTimes == null) {
        break missingId;
      }

      id = R.id.tv_ad_type;
      TextView tvAdType = rootView.findViewById(id);
      if (tvAdType == null) {
        break missingId;
      }

      id = R.id.tv_go_ad_detail;
      TextView tvGoAdDetail = rootView.findViewById(id);
      if (tvGoAdDetail == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new SplashAdBinding((RelativeLayout) rootView, ivAd, ivLogo, layoutAd, tvAdTimes,
          tvAdType, tvGoAdDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
