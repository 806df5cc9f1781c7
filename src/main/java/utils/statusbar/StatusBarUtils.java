/*
 * Entry points for status-bar styling that check the activity first. The version-dependent methods
 * call LollipopStatusBarHelper on API 21 and up, KitKatStatusBarHelper on 19 and 20, and change
 * nothing below 19. applyStatusBarColorCompat first tries to switch on a dark status-bar mode,
 * through MIUI window flags by reflection and then through ImmersiveHelper. It colors the bar only
 * if one of these succeeds. Otherwise, on API 23 and up, it uses the platform light-status-bar
 * flag and lets the layout extend under the bar.
 */
package utils.statusbar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Method;

import com.example.libs.utils.barlib.immersive.ImmersiveHelper;
import com.example.libs.utils.barlib.immersive.ImmersiveUtils;

/**
 * SdkVersion from 19 to 20 uses KitKatStatusBarHelper;
 * SdkVersion 21 and above uses LollipopStatusBarHelper
 */
public final class StatusBarUtils {

    /**
     * 设置原生状态栏显示字色
     */
    public static boolean setLightStatusBar(Activity activity, boolean darkmode) {
        ImmersiveUtils.checkActivity(activity);

        // The returned boolean is what applyStatusBarColorCompat uses to decide whether the vendor
        // route worked.
        return ImmersiveHelper.setStatusBarDarkMode(activity, darkmode);
    }

    public static int dp2px(Context context, float dp) {
        // Scales by display density and truncates toward zero. For example, 10dp at density 2.75
        // is 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void setContentPadding(Activity activity, int padding) {
        ImmersiveUtils.checkActivity(activity);

        ViewGroup content = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        // Sets all four paddings: top takes the given value, and left, right and bottom are reset
        // to 0.
        content.setPadding(0, padding, 0, 0);
    }

    /**
     * @param statusColor 状态栏背景色
     */
    public static void applyStatusBarColorByVersion(Activity activity, @ColorInt int statusColor) {
        ImmersiveUtils.checkActivity(activity);
        // The highest matching level wins, so 21 and above never reach the KitKat branch.
        if (Build.VERSION.SDK_INT >= 21) {

            LollipopStatusBarHelper.applyStatusBarColor(activity, statusColor);

        } else if (Build.VERSION.SDK_INT >= 19) {

            KitKatStatusBarHelper.applyStatusBarColor(activity, statusColor);
        }
    }

    @SuppressLint("NewApi")
    public static void applyStatusBarColorCompat(Activity activity, @ColorInt int color) {
        ImmersiveUtils.checkActivity(activity);
        if (Build.VERSION.SDK_INT >= 19) {
            // MIUI is tried first. setLightStatusBar runs only if the MIUI call returned false,
            // and compat is true if either one succeeded.
            boolean compat = false;
            if (setMiuiStatusBarDarkMode(activity, true)) {
                compat = true;
            } else if (setLightStatusBar(activity, true)) {
                compat = true;
            }
            if (compat) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // Bar drawing is switched on and translucency cleared, because
                    // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    // set and FLAG_TRANSLUCENT_STATUS off.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    activity.getWindow().setStatusBarColor(color);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    // On 19 and 20 this goes through applyStatusBarColorByVersion, which picks
                    // KitKatStatusBarHelper.
                    applyStatusBarColorByVersion(activity, color);
                }

            } else if (Build.VERSION.SDK_INT >= 23) {
                // Reached only when neither dark-mode route succeeded; on API 19 to 22 that case
                // changes nothing.
                activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // LAYOUT_FULLSCREEN lets the decor lay out under the status bar, and
                // LIGHT_STATUS_BAR requests dark icons. This call replaces the previous visibility
                // flags instead of adding to them.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                activity.getWindow().setStatusBarColor(color);

                ViewGroup mContentView = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
                View mContentChild = mContentView.getChildAt(0);
                if (mContentChild != null) {
                    // Setting fitsSystemWindows and re-requesting insets makes the first content
                    // child pad itself by the status-bar inset. Without this, content would start
                    // under the bar now that the layout extends beneath it.
                    mContentChild.setFitsSystemWindows(true);
                    ViewCompat.requestApplyInsets(mContentChild);
                }
            }
        }
    }

    /**
     * Needs both the MiuiWindowManager$LayoutParams class and a setExtraFlags(int, int) method on
     * the window class. When either is missing, reflection throws, the stack trace is printed and
     * false is returned.
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean isLightStatusBar) {
        Window window = activity.getWindow();
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int MIUI_FLAG_TRANSPARENT = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_TRANSPARENT").getInt(layoutParams);
            int darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

            if (isLightStatusBar) {
                extraFlagField.invoke(window, MIUI_FLAG_TRANSPARENT | darkModeFlag, MIUI_FLAG_TRANSPARENT | darkModeFlag);
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * set status bar to be transparent which will make
     * the activity content layout be shown under status bar
     */
    public static void setTransparentStatusBar(Activity activity) {
        ImmersiveUtils.checkActivity(activity);
        // Passes false as hideStatusBarBackground; LollipopStatusBarHelper decides what that means
        // on API 21 and up.
        setTransparentStatusBarOverlay(activity, false);
    }

    /**
     * 按系统版本设置透明状态栏
     */
    public static void setTransparentStatusBarOverlay(Activity activity, boolean hideStatusBarBackground) {
        ImmersiveUtils.checkActivity(activity);
        if (Build.VERSION.SDK_INT >= 21) {

            LollipopStatusBarHelper.setTransparentStatusBarOverlay(activity, hideStatusBarBackground);

        } else if (Build.VERSION.SDK_INT >= 19) {

            // On 19 and 20, hideStatusBarBackground has no effect; the KitKat helper removes its
            // colored bar and margin.
            KitKatStatusBarHelper.applyTransparentStatusBar(activity);
        }
    }




}
