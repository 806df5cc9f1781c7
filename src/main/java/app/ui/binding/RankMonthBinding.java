/*
 * Binds the rank_month layout: a title bar with back and share images and a title TextView, a
 * NestedScrollingParent2LayoutImpl2 container, a RecyclerView, a SpringView and an embedded rank
 * header. bind resolves the direct views by ID, then hands the header's view to
 * RankHeaderBinding.bind so the header's own children are reachable through viewRankHeader. Any
 * absent view, here or inside the header, ends in a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.calvatro.bizs.feed.ui.widget.nested.NestedScrollingParent2LayoutImpl2;
import com.liaoinstan.springview.widget.SpringView;

public final class RankMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShareTitle;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final NestedScrollingParent2LayoutImpl2 nspRankMonth;

  @NonNull
  public final RecyclerView rvRankMonth;

  @NonNull
  public final SpringView svHotMonth;

  @NonNull
  public final TextView tvTitleText;

  /**
   * A nested binding rather than a view; its getRoot gives the view found under view_rank_header.
   */
  @NonNull
  public final RankHeaderBinding viewRankHeader;

  /**
   * Takes the already bound header, so a RankMonthBinding never exists with a partly bound header.
   */
  private RankMonthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShareTitle, @NonNull RelativeLayout layoutTitle,
      @NonNull NestedScrollingParent2LayoutImpl2 nspRankMonth, @NonNull RecyclerView rvRankMonth,
      @NonNull SpringView svHotMonth, @NonNull TextView tvTitleText,
      @NonNull RankHeaderBinding viewRankHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShareTitle = ivShareTitle;
    this.layoutTitle = layoutTitle;
    this.nspRankMonth = nspRankMonth;
    this.rvRankMonth = rvRankMonth;
    this.svHotMonth = svHotMonth;
    this.tvTitleText = tvTitleText;
    this.viewRankHeader = viewRankHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the rank_month root, not parent.
    View root = inflater.inflate(AppResources.LayoutIds.rank_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankMonthBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = AppResources.ViewIds.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_share_title;
      ImageView ivShareTitle = rootView.findViewById(id);
      if (ivShareTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_title;
      RelativeLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.nsp_rank_month;
      NestedScrollingParent2LayoutImpl2 nspRankMonth = rootView.findViewById(id);
      if (nspRankMonth == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rv_rank_month;
      RecyclerView rvRankMonth = rootView.findViewById(id);
      if (rvRankMonth == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sv_hot_month;
      SpringView svHotMonth = rootView.findViewById(id);
      if (svHotMonth == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_title_text;
      TextView tvTitleText = rootView.findViewById(id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.view_rank_header;
      // Kept as a plain View because it serves only as a handle for the nested bind, which casts
      // it itself.
      View viewRankHeader = rootView.findViewById(id);
      if (viewRankHeader == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a view missing inside the header,
      // so that failure skips the error path below and names the header's ID, e.g. tv_two_votes.
      RankHeaderBinding binding_viewRankHeader = RankHeaderBinding.bind(viewRankHeader);

      // Reached only when every direct view and the whole header have resolved.
      return new RankMonthBinding((RelativeLayout) rootView, ivBack, ivShareTitle, layoutTitle,
          nspRankMonth, rvRankMonth, svHotMonth, tvTitleText, binding_viewRankHeader);
    }
    // Names only direct children of rank_month, such as sv_hot_month when the SpringView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
