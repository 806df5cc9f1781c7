/*
 * Binds sixteen child views of the video_item layout to final fields under a RelativeLayout root,
 * including a SimpleVideoView, a LikeLayout, a MaxHeightScrollView and a RoundedImageView.
 * Instances come only from bind, called directly or after inflate or inflateWithParent inflate the
 * layout. bind looks up every child in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming it; otherwise it passes all sixteen to the private constructor.
 * Three fields have names that differ from their ids and constructor parameters, so renames must
 * be kept in step across the ids, bind and the constructor.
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

import app.feed.R;

import com.calvatro.bizs.feed.ui.widget.LikeLayout;
import com.calvatro.bizs.feed.ui.widget.MaxHeightScrollView;
import com.calvatro.camp.videoplayer.SimpleVideoView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VideoItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to RelativeLayout only after all
     * sixteen lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from the etv_video_des id and passed to the constructor as etvVideoDes. The field
     * name does not follow the id.
     */
    @NonNull
    public final TextView videoDescription;

    /**
     * Comes from iv_follow_user through the constructor parameter ivFollowUser.
     */
    @NonNull
    public final ImageView followUser;

    @NonNull
    public final LinearLayout layoutHandle;

    @NonNull
    public final LinearLayout layoutLocationTag;

    /**
     * Typed as LikeLayout, so the layout_love element must be that class or a subclass, or the
     * cast in bind throws ClassCastException.
     */
    @NonNull
    public final LikeLayout layoutLove;

    @NonNull
    public final LinearLayout layoutShopInfo;

    /**
     * Comes from sv_video_des through the parameter svVideoDes. It is typed as
     * MaxHeightScrollView, so the same cast rule applies.
     */
    @NonNull
    public final MaxHeightScrollView videoDescriptionScroll;

    @NonNull
    public final TextView tvAdDetail;

    @NonNull
    public final TextView tvPoiName;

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

    /**
     * Typed as RoundedImageView, so the video_item layout must declare user_avatar with that class
     * or a subclass.
     */
    @NonNull
    public final RoundedImageView userAvatar;

    /**
     * Uses the same id name, video_view, as VideoActionsBinding, but is resolved within this
     * binding's own root.
     */
    @NonNull
    public final SimpleVideoView videoView;

    /**
     * Parameter order follows the lookup order in bind, and each parameter is stored unchanged.
     * The call in bind is positional, so reordering parameters without updating that call would
     * silently swap same-typed views such as the TextViews.
     */
    private VideoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView etvVideoDes,
            @NonNull ImageView ivFollowUser, @NonNull LinearLayout layoutHandle,
            @NonNull LinearLayout layoutLocationTag, @NonNull LikeLayout layoutLove,
            @NonNull LinearLayout layoutShopInfo, @NonNull MaxHeightScrollView svVideoDes,
            @NonNull TextView tvAdDetail, @NonNull TextView tvPoiName, @NonNull TextView tvTopicTag,
            @NonNull TextView tvUserName, @NonNull TextView tvVideoComments, @NonNull TextView tvVideoLike,
            @NonNull TextView tvVideoShare, @NonNull RoundedImageView userAvatar,
            @NonNull SimpleVideoView videoView) {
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
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static VideoItemBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach. addView runs only when attachToParent is true,
        // which then needs a non-null parent or it throws.
        View root = inflater.inflate(R.layout.video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its resource id.
        missingId:
        {
            // Lookup order starts at etv_video_des and ends at video_view. id is reassigned before
            // each call, so the failure path reports exactly the first absent view.
            id = R.id.etv_video_des;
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
                                    // Local names here already use the field names, while the ids
                                    // keep their short forms, for example sv_video_des for
                                    // videoDescriptionScroll.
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
                                                                    // A plain ImageView under this id would throw
                                                                    // ClassCastException here rather than the
                                                                    // missing-view exception.
                                                                    RoundedImageView userAvatar = (RoundedImageView)rootView.findViewById(id);
                                                                    if (userAvatar != null) {
                                                                        id = R.id.video_view;
                                                                        SimpleVideoView videoView = (SimpleVideoView)rootView.findViewById(id);
                                                                        if (videoView != null) {
                                                                            // All sixteen values are non-null at this point,
                                                                            // satisfying the NonNull contract of every field.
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
        // Only failed checks reach here. For instance, if tv_topic_tag is absent, id still holds
        // R.id.tv_topic_tag, getResourceName expands it to its full package:id/tv_topic_tag form,
        // and that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
