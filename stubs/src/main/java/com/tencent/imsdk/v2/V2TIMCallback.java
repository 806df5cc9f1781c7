/*
 * Stand-in for the Tencent IM SDK's V2TIMCallback (com.tencent.imsdk:imsdk; see V2TIMManager for
 * why the IM SDK is a stand-in): the outcome of a call without a result.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
