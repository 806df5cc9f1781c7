/*
 * Adapts Android's MediaPlayer to the Player interface by forwarding every call to one MediaPlayer
 * owned by the wrapper. Each listener setter wraps the caller's Player-level listener in a
 * MediaPlayer callback that reports the wrapper, not the raw MediaPlayer, as the source. Calls
 * must follow MediaPlayer's state order: set the data source, then prepareAsync, then start only
 * once the prepared listener fires.
 */
package app.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public class MediaPlayerWrapper implements Player {
    /**
     * Created with the wrapper and never replaced, so after release() this wrapper cannot play
     * again.
     */
    private MediaPlayer player = new MediaPlayer();

    @Override
    public void setOnInfoListener(final InfoListener listener) {
        // MediaPlayer holds one listener per event kind, so each setter call replaces the one
        // registered before.
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                listener.onInfo(MediaPlayerWrapper.this, what, extra);
                // InfoListener returns nothing, so false is always reported back, meaning the info
                // event counts as not handled.
                return false;
            }
        });
    }

    @Override
    public void setOnCompletionListener(final CompletionListener listener) {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(MediaPlayerWrapper.this);
            }
        });
    }

    @Override
    public void setOnErrorListener(final ErrorListener listener) {
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The caller's answer passes straight through; on Android, returning false here
                // also makes MediaPlayer call the completion listener.
                return listener.onError(MediaPlayerWrapper.this, what, extra);
            }
        });
    }

    @Override
    public void setOnPreparedListener(final PreparedListener listener) {
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Fires after prepareAsync finishes, and is the point where start() may be called.
                listener.onPrepared(MediaPlayerWrapper.this);
            }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final VideoSizeListener listener) {
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // Width and height come straight from MediaPlayer, and they can be 0 when the size
                // is not yet known.
                listener.onVideoSizeChanged(MediaPlayerWrapper.this, width, height);
            }
        });
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void release() {
        // Frees the native player; any later call on this wrapper reaches a released MediaPlayer.
        player.release();
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws
            IOException,
            IllegalArgumentException,
            SecurityException,
            IllegalStateException {
        // Must come before prepareAsync; MediaPlayer throws IllegalStateException if a source is
        // set outside its idle state.
        player.setDataSource(context, uri);
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        player.setDisplay(sh);
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void stop() {
        player.stop();
    }
}
