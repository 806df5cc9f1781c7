/*
 * Stand-in for Umeng share's UMImage (com.umeng.umsdk:share-core, not served by any registry here;
 * see UMShareAPI): an image to share, with an optional thumbnail. No platform is installed to
 * share it to, so nothing of it is kept.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public void setThumb(UMImage thumb) {
    }
}
