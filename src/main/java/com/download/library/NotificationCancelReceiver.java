/*
 * Handles cancel broadcasts from download notifications: for ACTION_CANCELLED it reads the
 * download URL from the "TAG" extra and asks the DownloadManager singleton to cancel it, logging
 * when the URL is empty. Other actions are ignored.
 */
package com.download.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import lib.download.core.DownloadEnvironment;
import lib.download.core.DownloadManager;

public class NotificationCancelReceiver extends BroadcastReceiver {
    public static final String ACTION_CANCELLED = "com.download.cancelled";



    public NotificationCancelReceiver() {
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if(action.equals(ACTION_CANCELLED)){
            // Any Throwable from the cancel or the log call is swallowed here, and its stack trace
            // is printed only in debug mode.
            try {
                final String url = intent.getStringExtra("TAG");
                if (!TextUtils.isEmpty(url)) {
                    DownloadManager.getInstance().cancel(url);
                } else {
                    DownloadEnvironment.getInstance().log(action, " error url empty");
                }
            } catch (Throwable e) {
                if (DownloadEnvironment.getInstance().isDebug()) {
                    e.printStackTrace();
                }
            }
        }
    }
}
