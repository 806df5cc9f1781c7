/*
 * Stand-in for JVerification's LoginSettings (see JVerificationInterface for why): options of
 * loginAuth's auth page, which is never shown here, so the settings are taken and not kept.
 */
package cn.jiguang.verifysdk.api;

public class LoginSettings {

    public void setAutoFinish(boolean autoFinish) {
    }
}
