/*
 * Inflates the video pause layout and binds its two ImageViews into final fields. The inflate
 * overloads pass the root to bind. Bind looks up iv_dismiss and then iv_pause_cover, and throws
 * with the resource name of the first one missing. The root must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class VideoPauseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dismissButton;

    @NonNull
    public final ImageView pauseCover;

    private VideoPauseBinding(@NonNull LinearLayout rootView, @NonNull ImageView dismissButton,
                              @NonNull ImageView pauseCover) {
        this.rootView = rootView;
        this.dismissButton = dismissButton;
        this.pauseCover = pauseCover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPauseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the pause layout's root rather than the parent, because attachment
        // is always handled by hand below.
        View root = inflater.inflate(AppResources.LayoutIds.video_pause, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPauseBinding bind(@NonNull View rootView) {
        // Each missing view jumps to the exception below.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.iv_dismiss;
            // The generic lookup casts to ImageView here, so a non-ImageView with this id throws
            // ClassCastException.
            ImageView dismissButton = rootView.findViewById(id);
            if (dismissButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iv_pause_cover;
            ImageView pauseCover = rootView.findViewById(id);
            if (pauseCover == null) {
                break missingId;
            }

            return new VideoPauseBinding((LinearLayout) rootView, dismissButton, pauseCover);
        }
        // Reports the id assigned last. If iv_dismiss is found and iv_pause_cover is not, the
        // message names iv_pause_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
