package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b.b.j0;
import b.b.k0;
import b.n0.c_2;

import app.feed.R;

import com.calvatro.camp.videoplayer.SimpleVideoView;

/**
 * Wraps R.layout.video_actions under a ConstraintLayout root and holds ten required views, all
 * non-null after bind().
 */
public final class VideoActionsBinding implements c_2 {
    @j0
    private final ConstraintLayout rootView;

    @j0
    public final ImageView iconComment;

    @j0
    public final ImageView iconFav;

    @j0
    public final ImageView iconLike;

    @j0
    public final ImageView iconShare;

    @j0
    public final TextView textComment;

    @j0
    public final TextView textFav;

    @j0
    public final TextView textLike;

    @j0
    public final TextView textShare;

    /**
     * Held as a plain ImageView. bind() casts the user_avatar view only to ImageView, so any
     * ImageView subclass fits.
     */
    @j0
    public final ImageView userAvatar;

    @j0
    public final SimpleVideoView videoView;

    private VideoActionsBinding(@j0 ConstraintLayout rootView, @j0 ImageView iconComment,
            @j0 ImageView iconFav, @j0 ImageView iconLike, @j0 ImageView iconShare,
            @j0 TextView textComment, @j0 TextView textFav, @j0 TextView textLike,
            @j0 TextView textShare, @j0 ImageView userAvatar,
            @j0 SimpleVideoView videoView) {
        this.rootView = rootView;
        this.iconComment = iconComment;
        this.iconFav = iconFav;
        this.iconLike = iconLike;
        this.iconShare = iconShare;
        this.textComment = textComment;
        this.textFav = textFav;
        this.textLike = textLike;
        this.textShare = textShare;
        this.userAvatar = userAvatar;
        this.videoView = videoView;
    }

    @Override
    @j0
    public ConstraintLayout a() {
        return rootView;
    }

    @j0
    public static VideoActionsBinding inflate(@j0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @j0
    public static VideoActionsBinding inflateWithParent(@j0 LayoutInflater inflater,
            @k0 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root view is returned. The parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.video_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static VideoActionsBinding bind(@j0 View rootView) {
        // Lookups run icons first, then texts, then avatar and video. Only the first missing one
        // is reported.
        int id;
        // Leaving this block means a required view was not found; id holds its resource id.
        missingId:
        {
            id = R.id.icon_comment;
            ImageView iconComment = (ImageView)rootView.findViewById(id);
            if (iconComment != null) {
                id = R.id.icon_fav;
                ImageView iconFav = (ImageView)rootView.findViewById(id);
                if (iconFav != null) {
                    id = R.id.icon_like;
                    ImageView iconLike = (ImageView)rootView.findViewById(id);
                    if (iconLike != null) {
                        id = R.id.icon_share;
                        ImageView iconShare = (ImageView)rootView.findViewById(id);
                        if (iconShare != null) {
                            id = R.id.text_comment;
                            TextView textComment = (TextView)rootView.findViewById(id);
                            if (textComment != null) {
                                id = R.id.text_fav;
                                TextView textFav = (TextView)rootView.findViewById(id);
                                if (textFav != null) {
                                    id = R.id.text_like;
                                    TextView textLike = (TextView)rootView.findViewById(id);
                                    if (textLike != null) {
                                        id = R.id.text_share;
                                        TextView textShare = (TextView)rootView.findViewById(id);
                                        if (textShare != null) {
                                            id = R.id.user_avatar;
                                            ImageView userAvatar = (ImageView)rootView.findViewById(id);
                                            if (userAvatar != null) {
                                                id = R.id.video_view;
                                                SimpleVideoView videoView = (SimpleVideoView)rootView.findViewById(id);
                                                if (videoView != null) {
                                                    // The layout root must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    return new VideoActionsBinding((ConstraintLayout) rootView, iconComment, iconFav, iconLike, iconShare, textComment, textFav, textLike, textShare, userAvatar, videoView);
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
        // Turns the numeric id into its resource name, so the message names the view, for example
        // "<package>:id/text_like".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
