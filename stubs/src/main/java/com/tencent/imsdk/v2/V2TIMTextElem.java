/*
 * Stand-in for the Tencent IM SDK's V2TIMTextElem (com.tencent.imsdk:imsdk; see V2TIMManager for
 * why the IM SDK is a stand-in): the text of a text message.
 */
package com.tencent.imsdk.v2;

public class V2TIMTextElem {

    private final String text;

    V2TIMTextElem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
