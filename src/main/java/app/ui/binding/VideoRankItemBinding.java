/*
 * Binds one video_rank_item: a RoundedImageView cover and four TextViews under a RelativeLayout
 * root, exposed as public final fields. inflate produces the tree, and bind resolves the five
 * children in field order. It either returns the holder or throws a NullPointerException that
 * names the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.makeramen.roundedimageview.RoundedImageView;

public final class VideoRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView rivVideoCover;

  /**
   * Uses the same tv_like_count ID as RankUserItemBinding; each bind searches only its own root's
   * tree, so the shared ID does not clash.
   */
  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMatchTag;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvVideoDes;

  /**
   * Parameters follow the field order, so bind passes the views in the same order it finds them.
   */
  private VideoRankItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView rivVideoCover, @NonNull TextView tvLikeCount,
      @NonNull TextView tvMatchTag, @NonNull TextView tvRanking, @NonNull TextView tvVideoDes) {
    this.rootView = rootView;
    this.rivVideoCover = rivVideoCover;
    this.tvLikeCount = tvLikeCount;
    this.tvMatchTag = tvMatchTag;
    this.tvRanking = tvRanking;
    this.tvVideoDes = tvVideoDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item root, which is the view bind
    // expects.
    View root = inflater.inflate(AppResources.LayoutIds.video_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoRankItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = AppResources.ViewIds.riv_video_cover;
      RoundedImageView rivVideoCover = rootView.findViewById(id);
      if (rivVideoCover == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_match_tag;
      TextView tvMatchTag = rootView.findViewById(id);
      if (tvMatchTag == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_video_des;
      TextView tvVideoDes = rootView.findViewById(id);
      if (tvVideoDes == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails if bind is handed a root of another type.
      return new VideoRankItemBinding((RelativeLayout) rootView, rivVideoCover, tvLikeCount,
          tvMatchTag, tvRanking, tvVideoDes);
    }
    // If tv_ranking is absent, id equals tv_ranking's ID here and the message gives its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
