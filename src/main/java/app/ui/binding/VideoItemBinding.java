package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.j0;
import b.b.k0;
import b.n0.c_2;

import app.feed.R;

import com.calvatro.bizs.feed.ui.widget.LikeLayout;
import com.calvatro.bizs.feed.ui.widget.MaxHeightScrollView;
import com.calvatro.camp.videoplayer.SimpleVideoView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds typed references to sixteen views of R.layout.video_item plus its root. All are found once
 * in bind() and are never null afterwards.
 */
public final class VideoItemBinding implements c_2 {
    @j0
    private final RelativeLayout rootView;

    @j0
    public final TextView videoDescription;

    @j0
    public final ImageView followUser;

    @j0
    public final LinearLayout layoutHandle;

    @j0
    public final LinearLayout layoutLocationTag;

    @j0
    public final LikeLayout layoutLove;

    @j0
    public final LinearLayout layoutShopInfo;

    @j0
    public final MaxHeightScrollView videoDescriptionScroll;

    @j0
    public final TextView tvAdDetail;

    @j0
    public final TextView tvPoiName;

    @j0
    public final TextView tvTopicTag;

    @j0
    public final TextView tvUserName;

    @j0
    public final TextView tvVideoComments;

    @j0
    public final TextView tvVideoLike;

    @j0
    public final TextView tvVideoShare;

    @j0
    public final RoundedImageView userAvatar;

    @j0
    public final SimpleVideoView videoView;

    /**
     * Private, so instances come only from bind(), which has already checked every argument for
     * null. Two names differ from their ids: etv_video_des becomes videoDescription and
     * sv_video_des becomes videoDescriptionScroll.
     */
    private VideoItemBinding(@j0 RelativeLayout rootView, @j0 TextView etvVideoDes,
            @j0 ImageView ivFollowUser, @j0 LinearLayout layoutHandle,
            @j0 LinearLayout layoutLocationTag, @j0 LikeLayout layoutLove,
            @j0 LinearLayout layoutShopInfo, @j0 MaxHeightScrollView svVideoDes,
            @j0 TextView tvAdDetail, @j0 TextView tvPoiName, @j0 TextView tvTopicTag,
            @j0 TextView tvUserName, @j0 TextView tvVideoComments, @j0 TextView tvVideoLike,
            @j0 TextView tvVideoShare, @j0 RoundedImageView userAvatar,
            @j0 SimpleVideoView videoView) {
        this.rootView = rootView;
        this.videoDescription = etvVideoDes;
        this.followUser = ivFollowUser;
        this.layoutHandle = layoutHandle;
        this.layoutLocationTag = layoutLocationTag;
        this.layoutLove = layoutLove;
        this.layoutShopInfo = layoutShopInfo;
        this.videoDescriptionScroll = svVideoDes;
        this.tvAdDetail = tvAdDetail;
        this.tvPoiName = tvPoiName;
        this.tvTopicTag = tvTopicTag;
        this.tvUserName = tvUserName;
        this.tvVideoComments = tvVideoComments;
        this.tvVideoLike = tvVideoLike;
        this.tvVideoShare = tvVideoShare;
        this.userAvatar = userAvatar;
        this.videoView = videoView;
    }

    @Override
    @j0
    public RelativeLayout a() {
        // Returns the view given to bind(), which is the inflated layout root and not the parent.
        return rootView;
    }

    @j0
    public static VideoItemBinding inflate(@j0 LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes in the XML are not resolved against
        // any parent.
        return inflateWithParent(inflater, null, false);
    }

    @j0
    public static VideoItemBinding inflateWithParent(@j0 LayoutInflater inflater,
            @k0 ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the layout root itself comes back rather
        // than the parent. A given parent only supplies layout parameters, and attaching happens
        // below.
        View root = inflater.inflate(R.layout.video_item, parent, false);
        // A non-null parent is required whenever attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static VideoItemBinding bind(@j0 View rootView) {
        // Lookups run in a fixed order and stop at the first gap, so only one missing id is ever
        // reported, even when several views are absent.
        int id;
        // Leaving this block means a required view was not found; id holds its resource id.
        missingId:
        {
            id = R.id.etv_video_des;
            // findViewById searches rootView and all its descendants. A view with this id but a
            // different class makes the cast throw ClassCastException rather than reach the null
            // check.
            TextView videoDescription = (TextView)rootView.findViewById(id);
            if (videoDescription != null) {
                id = R.id.iv_follow_user;
                ImageView followUser = (ImageView)rootView.findViewById(id);
                if (followUser != null) {
                    id = R.id.layout_handle;
                    LinearLayout layoutHandle = (LinearLayout)rootView.findViewById(id);
                    if (layoutHandle != null) {
                        id = R.id.layout_location_tag;
                        LinearLayout layoutLocationTag = (LinearLayout)rootView.findViewById(id);
                        if (layoutLocationTag != null) {
                            id = R.id.layout_love;
                            LikeLayout layoutLove = (LikeLayout)rootView.findViewById(id);
                            if (layoutLove != null) {
                                id = R.id.layout_shop_info;
                                LinearLayout layoutShopInfo = (LinearLayout)rootView.findViewById(id);
                                if (layoutShopInfo != null) {
                                    id = R.id.sv_video_des;
                                    MaxHeightScrollView videoDescriptionScroll = (MaxHeightScrollView)rootView.findViewById(id);
                                    if (videoDescriptionScroll != null) {
                                        id = R.id.tv_ad_detail;
                                        TextView tvAdDetail = (TextView)rootView.findViewById(id);
                                        if (tvAdDetail != null) {
                                            id = R.id.tv_poi_name;
                                            TextView tvPoiName = (TextView)rootView.findViewById(id);
                                            if (tvPoiName != null) {
                                                id = R.id.tv_topic_tag;
                                                TextView tvTopicTag = (TextView)rootView.findViewById(id);
                                                if (tvTopicTag != null) {
                                                    id = R.id.tv_user_name;
                                                    TextView tvUserName = (TextView)rootView.findViewById(id);
                                                    if (tvUserName != null) {
                                                        id = R.id.tv_video_comments;
                                                        TextView tvVideoComments = (TextView)rootView.findViewById(id);
                                                        if (tvVideoComments != null) {
                                                            id = R.id.tv_video_like;
                                                            TextView tvVideoLike = (TextView)rootView.findViewById(id);
                                                            if (tvVideoLike != null) {
                                                                id = R.id.tv_video_share;
                                                                TextView tvVideoShare = (TextView)rootView.findViewById(id);
                                                                if (tvVideoShare != null) {
                                                                    id = R.id.user_avatar;
                                                                    RoundedImageView userAvatar = (RoundedImageView)rootView.findViewById(id);
                                                                    if (userAvatar != null) {
                                                                        id = R.id.video_view;
                                                                        SimpleVideoView videoView = (SimpleVideoView)rootView.findViewById(id);
                                                                        if (videoView != null) {
                                                                            // The inflated root must be a RelativeLayout, or
                                                                            // this cast throws ClassCastException.
                                                                            return new VideoItemBinding((RelativeLayout) rootView, videoDescription, followUser, layoutHandle, layoutLocationTag, layoutLove, layoutShopInfo, videoDescriptionScroll, tvAdDetail, tvPoiName, tvTopicTag, tvUserName, tvVideoComments, tvVideoLike, tvVideoShare, userAvatar, videoView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName yields the full "package:type/entry" form, so the message reads like
        // "Missing required view with ID: <package>:id/video_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
