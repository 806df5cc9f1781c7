/*
 * Stand-in for Umeng share's ShareAction (com.umeng.umsdk:share-core, not served by any registry
 * here; see UMShareAPI): one share to one platform. No platform is installed in this build, so
 * share() hands the media to nothing and only logs it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private SHARE_MEDIA platform;

    /**
     * The activity is ignored; Umeng's ShareAction keeps it to run the share.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        return this;
    }

    public void share() {
        Log.i("UMShare", "not shared to " + platform + ": the platform is not installed");
    }
}
