/*
 * Reports an IM call's outcome. What data holds depends on which call it answers.
 */
package com.calvatro.comp.ui.base.conversation.callback;

/**
 * The result of an IM call.
 */
public interface ImCallback {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
