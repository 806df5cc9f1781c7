// Stand-in for GSYVideoPlayer's utils.Debuger (GSYVideoPlayer is not served here): its error log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfError(String error) {
        // Always logs here; the library logs only after Debuger.enable().
        Log.e(TAG, error);
    }
}
