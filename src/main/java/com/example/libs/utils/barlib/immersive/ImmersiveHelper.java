/*
 * Switches the status bar icon colour through the light-status-bar flag on the decor view, keeping
 * every other system UI flag as it was read.
 */
package com.example.libs.utils.barlib.immersive;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class ImmersiveHelper {

    private ImmersiveHelper() {
    }

    /**
     * Dark status bar text when darkMode is true, light text otherwise. Returns false where the
     * system offers no light status bar (below API 23).
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean darkMode) {
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reading the current flags first keeps layout or fullscreen flags set elsewhere through
        // this update.
        int flags = decorView.getSystemUiVisibility();
        if (darkMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
        return true;
    }
}
