/*
 * Binds the rank_header layout: three RoundedImageView photos and three groups of description,
 * share and votes TextViews, keyed one, two and three, plus an ImageView, all under a
 * RelativeLayout root. bind looks up the thirteen children by ID in a fixed order and passes them
 * to the private constructor, or throws on the first one it cannot find. RankMonthBinding also
 * calls bind on a view found in its own layout, so this class serves both standalone inflation and
 * nesting.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RankHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with ID view_rank_header; the constructor receives it last, as
   * viewRankHeader.
   */
  @NonNull
  public final ImageView rankHeader;

  @NonNull
  public final RoundedImageView rivOnePhoto;

  @NonNull
  public final RoundedImageView rivThreePhoto;

  @NonNull
  public final RoundedImageView rivTwoPhoto;

  @NonNull
  public final TextView tvOneDes;

  @NonNull
  public final TextView tvOneShare;

  @NonNull
  public final TextView tvOneVotes;

  @NonNull
  public final TextView tvThreeDes;

  @NonNull
  public final TextView tvThreeShare;

  @NonNull
  public final TextView tvThreeVotes;

  @NonNull
  public final TextView tvTwoDes;

  @NonNull
  public final TextView tvTwoShare;

  @NonNull
  public final TextView tvTwoVotes;

  /**
   * Parameter order differs from field order: the photos come first, then the text views grouped
   * one, three, two, with the header image last. The argument order in bind must match exactly,
   * since many parameters share a type and a swap would still compile.
   */
  private RankHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView rivOnePhoto, @NonNull RoundedImageView rivThreePhoto,
      @NonNull RoundedImageView rivTwoPhoto, @NonNull TextView tvOneDes,
      @NonNull TextView tvOneShare, @NonNull TextView tvOneVotes, @NonNull TextView tvThreeDes,
      @NonNull TextView tvThreeShare, @NonNull TextView tvThreeVotes,
      @NonNull TextView tvTwoDes, @NonNull TextView tvTwoShare, @NonNull TextView tvTwoVotes,
      @NonNull ImageView viewRankHeader) {
    this.rootView = rootView;
    // Assigned first although passed last; only parameter position matters to callers.
    this.rankHeader = viewRankHeader;
    this.rivOnePhoto = rivOnePhoto;
    this.rivThreePhoto = rivThreePhoto;
    this.rivTwoPhoto = rivTwoPhoto;
    this.tvOneDes = tvOneDes;
    this.tvOneShare = tvOneShare;
    this.tvOneVotes = tvOneVotes;
    this.tvThreeDes = tvThreeDes;
    this.tvThreeShare = tvThreeShare;
    this.tvThreeVotes = tvThreeVotes;
    this.tvTwoDes = tvTwoDes;
    this.tvTwoShare = tvTwoShare;
    this.tvTwoVotes = tvTwoVotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(AppResources.LayoutIds.rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run photos first, then text by group, so when several views are absent the message
      // names the earliest in this order, e.g. riv_three_photo before tv_one_des.
      id = AppResources.ViewIds.riv_one_photo;
      RoundedImageView rivOnePhoto = rootView.findViewById(id);
      if (rivOnePhoto == null) {
        break missingId;
      }

      id = AppResources.ViewIds.riv_three_photo;
      RoundedImageView rivThreePhoto = rootView.findViewById(id);
      if (rivThreePhoto == null) {
        break missingId;
      }

      id = AppResources.ViewIds.riv_two_photo;
      RoundedImageView rivTwoPhoto = rootView.findViewById(id);
      if (rivTwoPhoto == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_one_des;
      TextView tvOneDes = rootView.findViewById(id);
      if (tvOneDes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_one_share;
      TextView tvOneShare = rootView.findViewById(id);
      if (tvOneShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_one_votes;
      TextView tvOneVotes = rootView.findViewById(id);
      if (tvOneVotes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_three_des;
      TextView tvThreeDes = rootView.findViewById(id);
      if (tvThreeDes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_three_share;
      TextView tvThreeShare = rootView.findViewById(id);
      if (tvThreeShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_three_votes;
      TextView tvThreeVotes = rootView.findViewById(id);
      if (tvThreeVotes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_two_des;
      TextView tvTwoDes = rootView.findViewById(id);
      if (tvTwoDes == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_two_share;
      TextView tvTwoShare = rootView.findViewById(id);
      if (tvTwoShare == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_two_votes;
      TextView tvTwoVotes = rootView.findViewById(id);
      if (tvTwoVotes == null) {
        break missingId;
      }

      // The header image is checked last, so a layout lacking only this view fails after all
      // twelve other lookups succeed.
      id = AppResources.ViewIds.view_rank_header;
      ImageView rankHeader = rootView.findViewById(id);
      if (rankHeader == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with rankHeader last to match viewRankHeader.
      return new RankHeaderBinding((RelativeLayout) rootView, rivOnePhoto, rivThreePhoto,
          rivTwoPhoto, tvOneDes, tvOneShare, tvOneVotes, tvThreeDes, tvThreeShare, tvThreeVotes,
          tvTwoDes, tvTwoShare, tvTwoVotes, rankHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
