/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.umsdk:share-core, not served by any registry
 * here): the platforms the app shares to. See UMShareAPI for why Umeng share is a stand-in.
 */
package com.umeng.socialize.bean;

/**
 * Three platforms only; Umeng's SHARE_MEDIA has many more, such as QQ.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA
}
