// Stand-in for GSYVideoPlayer's GSYVideoBaseManager (GSYVideoPlayer is not served here and its
// players decode media natively). A manager owns one player (from getPlayManager()) and the
// listener (a player view) it plays for, with the play tag and position that name the item;
// the player's outcome reaches the listener on the main thread, as a real player's would.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {

    protected Context context;
    protected Handler mainThreadHandler;
    protected IPlayerManager playerManager;
    private WeakReference<GSYMediaPlayerListener> listener;
    private Surface surface;
    private String playTag = "";
    private int playPosition = -22;

    /**
     * Only the prepared and error outcomes are passed on here; the library's manager also forwards
     * completion, buffering, seek-complete and video-size events, which never reach the listener
     * in this stub.
     */
    private final IPlayerManager.Listener playerListener = new IPlayerManager.Listener() {
        @Override
        public void onPrepared(IPlayerManager player) {
            mainThreadHandler.post(() -> {
                GSYMediaPlayerListener l = listener();
                if (player == playerManager && l != null) l.onPrepared();
            });
        }

        @Override
        public void onError(IPlayerManager player, int what, int extra) {
            mainThreadHandler.post(() -> {
                GSYMediaPlayerListener l = listener();
                if (player == playerManager && l != null) l.onError(what, extra);
            });
        }
    };

    protected void init() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    protected IPlayerManager getPlayManager() {
        // Always an Exo2PlayerManager in this stub; the library takes the player from its
        // PlayerFactory, which an app can switch to another kind.
        return new Exo2PlayerManager();
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** Drops the current player and prepares a new one on url. */
    @Override
    public void prepare(String url, boolean loop, boolean cache) {
        releaseMediaPlayer();
        playerManager = getPlayManager();
        if (surface != null) playerManager.showDisplay(surface);
        playerManager.initVideoPlayer(context, url, loop, cache, playerListener);
    }

    @Override
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (playerManager != null) playerManager.showDisplay(surface);
    }

    @Override
    public void start() {
        if (playerManager != null) playerManager.start();
    }

    @Override
    public void pause() {
        if (playerManager != null) playerManager.pause();
    }

    @Override
    public void seekTo(long time) {
        if (playerManager != null) playerManager.seekTo(time);
    }

    @Override
    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return playerManager == null ? 0 : playerManager.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return playerManager == null ? 0 : playerManager.getDuration();
    }

    @Override
    public int getCurrentVideoWidth() {
        return playerManager == null ? 0 : playerManager.getVideoWidth();
    }

    @Override
    public int getCurrentVideoHeight() {
        return playerManager == null ? 0 : playerManager.getVideoHeight();
    }

    @Override
    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }
}
