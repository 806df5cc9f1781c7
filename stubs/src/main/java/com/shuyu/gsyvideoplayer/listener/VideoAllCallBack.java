// Stand-in for GSYVideoPlayer's listener.VideoAllCallBack (GSYVideoPlayer is not served here):
// the playback events a player view reports to the app. objects hold the view.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's interface has many more events, such as completion and fullscreen changes.
 */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
