/*
 * Stand-in for the Tencent IM SDK's TIMCallBack (com.tencent.imsdk:imsdk; see v2/V2TIMManager for
 * why the IM SDK is a stand-in): the outcome of a call without a result.
 */
package com.tencent.imsdk;

public interface TIMCallBack {

    void onError(int code, String desc);

    void onSuccess();
}
