/*
 * Stand-in for JPush (cn.jiguang.sdk:jpush), JiGuang's push service. Its SDK is not served by any
 * registry here, and push needs a device, the JiGuang service and its native parts. The app only
 * starts it (HomeActivity), so both members do nothing: no push is ever delivered.
 */
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
