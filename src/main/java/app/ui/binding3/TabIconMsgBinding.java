/*
 * Turns the tab_icon_msg layout into typed references to a tab's icon, container, message tip and
 * title. inflate builds the tree and passes the root to bind, which finds the four views by ID and
 * stores them with the root. The same four IDs are used by TabIconMsgAltBinding and
 * TabIconMsgAlt2Binding, so all three classes bind layouts of the same shape.
 */
package app.ui.binding3;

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
import app.ui.base.R;
import com.calvatro.comp.ui.base.tablayout.widget.MsgView;

public final class TabIconMsgBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts it to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from R.id.iv_tab_icon.
     */
    @NonNull
    public final ImageView tabIcon;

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

    private TabIconMsgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTabIcon,
                              @NonNull LinearLayout llTap, @NonNull MsgView rtvMsgTip, @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.tabIcon = ivTabIcon;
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
    public static TabIconMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabIconMsgBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params. A true
        // attachToParent requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.tab_icon_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabIconMsgBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds the ID to report.
        int id;
        missingId: {
            // Checked in the order icon, container, tip, title. Only the first absent view is
            // reported.
            id = R.id.iv_tab_icon;
            ImageView ivTabIcon = rootView.findViewById(id);
            if (ivTabIcon == null) {
                break missingId;
            }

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

            // Reached only when every view exists. The cast throws ClassCastException if the root
            // is not a RelativeLayout.
            return new TabIconMsgBinding((RelativeLayout) rootView, ivTabIcon, llTap, rtvMsgTip,
                    tvTabTitle);
        }
        // Resource name of the failing ID for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
