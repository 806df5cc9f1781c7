/*
 * Inflates the video comments dialog layout and binds six child views into final fields, with the
 * LinearLayout root kept for getRoot. The path always runs through bind, which looks up the ids in
 * a fixed order. On the first absent view it breaks out and throws with that view's resource name.
 * The order therefore decides which id a layout missing several views reports.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.liaoinstan.springview.widget.SpringView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VideoCommentsDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RoundedImageView header;

    @NonNull
    public final RelativeLayout commentLayout;

    @NonNull
    public final SpringView springView;

    @NonNull
    public final TextView commentsCount;

    @NonNull
    public final RecyclerView videoComments;

    /**
     * Private so that every instance comes from bind with all six views resolved.
     */
    private VideoCommentsDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
                                       @NonNull RoundedImageView header, @NonNull RelativeLayout commentLayout,
                                       @NonNull SpringView springView, @NonNull TextView commentsCount,
                                       @NonNull RecyclerView videoComments) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.header = header;
        this.commentLayout = commentLayout;
        this.springView = springView;
        this.commentsCount = commentsCount;
        this.videoComments = videoComments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCommentsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCommentsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching yields parent-based layout params and still returns
        // the dialog's root. Adding the root to the parent afterwards gives the same tree as
        // attaching.
        View root = inflater.inflate(AppResources.LayoutIds.video_comments_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCommentsDialogBinding bind(@NonNull View rootView) {
        // Each missing view jumps to the exception below.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.iv_close;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iv_header;
            RoundedImageView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rl_comment;
            RelativeLayout commentLayout = rootView.findViewById(id);
            if (commentLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.sv_comment;
            // The assignment casts to SpringView, so the sv_comment view must be of that type or a
            // ClassCastException is thrown.
            SpringView springView = rootView.findViewById(id);
            if (springView == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tv_comments_count;
            TextView commentsCount = rootView.findViewById(id);
            if (commentsCount == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tv_video_comments;
            // The id here must name a RecyclerView, because the assignment casts to RecyclerView.
            RecyclerView videoComments = rootView.findViewById(id);
            if (videoComments == null) {
                break missingId;
            }

            // Casting the root fails unless it is a LinearLayout. Every child lookup has succeeded
            // by this point.
            return new VideoCommentsDialogBinding((LinearLayout) rootView, closeButton, header,
                    commentLayout, springView, commentsCount, videoComments);
        }
        // If iv_close and rl_comment are both missing, the first break happens at iv_close. The
        // message then names only iv_close, and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
