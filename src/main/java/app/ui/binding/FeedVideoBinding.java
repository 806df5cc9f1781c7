/*
 * Binds the feed_video layout: a RelativeLayout root holding an ImageView and a ViewPager2, each
 * reached through a public final field. inflate creates the tree and hands its root to bind, which
 * resolves both children or throws naming the one it could not find.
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
import androidx.viewpager2.widget.ViewPager2;

import app.feed.inject.AppResources;

public final class FeedVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackFinish;

  /**
   * Typed as the AndroidX ViewPager2, so the layout must declare that class for the implicit cast
   * in bind to succeed.
   */
  @NonNull
  public final ViewPager2 vpFeedVideo;

  private FeedVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackFinish,
      @NonNull ViewPager2 vpFeedVideo) {
    this.rootView = rootView;
    this.ivBackFinish = ivBackFinish;
    this.vpFeedVideo = vpFeedVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutIds.feed_video, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = AppResources.ViewIds.iv_back_finish;
      ImageView ivBackFinish = rootView.findViewById(id);
      if (ivBackFinish == null) {
        break missingId;
      }

      id = AppResources.ViewIds.vp_feed_video;
      ViewPager2 vpFeedVideo = rootView.findViewById(id);
      if (vpFeedVideo == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, and the root itself must be a RelativeLayout for
      // the cast.
      return new FeedVideoBinding((RelativeLayout) rootView, ivBackFinish, vpFeedVideo);
    }
    // If vp_feed_video is missing, id holds that ID here even though iv_back_finish was found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
