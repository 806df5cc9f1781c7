/*
 * Static status bar helpers: a null guard, the platform status bar height, and one routine that
 * turns on dark icons, reached through three entry points.
 */
package com.example.libs.utils.barlib.immersive;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar helpers shared by the status bar utilities and the screens.
 */
public final class ImmersiveUtils {

    private ImmersiveUtils() {
    }

    public static void checkActivity(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity must not be null");
        }
    }

    /**
     * The height the system reserves for the status bar, 0 when the system defines none.
     */
    public static int getStatusBarHeight(Activity activity) {
        // Looks the height up by name among the platform's dimension resources. getIdentifier
        // returns 0 when no such resource exists, which yields a height of 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Dark status bar icons over the light bar colour the screen sets, content kept below the bar.
     */
    public static void setImmersive(Activity activity) {
        checkActivity(activity);
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // The flag is only ever added here, never cleared. On API 22 and below the call does
            // nothing beyond the null check.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Both applyImmersive and enable simply delegate to setImmersive.
     */
    public static void applyImmersive(Activity activity) {
        setImmersive(activity);
    }

    public static void enable(Activity activity) {
        setImmersive(activity);
    }
}
