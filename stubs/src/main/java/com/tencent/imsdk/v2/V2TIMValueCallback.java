/*
 * Stand-in for the Tencent IM SDK's V2TIMValueCallback (com.tencent.imsdk:imsdk; see V2TIMManager
 * for why the IM SDK is a stand-in): the outcome of a call with a result.
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {

    void onSuccess(T t);

    void onError(int code, String desc);
}
