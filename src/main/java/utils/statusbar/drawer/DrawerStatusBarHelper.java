/*
 * Colors the status bar for screens built on a DrawerLayout. setDrawerStatusBar makes the system
 * bar transparent (API 21 and up) or translucent (19 and 20) and keeps a StatusBarView at index 0
 * of the drawer's first child. That view gets the plain color when it is first added and the
 * alpha-darkened blend when it already exists. When the first child is not a LinearLayout, the
 * content below the bar is padded down. fitsSystemWindows is turned off on the drawer and both its
 * children. Finally a black overlay with the given alpha is added to, or updated in, the
 * activity's content view.
 */
package utils.statusbar.drawer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.annotation.ColorInt;

import com.calvatro.libs.utils.barlib.view.StatusBarView;

import com.example.libs.utils.barlib.immersive.ImmersiveUtils;

/**
 * 设置DrawerLayout的status颜色
 */
public class DrawerStatusBarHelper {

    /**
     * 使用颜色和透明值设置状态栏样式
     *
     * @param drawerLayout : 抽屉布局
     */
    public static void setDrawerStatusBar(Activity activity, DrawerLayout drawerLayout, @ColorInt int color, int statusBarAlpha) {
        ImmersiveUtils.checkActivity(activity);
        // Below API 19 the method returns before touching any view.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }

        if (Build.VERSION.SDK_INT >= 21) {

            //21 以上使用透明状态栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // A transparent system color lets the StatusBarView inside the layout show through.
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else {

            // On 19 and 20, translucency lets the layout draw under the bar.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        //根布局，必须是ViewGroup
        ViewGroup contentLayout = (ViewGroup) drawerLayout.getChildAt(0);
        // A StatusBarView already at index 0 means an earlier call inserted it, so only its color
        // is updated and no second bar is stacked.
        if (contentLayout.getChildCount() > 0 && contentLayout.getChildAt(0) instanceof StatusBarView) {
            contentLayout.getChildAt(0).setBackgroundColor(blendColorWithAlpha(color, statusBarAlpha));

        } else {

            // Index 0 puts the bar ahead of the existing children; a LinearLayout parent then
            // stacks them below it, so no padding is needed in that case.
            contentLayout.addView(createStatusBarView(activity, color), 0);
        }
        //非线性布局时为内容设置顶部内边距
        if (!(contentLayout instanceof LinearLayout)) {
            // Child 1 is the layout's original first child now that the bar sits at index 0. Its
            // padding copies the container's left, right and bottom padding and adds the bar
            // height to the container's top padding. For example, height 75 and container top 10
            // give 85. Because the padding is built from the container's values, calling again
            // yields the same result instead of growing.
            if (contentLayout.getChildAt(1) != null) {

                int statusBarHeight = ImmersiveUtils.getStatusBarHeight(activity);

                contentLayout.getChildAt(1).setPadding(contentLayout.getPaddingLeft(), statusBarHeight + contentLayout.getPaddingTop(),
                        contentLayout.getPaddingRight(), contentLayout.getPaddingBottom());
            }
        }
        //抽屉及内容布局不适配系统窗口
        ViewGroup mDrawerLayout = (ViewGroup) drawerLayout.getChildAt(1);
        // The drawer's second child is cast to ViewGroup, so it must be one. Turning off
        // fitsSystemWindows on all three stops the system from adding its own status-bar inset
        // padding on top of the StatusBarView.
        drawerLayout.setFitsSystemWindows(false);
        contentLayout.setFitsSystemWindows(false);
        contentLayout.setClipToPadding(true);
        mDrawerLayout.setFitsSystemWindows(false);
        // Runs last, after the drawer's own layout has been adjusted.
        setDrawerStatusBarAlpha(activity, statusBarAlpha);
    }

    public static void setDrawerStatusBarDefault(Activity activity, DrawerLayout drawerLayout, @ColorInt int color) {
        ImmersiveUtils.checkActivity(activity);
        setDrawerStatusBar(activity, drawerLayout, color, 0);
    }

    /**
     * 为状态栏设置黑色透明度遮罩
     */
    private static void setDrawerStatusBarAlpha(Activity activity, int statusAlpha) {
        ImmersiveUtils.checkActivity(activity);
        ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // Any view at index 1 of the content view is treated as the overlay and recolored.
        // Otherwise a new overlay is appended, which lands at index 1 when the content view held
        // only the inflated layout.
        View mChildView = mContentView.getChildCount() > 1 ? mContentView.getChildAt(1) : null;
        if (mChildView != null) {

            // Black with the given alpha: 0 is fully clear and 112 is about 44 percent black.
            mChildView.setBackgroundColor(Color.argb(statusAlpha, 0, 0, 0));

        } else {

            mContentView.addView(createAlphaStatusBarView(activity, statusAlpha));
        }
    }

    private static StatusBarView createStatusBarView(Activity activity, @ColorInt int color) {
        ImmersiveUtils.checkActivity(activity);
        StatusBarView statusBarView = new StatusBarView(activity);
        int statusBarHeight = ImmersiveUtils.getStatusBarHeight(activity);
        // Full width and exactly status-bar tall, so the content placed after it starts just below
        // the bar.
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight));
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    private static StatusBarView createAlphaStatusBarView(Activity activity, int stateBarAlpha) {
        ImmersiveUtils.checkActivity(activity);
        StatusBarView statusBarView = new StatusBarView(activity);
        int statusBarHeight = ImmersiveUtils.getStatusBarHeight(activity);
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight));
        // Same size as the colored bar, but filled with black at the given alpha instead of a
        // color.
        statusBarView.setBackgroundColor(Color.argb(stateBarAlpha, 0, 0, 0));
        return statusBarView;
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255, rounds to the nearest integer and
     * returns a fully opaque color; the input's own alpha byte is dropped. For example, 0xFF3F51B5
     * with alpha 112 gives a factor of about 0.561, so red 63 becomes 35, green 81 becomes 45 and
     * blue 181 becomes 102, giving 0xFF232D66. Alpha 0 keeps the color, and alpha 255 gives black.
     */
    private static int blendColorWithAlpha(@ColorInt int color, int alpha) {
        float ratio = 1 - alpha / 255f;
        int blendBlue = (int) ((color & 0xff) * ratio + 0.5);
        int blendGreen = (int) (((color >> 8) & 0xff) * ratio + 0.5);
        int blendRed = (int) (((color >> 16) & 0xff) * ratio + 0.5);
        return 0xff << 24 | blendRed << 16 | blendGreen << 8 | blendBlue;
    }



}
