/*
 * Collects the ten views of a page layout rooted at a RelativeLayout into one immutable object,
 * among them a SlidingTabLayout, a ViewPager, a CircleUploadProgressBar and two RoundBackGround
 * views. inflate inflates the root, attaches it only on request and defers to bind. bind looks up
 * each child by id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that carries that id's resource name. Callers then reach the views through
 * the public fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.tablayout.SlidingTabLayout;
import com.calvatro.comp.ui.base.view.CircleUploadProgressBar;
import com.calvatro.comp.ui.base.view.RoundBackGround;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecommendPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundBackGround btnCancelUpload;

  @NonNull
  public final RoundBackGround btnResumeUpload;

  /**
   * Refers to the same object as the root, because bind fills it by casting rootView rather than
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivIndexSearch;

  @NonNull
  public final RoundedImageView ivVideoCover;

  @NonNull
  public final RelativeLayout layoutPublish;

  @NonNull
  public final CircleUploadProgressBar pbPublishProgress;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final ViewPager vpRecPage;

  private RecommendPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundBackGround btnCancelUpload, @NonNull RoundBackGround btnResumeUpload,
      @NonNull RelativeLayout container, @NonNull ImageView ivCamera,
      @NonNull ImageView ivIndexSearch, @NonNull RoundedImageView ivVideoCover,
      @NonNull RelativeLayout layoutPublish, @NonNull CircleUploadProgressBar pbPublishProgress,
      @NonNull SlidingTabLayout stlTab, @NonNull ViewPager vpRecPage) {
    this.rootView = rootView;
    this.btnCancelUpload = btnCancelUpload;
    this.btnResumeUpload = btnResumeUpload;
    this.container = container;
    this.ivCamera = ivCamera;
    this.ivIndexSearch = ivIndexSearch;
    this.ivVideoCover = ivVideoCover;
    this.layoutPublish = layoutPublish;
    this.pbPublishProgress = pbPublishProgress;
    this.stlTab = stlTab;
    this.vpRecPage = vpRecPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are created, and attachToRoot stays
    // false so the addView below is the single attach path. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(AppResources.LayoutIds.a1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in a fixed order and the first null wins, so if both the tab strip and the pager
    // are absent, only the tab strip's id is reported.
    missingId: {
      id = AppResources.ViewIds.t1;
      RoundBackGround btnCancelUpload = rootView.findViewById(id);
      if (btnCancelUpload == null) {
        break missingId;
      }

      id = AppResources.ViewIds.w1;
      RoundBackGround btnResumeUpload = rootView.findViewById(id);
      if (btnResumeUpload == null) {
        break missingId;
      }

      // This is not a lookup, so it cannot fail as null; a root that is not a RelativeLayout
      // throws ClassCastException here, before the later lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

      id = AppResources.ViewIds.l6;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = AppResources.ViewIds.B6;
      ImageView ivIndexSearch = rootView.findViewById(id);
      if (ivIndexSearch == null) {
        break missingId;
      }

      id = AppResources.ViewIds.W6;
      RoundedImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = AppResources.ViewIds.C7;
      RelativeLayout layoutPublish = rootView.findViewById(id);
      if (layoutPublish == null) {
        break missingId;
      }

      id = AppResources.ViewIds.Z9;
      CircleUploadProgressBar pbPublishProgress = rootView.findViewById(id);
      if (pbPublishProgress == null) {
        break missingId;
      }

      id = AppResources.ViewIds.Cc;
      SlidingTabLayout stlTab = rootView.findViewById(id);
      if (stlTab == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mh;
      ViewPager vpRecPage = rootView.findViewById(id);
      if (vpRecPage == null) {
        break missingId;
      }

      return new RecommendPageBinding((RelativeLayout) rootView, btnCancelUpload, btnResumeUpload,
          container, ivCamera, ivIndexSearch, ivVideoCover, layoutPublish, pbPublishProgress,
          stlTab, vpRecPage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
