/*
 * Declares the playback operations and callback types that callers use in place of Android's
 * MediaPlayer. Callbacks receive a Player, so listener code never depends on the class that does
 * the playing.
 */
package app.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

public interface Player {
    void setOnInfoListener(final InfoListener listener);

    void setOnCompletionListener(final CompletionListener listener);

    void setOnErrorListener(final ErrorListener listener);

    void setOnPreparedListener(final PreparedListener listener);

    void setOnVideoSizeChangedListener(final VideoSizeListener listener);

    int getVideoHeight();

    int getVideoWidth();

    boolean isPlaying();

    void pause();

    void prepareAsync();

    void release();

    void setDataSource(Context context, Uri uri) throws
            IOException,
            IllegalArgumentException,
            SecurityException,
            IllegalStateException;

    void setDisplay(SurfaceHolder sh);

    void setSurface(Surface surface);

    void start();

    void stop();

    /**
     * Each listener type below is passed the Player that raised the event, letting one listener
     * serve several players.
     */
    public interface VideoSizeListener {
        void onVideoSizeChanged(Player mp, int width, int height);
    }

    public interface PreparedListener {
        void onPrepared(Player mp);
    }

    public interface ErrorListener {
        /**
         * The returned boolean tells the player whether the error was handled.
         */
        boolean onError(Player mp, int what, int extra);
    }

    public interface CompletionListener {
        void onCompletion(Player mp);
    }

    public interface InfoListener {
        /**
         * Unlike onError, this returns nothing, so an implementation decides for itself whether
         * info events count as handled.
         */
        void onInfo(Player mp, int what, int extra);
    }
}
