/*
 * Keeps the activity that capture starts from and the CaptureStrategy to apply. The activity is
 * only weakly referenced, so this object does not keep it alive.
 */
package app.core.ui.common.base.picker.internal.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.core.ui.common.base.picker.internal.entity.CaptureStrategy;

/**
 * Capture from the picker, where it is enabled; keeps its activity and storage strategy.
 */
public class MediaCapture {
    private final WeakReference<Activity> activity;
    /**
     * Null until setCaptureStrategy is called.
     */
    private CaptureStrategy captureStrategy;

    public MediaCapture(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }
}
