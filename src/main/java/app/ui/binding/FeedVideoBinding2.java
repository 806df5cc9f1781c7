/*
 * Holds typed references to the views of the feed_video2 layout: several TextViews, two
 * RoundedImageViews, nested layouts, a LikeLayout, a MaxHeightScrollView and a SimpleVideoView.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up each of
 * the seventeen children by ID in a fixed order and only then calls the private constructor, so
 * every public field is set once and never null. Callers reach the tree through getRoot and these
 * final fields; no lookup is repeated after construction.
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

import app.ui.R;

import com.calvatro.bizs.feed.ui.widget.LikeLayout;
import com.calvatro.bizs.feed.ui.widget.MaxHeightScrollView;
import com.calvatro.camp.videoplayer.SimpleVideoView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FeedVideoBinding2 implements ViewBinding {
  /**
   * The inflated top-level view. bind casts it to RelativeLayout only after all lookups succeed,
   * so a layout with another root type still fails, with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etvVideoDes;

  @NonNull
  public final RoundedImageView ivHeader;

  @NonNull
  public final RelativeLayout layoutCommentBottom;

  @NonNull
  public final LinearLayout layoutHandle;

  @NonNull
  public final LinearLayout layoutLocationTag;

  @NonNull
  public final LikeLayout layoutLove;

  @NonNull
  public final LinearLayout layoutShopInfo;

  @NonNull
  public final MaxHeightScrollView svVideoDes;

  @NonNull
  public final TextView tvPoiName;

  @NonNull
  public final TextView tvSendBottom;

  @NonNull
  public final TextView tvTopicTag;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVideoComments;

  @NonNull
  public final TextView tvVideoLike;

  @NonNull
  public final TextView tvVideoShare;

  @NonNull
  public final RoundedImageView userAvatar;

  @NonNull
  public final SimpleVideoView videoView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. It just stores the references.
   */
  private FeedVideoBinding2(@NonNull RelativeLayout rootView, @NonNull TextView etvVideoDes,
      @NonNull RoundedImageView ivHeader, @NonNull RelativeLayout layoutCommentBottom,
      @NonNull LinearLayout layoutHandle, @NonNull LinearLayout layoutLocationTag,
      @NonNull LikeLayout layoutLove, @NonNull LinearLayout layoutShopInfo,
      @NonNull MaxHeightScrollView svVideoDes, @NonNull TextView tvPoiName,
      @NonNull TextView tvSendBottom, @NonNull TextView tvTopicTag, @NonNull TextView tvUserName,
      @NonNull TextView tvVideoComments, @NonNull TextView tvVideoLike,
      @NonNull TextView tvVideoShare, @NonNull RoundedImageView userAvatar,
      @NonNull SimpleVideoView videoView) {
    this.rootView = rootView;
    this.etvVideoDes = etvVideoDes;
    this.ivHeader = ivHeader;
    this.layoutCommentBottom = layoutCommentBottom;
    this.layoutHandle = layoutHandle;
    this.layoutLocationTag = layoutLocationTag;
    this.layoutLove = layoutLove;
    this.layoutShopInfo = layoutShopInfo;
    this.svVideoDes = svVideoDes;
    this.tvPoiName = tvPoiName;
    this.tvSendBottom = tvSendBottom;
    this.tvTopicTag = tvTopicTag;
    this.tvUserName = tvUserName;
    this.tvVideoComments = tvVideoComments;
    this.tvVideoLike = tvVideoLike;
    this.tvVideoShare = tvVideoShare;
    this.userAvatar = userAvatar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVideoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedVideoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent, when given, only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.feed_video2, parent, false);
    if (attachToParent) {
      // parent may be null on the one-argument path. Whenever attachToParent is true it must be
      // non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVideoBinding2 bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read the last
    // ID tried.
    int id;
    // Each lookup sets id and then breaks out on null, so the exception names the first missing
    // view in this order. For example, if both iv_header and video_view are absent, only iv_header
    // is reported.
    missingId: {
      id = R.id.etv_video_des;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view of the wrong class throws ClassCastException instead of
      // reaching the null check.
      TextView etvVideoDes = rootView.findViewById(id);
      if (etvVideoDes == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RoundedImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.layout_comment_bottom;
      RelativeLayout layoutCommentBottom = rootView.findViewById(id);
      if (layoutCommentBottom == null) {
        break missingId;
      }

      id = R.id.layout_handle;
      LinearLayout layoutHandle = rootView.findViewById(id);
      if (layoutHandle == null) {
        break missingId;
      }

      id = R.id.layout_location_tag;
      LinearLayout layoutLocationTag = rootView.findViewById(id);
      if (layoutLocationTag == null) {
        break missingId;
      }

      id = R.id.layout_love;
      LikeLayout layoutLove = rootView.findViewById(id);
      if (layoutLove == null) {
        break missingId;
      }

      id = R.id.layout_shop_info;
      LinearLayout layoutShopInfo = rootView.findViewById(id);
      if (layoutShopInfo == null) {
        break missingId;
      }

      id = R.id.sv_video_des;
      MaxHeightScrollView svVideoDes = rootView.findViewById(id);
      if (svVideoDes == null) {
        break missingId;
      }

      id = R.id.tv_poi_name;
      TextView tvPoiName = rootView.findViewById(id);
      if (tvPoiName == null) {
        break missingId;
      }

      id = R.id.tv_send_bottom;
      TextView tvSendBottom = rootView.findViewById(id);
      if (tvSendBottom == null) {
        break missingId;
      }

      id = R.id.tv_topic_tag;
      TextView tvTopicTag = rootView.findViewById(id);
      if (tvTopicTag == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_video_comments;
      TextView tvVideoComments = rootView.findViewById(id);
      if (tvVideoComments == null) {
        break missingId;
      }

      id = R.id.tv_video_like;
      TextView tvVideoLike = rootView.findViewById(id);
      if (tvVideoLike == null) {
        break missingId;
      }

      id = R.id.tv_video_share;
      TextView tvVideoShare = rootView.findViewById(id);
      if (tvVideoShare == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundedImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.video_view;
      SimpleVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast of the root is the
      // last check.
      return new FeedVideoBinding2((RelativeLayout) rootView, etvVideoDes, ivHeader,
          layoutCommentBottom, layoutHandle, layoutLocationTag, layoutLove, layoutShopInfo,
          svVideoDes, tvPoiName, tvSendBottom, tvTopicTag, tvUserName, tvVideoComments, tvVideoLike,
          tvVideoShare, userAvatar, videoView);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
