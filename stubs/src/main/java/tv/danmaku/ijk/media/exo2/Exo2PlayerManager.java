// Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2.Exo2PlayerManager):
// not served here, and a media renderer cannot run on this host. This player decodes nothing: it
// keeps the player's state (source, looping, prepared, playing or paused, released, the surface)
// and the position, which advances with the clock while playing and is moved by seekTo. A source
// is prepared at once; an empty one fails with MEDIA_ERROR_UNKNOWN. Duration and video size stay
// 0, as nothing is read from the media.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * Nothing starts before a successful initVideoPlayer or after release. pause stores the position
 * reached by the clock, and seekTo restarts the clock from the new position, so 1000 ms after
 * seekTo(5000) while playing, getCurrentPosition gives 6000.
 */
public class Exo2PlayerManager implements IPlayerManager {

    public static final int MEDIA_ERROR_UNKNOWN = 1;

    private String url;
    private boolean looping;
    private boolean cache;
    private boolean prepared;
    private boolean playing;
    private boolean released;
    private Surface surface;
    private long positionMs;
    private long playingSinceMs;

    @Override
    public void initVideoPlayer(Context context, String url, boolean looping, boolean cache, Listener listener) {
        this.url = url;
        this.looping = looping;
        this.cache = cache;
        prepared = !TextUtils.isEmpty(url);
        if (prepared) listener.onPrepared(this);
        else listener.onError(this, MEDIA_ERROR_UNKNOWN, 0);
    }

    @Override
    public void showDisplay(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void start() {
        if (!prepared || released || playing) return;
        playing = true;
        playingSinceMs = SystemClock.uptimeMillis();
    }

    @Override
    public void pause() {
        if (!playing) return;
        positionMs = getCurrentPosition();
        playing = false;
    }

    @Override
    public void seekTo(long time) {
        positionMs = Math.max(0, time);
        playingSinceMs = SystemClock.uptimeMillis();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? positionMs + SystemClock.uptimeMillis() - playingSinceMs : positionMs;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void release() {
        pause();
        released = true;
        prepared = false;
        surface = null;
    }
}
