/*
 * Stand-in for JVerification's VerifyListener (see JVerificationInterface for why): loginAuth's
 * result, code 6000 with the token as content on success, else a failure code and its message.
 */
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
