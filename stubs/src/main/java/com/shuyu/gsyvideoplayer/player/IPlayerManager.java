// Stand-in for GSYVideoPlayer's player.IPlayerManager (GSYVideoPlayer is not served here and its
// players decode media natively): the player a GSYVideoBaseManager drives. Only what the manager
// stand-in uses; the one implementation is tv.danmaku.ijk.media.exo2.Exo2PlayerManager.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

/**
 * The library's initVideoPlayer and showDisplay take their settings in a Message, not these
 * arguments.
 */
public interface IPlayerManager {

    /** What a player reports back once its source is set. */
    interface Listener {
        void onPrepared(IPlayerManager player);

        void onError(IPlayerManager player, int what, int extra);
    }

    /** Sets the source and prepares it; the listener hears the outcome. */
    void initVideoPlayer(Context context, String url, boolean looping, boolean cache, Listener listener);

    void showDisplay(Surface surface);

    void start();

    void pause();

    void seekTo(long time);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void release();
}
