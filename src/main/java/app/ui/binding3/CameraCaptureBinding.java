/*
 * Turns the camera_capture layout into typed view references: a capture control, a focus
 * indicator, two image views and a video preview. inflate builds the tree and hands the root to
 * bind. bind looks the five views up by ID in a fixed order and stores them beside the root. The
 * field names do not match the layout IDs, so the mapping is noted on the fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.base.R;
import com.calvatro.comp.ui.base.im.component.inputmore.CaptureLayout;
import com.calvatro.comp.ui.base.im.component.inputmore.FoucsView;

public final class CameraCaptureBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts it to FrameLayout, so camera_capture's
     * top element has to be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CaptureLayout captureLayout;

    /**
     * Filled from the view with ID R.id.fouce_view. The field name and the ID differ, so searching
     * the layout for focus_view finds nothing.
     */
    @NonNull
    public final FoucsView focusView;

    /**
     * Filled from R.id.image_photo.
     */
    @NonNull
    public final ImageView photoImage;

    /**
     * Filled from R.id.image_switch.
     */
    @NonNull
    public final ImageView switchImage;

    @NonNull
    public final VideoView videoPreview;

    /**
     * Parameters follow the layout IDs while the fields use other names. bind passes the views in
     * this exact order, so reordering either side silently swaps same-typed views such as the two
     * ImageViews.
     */
    private CameraCaptureBinding(@NonNull FrameLayout rootView,
                                 @NonNull CaptureLayout captureLayout, @NonNull FoucsView fouceView,
                                 @NonNull ImageView imagePhoto,
                                 @NonNull ImageView imageSwitch,
                                 @NonNull VideoView videoPreview) {
        this.rootView = rootView;
        this.captureLayout = captureLayout;
        this.focusView = fouceView;
        this.photoImage = imagePhoto;
        this.switchImage = imageSwitch;
        this.videoPreview = videoPreview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params during inflation.
        // parent must be non-null when attachToParent is true, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.camera_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraCaptureBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds the ID to report.
        int id;
        missingId: {
            // Checks run from capture_layout to video_preview. If several views are absent, only
            // the earliest in this order is reported.
            id = R.id.capture_layout;
            CaptureLayout captureLayout = rootView.findViewById(id);
            if (captureLayout == null) {
                break missingId;
            }

            id = R.id.fouce_view;
            FoucsView fouceView = rootView.findViewById(id);
            if (fouceView == null) {
                break missingId;
            }

            id = R.id.image_photo;
            ImageView imagePhoto = rootView.findViewById(id);
            if (imagePhoto == null) {
                break missingId;
            }

            id = R.id.image_switch;
            ImageView imageSwitch = rootView.findViewById(id);
            if (imageSwitch == null) {
                break missingId;
            }

            id = R.id.video_preview;
            VideoView videoPreview = rootView.findViewById(id);
            if (videoPreview == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a FrameLayout, even if all
            // five views were found.
            return new CameraCaptureBinding((FrameLayout) rootView, captureLayout, fouceView,
                    imagePhoto, imageSwitch, videoPreview);
        }
        // Converts the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
