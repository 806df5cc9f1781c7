/*
 * Binds rank_item, a LinearLayout root with eleven required children: a RoundBackGround control,
 * three RelativeLayout sections, a RoundedImageView cover and six text views. bind fetches them
 * one by one by ID, stops at the first that is absent and throws naming it, and otherwise passes
 * all eleven to the private constructor. The inflate overloads build the tree detached, attach it
 * on request and delegate to bind, so each binding either holds every view or is never created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.view.RoundBackGround;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RankItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundBackGround followButton;

  @NonNull
  public final RelativeLayout itemCover;

  @NonNull
  public final RelativeLayout rankInfo;

  @NonNull
  public final RelativeLayout weekTitle;

  @NonNull
  public final TextView goMonth;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final TextView tagRank;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView videoDes;

  @NonNull
  public final RoundedImageView videoCover;

  /**
   * The parameters follow bind's lookup order, not the field order: videoCover sits after
   * weekTitle here but is declared last among the fields. The six TextView parameters share a
   * type, so swapping two of them compiles yet binds the wrong views.
   */
  private RankItemBinding2(@NonNull LinearLayout rootView, @NonNull RoundBackGround followButton,
      @NonNull RelativeLayout itemCover, @NonNull RelativeLayout rankInfo,
      @NonNull RelativeLayout weekTitle, @NonNull RoundedImageView videoCover,
      @NonNull TextView goMonth, @NonNull TextView likeCount, @NonNull TextView rankNum,
      @NonNull TextView tagRank, @NonNull TextView userName, @NonNull TextView videoDes) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.itemCover = itemCover;
    this.rankInfo = rankInfo;
    this.weekTitle = weekTitle;
    this.videoCover = videoCover;
    this.goMonth = goMonth;
    this.likeCount = likeCount;
    this.rankNum = rankNum;
    this.tagRank = tagRank;
    this.userName = userName;
    this.videoDes = videoDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checks run from btn_follow_user through tv_video_des, and only the first absent ID is
    // reported. For example, if tv_like_count and tv_user_name are both missing, lookups one to
    // six succeed, the seventh fails, and the message names tv_like_count; tv_user_name is never
    // reached.
    missingId: {
      id = AppResources.ViewIds.btn_follow_user;
      RoundBackGround followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_item_cover;
      RelativeLayout itemCover = rootView.findViewById(id);
      if (itemCover == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_rank_info;
      RelativeLayout rankInfo = rootView.findViewById(id);
      if (rankInfo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_week_title;
      RelativeLayout weekTitle = rootView.findViewById(id);
      if (weekTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.riv_video_cover;
      RoundedImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_go_month;
      TextView goMonth = rootView.findViewById(id);
      if (goMonth == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_rank_num;
      TextView rankNum = rootView.findViewById(id);
      if (rankNum == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_tag_rank;
      TextView tagRank = rootView.findViewById(id);
      if (tagRank == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_video_des;
      TextView videoDes = rootView.findViewById(id);
      if (videoDes == null) {
        break missingId;
      }

      // The arguments must line up with the constructor's parameter order: the three
      // RelativeLayouts are itemCover, rankInfo and weekTitle, then videoCover, then the six
      // TextViews in lookup order.
      return new RankItemBinding2((LinearLayout) rootView, followButton, itemCover, rankInfo,
          weekTitle, videoCover, goMonth, likeCount, rankNum, tagRank, userName, videoDes);
    }
    // Only reached through a break, so id holds whichever of the eleven IDs failed most recently,
    // which is the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RankItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // rank_item is inflated with parent for its layout params but is never attached at this step,
    // so bind always receives the item root itself.
    View root = inflater.inflate(AppResources.LayoutIds.rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
