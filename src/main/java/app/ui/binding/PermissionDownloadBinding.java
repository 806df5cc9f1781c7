package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.j0;
import b.b.k0;
import b.n0.c_2;

import app.feed.R;

import com.calvatro.comp.ui.base.view.CircleUploadProgressBar;
import com.calvatro.comp.ui.base.view.RoundBackGround;

/**
 * Wraps R.layout.permission_download: a RelativeLayout root with eight required child views, each
 * non-null once bind() returns.
 */
public final class PermissionDownloadBinding implements c_2 {
    @j0
    private final RelativeLayout rootView;

    @j0
    public final LinearLayout layoutBtn;

    @j0
    public final RelativeLayout layoutDowning;

    @j0
    public final CircleUploadProgressBar pbDownProgress;

    @j0
    public final TextView tvCancel;

    /**
     * bind() casts the tv_cancel_down view to RoundBackGround, so the layout must declare that
     * class or a subclass there.
     */
    @j0
    public final RoundBackGround tvCancelDown;

    @j0
    public final TextView tvPermissionTips;

    @j0
    public final TextView tvSure;

    @j0
    public final View viewLine;

    private PermissionDownloadBinding(@j0 RelativeLayout rootView,
            @j0 LinearLayout layoutBtn, @j0 RelativeLayout layoutDowning,
            @j0 CircleUploadProgressBar pbDownProgress, @j0 TextView tvCancel,
            @j0 RoundBackGround tvCancelDown, @j0 TextView tvPermissionTips,
            @j0 TextView tvSure, @j0 View viewLine) {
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
    @j0
    public RelativeLayout a() {
        return rootView;
    }

    @j0
    public static PermissionDownloadBinding inflate(@j0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @j0
    public static PermissionDownloadBinding inflateWithParent(@j0 LayoutInflater inflater,
            @k0 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with the root added by hand, so the parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.permission_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @j0
    public static PermissionDownloadBinding bind(@j0 View rootView) {
        int id;
        // Leaving this block means a required view was not found; id holds its resource id.
        missingId:
        {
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
                                        // Not cast: view_line may be any View subclass, unlike the
                                        // other lookups here.
                                        View viewLine = rootView.findViewById(id);
                                        if (viewLine != null) {
                                            // The layout root must be a RelativeLayout, or this
                                            // cast throws ClassCastException.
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
        // Only the first missing id in lookup order, from layout_btn through view_line, is
        // reported. Later absent views are not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
