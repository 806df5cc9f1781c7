/*
 * Colors or clears the status bar for StatusBarUtils on API levels 19 and 20. It makes the status
 * bar translucent and draws a colored view under it. applyStatusBarColor replaces any earlier
 * colored view with a new one of status-bar height at the top of the decor view and pushes the
 * first content child down by that height. applyTransparentStatusBar removes that view and takes
 * the margin back off. View tags record what has already been done, so repeated calls do not stack
 * bars or add the margin twice.
 */
package utils.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.device.UtilsAttrs;

import com.calvatro.libs.utils.barlib.view.StatusBarView;

import com.example.libs.utils.barlib.immersive.ImmersiveUtils;

@TargetApi(19)
public final class KitKatStatusBarHelper {
    /**
     * Tag on the content child meaning the status-bar height is currently included in its top
     * margin.
     */
    private static final String MARGIN_ADDED_TAG = "marginAdded";
    /**
     * Tag used to find the colored bar inside the decor view on a later call.
     */
    private static final String STATUS_BAR_VIEW_TAG = "statusBarView";

    private static void addTopMargin(View content, int statusBarHeight) {
        if (content == null) return;
        // The tag check makes a second call a no-op. The cast requires FrameLayout.LayoutParams;
        // any other params type throws ClassCastException.
        if (!MARGIN_ADDED_TAG.equals(content.getTag())) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
            // For example, a margin of 0 and a bar height of 75 gives a margin of 75.
            lp.topMargin += statusBarHeight;
            content.setLayoutParams(lp);
            content.setTag(MARGIN_ADDED_TAG);
        }
    }

    private static View addStatusBarView(Activity activity, int statusBarColor, int statusBarHeight) {
        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = new StatusBarView(activity);
        // Full width and exactly status-bar tall, with TOP gravity so it covers the translucent
        // status-bar strip.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        lp.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(statusBarColor);
        statusBarView.setTag(STATUS_BAR_VIEW_TAG);
        mDecorView.addView(statusBarView);
        return statusBarView;
    }

    private static void removeStatusBarView(Activity activity) {
        ViewGroup mDecorView = (ViewGroup) activity.getWindow().getDecorView();
        // findViewWithTag returns only the first match. Because applyStatusBarColor removes before
        // adding, this path leaves at most one such view.
        View statusBarView = mDecorView.findViewWithTag(STATUS_BAR_VIEW_TAG);
        if (statusBarView != null) {
            mDecorView.removeView(statusBarView);
        }
    }

    private static void removeTopMargin(View content, int statusBarHeight) {
        if (content == null) {
            return;
        }
        // Subtracts only when addTopMargin left its tag. Clearing the tag lets a later
        // addTopMargin add the height again. The current status-bar height is used, so this undoes
        // the earlier add when the height has not changed.
        if (MARGIN_ADDED_TAG.equals(content.getTag())) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
            lp.topMargin -= statusBarHeight;
            content.setLayoutParams(lp);
            content.setTag(null);
        }
    }

    public static void applyStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mContentChild = mContentView.getChildAt(0);

        int statusBarHeight = ImmersiveUtils.getStatusBarHeight(activity);
        // Removing first means a repeated call swaps the bar's color instead of layering a second
        // bar on top.
        removeStatusBarView(activity);
        addStatusBarView(activity, statusColor, statusBarHeight);
        addTopMargin(mContentChild, statusBarHeight);
        // The child is null when the content frame is empty; addTopMargin already returns early in
        // that case. Turning off fitsSystemWindows stops the system from padding the child for the
        // status bar on top of the margin.
        if (mContentChild != null) {
            mContentChild.setFitsSystemWindows(false);
        }

        // with an action bar, pad the content by the action bar height
        int actionBarId = activity.getResources().getIdentifier("action_bar", "id", activity.getPackageName());
        // When an action-bar view is present, the content frame gets top padding of the theme's
        // actionBarSize, converted from its complex dimension value to pixels.
        if (activity.findViewById(actionBarId) != null) {
            TypedValue typedValue = new TypedValue();
            // No padding is set if the theme does not resolve the attribute.
            if (activity.getTheme().resolveAttribute(UtilsAttrs.attr.actionBarSize, typedValue, true)) {
                StatusBarUtils.setContentPadding(activity, TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics()));
            }
        }
    }

    public static void applyTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View mContentChild = mContentView.getChildAt(0);

        removeStatusBarView(activity);
        // Does nothing unless the margin tag is set, so calling this without an earlier
        // applyStatusBarColor only clears the flag-related state.
        removeTopMargin(mContentChild, ImmersiveUtils.getStatusBarHeight(activity));
        if (mContentChild != null) {
            mContentChild.setFitsSystemWindows(false);
        }
    }
}
