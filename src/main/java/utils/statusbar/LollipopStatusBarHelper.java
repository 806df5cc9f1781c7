/*
 * Two window setups for the status bar on API 21 and up: a solid colour behind the bar, or content
 * drawn under the bar with a clear or dim overlay. Both clear the translucent flag and ask the
 * window to draw system bar backgrounds before setting the colour.
 */
package utils.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * API 21 path: the window draws the status bar background itself in the given colour.
 */
@TargetApi(21)
public final class LollipopStatusBarHelper {

    public static void applyStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        // Without clearing translucency and adding the draws-backgrounds flag, setStatusBarColor
        // has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    /**
     * The content is laid out under the status bar; its background is cleared when
     * hideStatusBarBackground is true and dimmed otherwise.
     */
    public static void setTransparentStatusBarOverlay(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Alpha 0x33 is 51 of 255, so the bar is black at about 20% opacity over the content.
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : Color.argb(0x33, 0, 0, 0));
    }
}
