/*
 * Stand-in for Umeng share's UMShareAPI (com.umeng.umsdk:share-core with its WeChat and Weibo
 * modules), which no registry here serves; sharing also needs the WeChat or Weibo app. This build
 * carries no platform module, so no platform is installed: isInstall answers false and the app
 * shows its "please install" message. onActivityResult has no share in flight to finish.
 * It carries the marker field by which the served Umeng common knows a supported share version.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public final class UMShareAPI {

    private static UMShareAPI instance;

    // Umeng common 9.x looks for this field to tell a share SDK it supports (7.1.0 and later).
    private static boolean isZyb = true;

    private UMShareAPI() {
    }

    /**
     * The context is ignored; Umeng's get uses it to set up the share SDK.
     */
    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
