/*
 * Gives typed access to eight child views of the permission_download layout, including a
 * CircleUploadProgressBar and a RoundBackGround, under a RelativeLayout root. Instances are
 * created through inflate, inflateWithParent or bind, and the first two inflate the layout and
 * then delegate to bind. bind checks the children one by one in a fixed order and builds the
 * binding only after all eight are present. Otherwise it throws a NullPointerException that names
 * the first missing id.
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

import app.feed.R;

import com.calvatro.comp.ui.base.view.CircleUploadProgressBar;
import com.calvatro.comp.ui.base.view.RoundBackGround;

public final class PermissionDownloadBinding implements ViewBinding {
    /**
     * Root of the inflated layout. Once all children are found, bind casts the given view to
     * RelativeLayout, so a layout with a different root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutBtn;

    @NonNull
    public final RelativeLayout layoutDowning;

    /**
     * Declared as CircleUploadProgressBar, so the pb_down_progress element must be that class or a
     * subclass, or the cast in bind throws.
     */
    @NonNull
    public final CircleUploadProgressBar pbDownProgress;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final RoundBackGround tvCancelDown;

    @NonNull
    public final TextView tvPermissionTips;

    @NonNull
    public final TextView tvSure;

    /**
     * Kept as a plain View, so bind does no cast on it and any view type with id view_line is
     * accepted.
     */
    @NonNull
    public final View viewLine;

    private PermissionDownloadBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout layoutBtn, @NonNull RelativeLayout layoutDowning,
            @NonNull CircleUploadProgressBar pbDownProgress, @NonNull TextView tvCancel,
            @NonNull RoundBackGround tvCancelDown, @NonNull TextView tvPermissionTips,
            @NonNull TextView tvSure, @NonNull View viewLine) {
        this.rootView = rootView;
        this.layoutBtn = layoutBtn;
        this.layoutDowning = layoutDowning;
        this.pbDownProgress = pbDownProgress;
        this.tvCancel = tvCancel;
        this.tvCancelDown = tvCancelDown;
        this.tvPermissionTips = tvPermissionTips;
        this.tvSure = tvSure;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, leaving the caller to add getRoot to a hierarchy.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PermissionDownloadBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw, so callers that attach must
        // pass a parent.
        View root = inflater.inflate(R.layout.permission_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDownloadBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its resource id.
        missingId:
        {
            // Each lookup updates id first. If, say, tv_cancel_down is absent, the chain stops
            // there and id still holds R.id.tv_cancel_down for the message.
            id = R.id.layout_btn;
            LinearLayout layoutBtn = (LinearLayout)rootView.findViewById(id);
            if (layoutBtn != null) {
                id = R.id.layout_downing;
                RelativeLayout layoutDowning = (RelativeLayout)rootView.findViewById(id);
                if (layoutDowning != null) {
                    id = R.id.pb_down_progress;
                    CircleUploadProgressBar pbDownProgress = (CircleUploadProgressBar)rootView.findViewById(id);
                    if (pbDownProgress != null) {
                        id = R.id.tv_cancel;
                        TextView tvCancel = (TextView)rootView.findViewById(id);
                        if (tvCancel != null) {
                            id = R.id.tv_cancel_down;
                            RoundBackGround tvCancelDown = (RoundBackGround)rootView.findViewById(id);
                            if (tvCancelDown != null) {
                                id = R.id.tv_permission_tips;
                                TextView tvPermissionTips = (TextView)rootView.findViewById(id);
                                if (tvPermissionTips != null) {
                                    id = R.id.tv_sure;
                                    TextView tvSure = (TextView)rootView.findViewById(id);
                                    if (tvSure != null) {
                                        id = R.id.view_line;
                                        View viewLine = rootView.findViewById(id);
                                        if (viewLine != null) {
                                            return new PermissionDownloadBinding((RelativeLayout) rootView, layoutBtn, layoutDowning, pbDownProgress, tvCancel, tvCancelDown, tvPermissionTips, tvSure, viewLine);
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
        // Runs only after a failed check, since a full match returns from inside the block.
        // getResourceName gives the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
