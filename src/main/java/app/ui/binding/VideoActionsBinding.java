/*
 * Collects the ten child views of the video_actions layout into final fields under a
 * ConstraintLayout root: a SimpleVideoView, an avatar, and paired icon and text views for comment,
 * fav, like and share. inflate and inflateWithParent inflate that layout and hand the result to
 * bind, which also works on a view inflated elsewhere. bind resolves the children in a fixed order
 * and returns a binding only when none is missing. The first absent id ends the search and is
 * reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.R;

import com.calvatro.camp.videoplayer.SimpleVideoView;

public final class VideoActionsBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same view bind received, cast to ConstraintLayout only after
     * all children are found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each icon field is paired with a text field of the same suffix. For example, iconLike goes
     * with textLike, and bind fills them from icon_like and text_like.
     */
    @NonNull
    public final ImageView iconComment;

    @NonNull
    public final ImageView iconFav;

    @NonNull
    public final ImageView iconLike;

    @NonNull
    public final ImageView iconShare;

    @NonNull
    public final TextView textComment;

    @NonNull
    public final TextView textFav;

    @NonNull
    public final TextView textLike;

    @NonNull
    public final TextView textShare;

    @NonNull
    public final ImageView userAvatar;

    /**
     * The player view from video_view. Its declared type is SimpleVideoView, so the layout element
     * must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final SimpleVideoView videoView;

    private VideoActionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconComment,
            @NonNull ImageView iconFav, @NonNull ImageView iconLike, @NonNull ImageView iconShare,
            @NonNull TextView textComment, @NonNull TextView textFav, @NonNull TextView textLike,
            @NonNull TextView textShare, @NonNull ImageView userAvatar,
            @NonNull SimpleVideoView videoView) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the caller to place getRoot in a
        // hierarchy.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static VideoActionsBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, while passing parent still lets it
        // create fitting layout parameters. attachToParent true with a null parent would make
        // addView throw.
        View root = inflater.inflate(R.layout.video_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoActionsBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its resource id.
        missingId:
        {
            // Lookups nest so that each runs only after the previous one succeeded. A layout
            // lacking only video_view still performs all ten searches before failing.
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
                                                    // Every argument is non-null here because each was
                                                    // checked before this constructor call.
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
        // Reached only through the break above. id names the first view not found, so a missing
        // text_fav is reported even if later views are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
