/*
 * Turns the tab_msg layout into typed references to a tab's container, message tip and title, with
 * no icon. inflate builds the tree and passes the root to bind, which finds the three views by ID
 * and stores them with the root. The IDs are the ones used by TabIconMsgBinding minus iv_tab_icon.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.base.R;
import com.calvatro.comp.ui.base.tablayout.widget.MsgView;

public final class TabMsgBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts it to RelativeLayout, so tab_msg's top
     * element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from R.id.ll_tap.
     */
    @NonNull
    public final LinearLayout tabContainer;

    /**
     * Filled from R.id.rtv_msg_tip.
     */
    @NonNull
    public final MsgView msgTip;

    /**
     * Filled from R.id.tv_tab_title.
     */
    @NonNull
    public final TextView tabTitle;

    private TabMsgBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTap,
                          @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.tabContainer = llTap;
        this.msgTip = rtvMsgTip;
        this.tabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabMsgBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params. The addView below
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.tab_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabMsgBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds the ID to report.
        int id;
        missingId: {
            // Checked in the order container, tip, title. If the layout lacks several of them,
            // only the first is named.
            id = R.id.ll_tap;
            LinearLayout llTap = rootView.findViewById(id);
            if (llTap == null) {
                break missingId;
            }

            id = R.id.rtv_msg_tip;
            MsgView rtvMsgTip = rootView.findViewById(id);
            if (rtvMsgTip == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            TextView tvTabTitle = rootView.findViewById(id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // Reached only when all three views exist. The cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new TabMsgBinding((RelativeLayout) rootView, llTap, rtvMsgTip, tvTabTitle);
        }
        // Converts the failing ID to its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
