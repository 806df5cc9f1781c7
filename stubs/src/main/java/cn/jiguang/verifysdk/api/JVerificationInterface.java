/*
 * Stand-in for JiGuang JVerification (cn.jiguang.sdk:jverification), carrier one-tap sign-in. Its
 * SDK is not served by any registry here, and one-tap sign-in needs a SIM card, the carrier's
 * mobile network and the JiGuang service. Here it is unavailable: checkVerifyEnable answers false,
 * and preLogin and loginAuth call back (on the main thread) with a failure code and message, never
 * with a token (the message says whether init was called). No auth page is ever shown.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {

    /** preLogin's answer when the number can't be fetched (7000 would be success). */
    public static final int CODE_PRELOGIN_UNAVAILABLE = 7001;
    /** loginAuth's answer when no token can be had (6000 would be success). */
    public static final int CODE_LOGIN_UNAVAILABLE = 6001;

    private static final String UNAVAILABLE =
            "carrier verification unavailable: no SIM card or mobile data network";

    private static boolean initialized;

    private JVerificationInterface() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    /**
     * Ignores debug; the SDK's setDebugMode turns its debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {
    }

    /** No carrier network can verify the number here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /**
     * timeout is ignored and the failure is posted straight away; the SDK's preLogin waits up to
     * timeout for the carrier.
     */
    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        String message = initialized ? UNAVAILABLE : "JVerification not initialized";
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_PRELOGIN_UNAVAILABLE, message));
    }

    /** The auth page is never shown, so its look is not kept. */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** The auth page is never shown; the listener hears the failure (content: the message). */
    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String message = initialized ? UNAVAILABLE : "JVerification not initialized";
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(CODE_LOGIN_UNAVAILABLE, message, null));
    }

    /** No auth page is ever open, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
