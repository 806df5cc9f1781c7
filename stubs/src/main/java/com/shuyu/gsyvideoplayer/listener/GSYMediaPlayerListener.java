// Stand-in for GSYVideoPlayer's listener.GSYMediaPlayerListener (GSYVideoPlayer is not served
// here): how a video manager reaches the view that plays through it.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's interface also has buffering, seek-complete and video-size callbacks; this stub
 * has none.
 */
public interface GSYMediaPlayerListener {
    void onPrepared();

    void onError(int what, int extra);

    /** The manager is taken by another view or released. */
    void onCompletion();

    void onVideoPause();

    void onVideoResume();

    void onVideoResume(boolean seek);
}
