/*
 * Binds one rank_user_item row: a RoundedImageView, four TextViews, two ImageViews, four nested
 * layouts and a plain background View, all under a RelativeLayout root. inflate creates the row
 * and bind looks up all twelve children by ID, building the holder only when every lookup
 * succeeds. A caller can pass a parent with attachToParent false to get parent-based layout params
 * without adding the row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RankUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, not a widget subclass, so any view class under view_bg satisfies bind.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivRankStatus;

  @NonNull
  public final ImageView ivUserTag;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Two RelativeLayout fields and two LinearLayout fields; each must match its declared type in
   * the layout, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutRankInfo;

  @NonNull
  public final RelativeLayout layoutRankNum;

  @NonNull
  public final LinearLayout layoutTendency;

  @NonNull
  public final RoundedImageView rivUserPhoto;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvShareUser;

  @NonNull
  public final TextView tvUserName;

  /**
   * The background view is the last parameter, viewBg, though bg is the first public field.
   */
  private RankUserItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRankStatus,
      @NonNull ImageView ivUserTag, @NonNull LinearLayout layoutInfo,
      @NonNull RelativeLayout layoutRankInfo, @NonNull RelativeLayout layoutRankNum,
      @NonNull LinearLayout layoutTendency, @NonNull RoundedImageView rivUserPhoto,
      @NonNull TextView tvLikeCount, @NonNull TextView tvRankNum, @NonNull TextView tvShareUser,
      @NonNull TextView tvUserName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.bg = viewBg;
    this.ivRankStatus = ivRankStatus;
    this.ivUserTag = ivUserTag;
    this.layoutInfo = layoutInfo;
    this.layoutRankInfo = layoutRankInfo;
    this.layoutRankNum = layoutRankNum;
    this.layoutTendency = layoutTendency;
    this.rivUserPhoto = rivUserPhoto;
    this.tvLikeCount = tvLikeCount;
    this.tvRankNum = tvRankNum;
    this.tvShareUser = tvShareUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the row is inflated against parent for its layout params but left
    // detached.
    View root = inflater.inflate(AppResources.LayoutIds.rank_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankUserItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error names when several views are absent.
      id = AppResources.ViewIds.iv_rank_status;
      ImageView ivRankStatus = rootView.findViewById(id);
      if (ivRankStatus == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_user_tag;
      ImageView ivUserTag = rootView.findViewById(id);
      if (ivUserTag == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_rank_info;
      RelativeLayout layoutRankInfo = rootView.findViewById(id);
      if (layoutRankInfo == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_rank_num;
      RelativeLayout layoutRankNum = rootView.findViewById(id);
      if (layoutRankNum == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_tendency;
      LinearLayout layoutTendency = rootView.findViewById(id);
      if (layoutTendency == null) {
        break missingId;
      }

      id = AppResources.ViewIds.riv_user_photo;
      RoundedImageView rivUserPhoto = rootView.findViewById(id);
      if (rivUserPhoto == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_rank_num;
      TextView tvRankNum = rootView.findViewById(id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_share_user;
      TextView tvShareUser = rootView.findViewById(id);
      if (tvShareUser == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view_bg;
      // Looked up last, so its absence is detected only after eleven views have resolved.
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      // Argument order must match the constructor; several parameters share TextView or layout
      // types, so a swap would compile yet bind the wrong view.
      return new RankUserItemBinding((RelativeLayout) rootView, ivRankStatus, ivUserTag,
          layoutInfo, layoutRankInfo, layoutRankNum, layoutTendency, rivUserPhoto, tvLikeCount,
          tvRankNum, tvShareUser, tvUserName, bg);
    }
    // E.g. if layout_tendency is missing, id still holds that ID and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
