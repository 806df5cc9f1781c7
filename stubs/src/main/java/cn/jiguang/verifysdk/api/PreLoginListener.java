/*
 * Stand-in for JVerification's PreLoginListener (see JVerificationInterface for why): preLogin's
 * result code and message.
 */
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {

    void onResult(int code, String message);
}
