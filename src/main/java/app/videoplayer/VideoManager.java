/*
 * Keeps one player manager per string key in a shared static map. getManager creates each manager
 * lazily, and the static methods pause, resume or release every registered key in one pass. The
 * instance pause and resume methods do not act on this manager: they look up the manager for the
 * given key and forward the event to its listener if one is set. Each manager plays through a new
 * Exo2 player manager.
 */
package app.videoplayer;

import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class VideoManager extends GSYVideoBaseManager {

    /**
     * Resource ids from the module's R class, re-exported as constants.
     */
    public static final int STATE_ID_START = R.id.state_id_start;
    public static final int STATE_ID_END = R.id.state_id_end;

    public static String TAG = "VideoManager";

    /**
     * Maps each key to its manager. An entry stays until removeManager or releaseAll takes it out.
     */
    private static Map<String, VideoManager> managers = new HashMap<String, VideoManager>();

    /**
     * 释放所有
     */
    public static void releaseAll() {
        if (managers.size() > 0) {
            for (Map.Entry<String, VideoManager> manager : managers.entrySet()) {
                releaseManager(manager.getKey());
            }
        }
        // Clearing the map after the loop drops every entry, so later getManager calls build new
        // managers.
        managers.clear();
    }

    /***
     * get or create
     */
    public static synchronized VideoManager getManager(String key) {
        // A null or zero-length key is rejected with an IllegalStateException.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalStateException("key not be empty");
        }

        VideoManager manager = managers.get(key);
        if (manager == null) {
            manager = new VideoManager();
            managers.put(key, manager);
        }

        return manager;
    }

    public static synchronized Map<String, VideoManager> getManagers() {
        return managers;
    }

    public VideoManager() {
        // The base class's init() runs for every new manager before getManager stores it.
        init();
    }

    /**
     * 暂停所有
     */
    public static void pauseAll() {
        if (managers.size() > 0) {
            for (Map.Entry<String, VideoManager> manager : managers.entrySet()) {
                manager.getValue().pause(manager.getKey());
            }
        }
    }

    /**
     * 恢复所有
     */
    public static void resumeAll() {
        if (managers.size() > 0) {
            for (Map.Entry<String, VideoManager> manager : managers.entrySet()) {
                manager.getValue().resume(manager.getKey());
            }
        }
    }

    /**
     * 恢复所有，可选是否产生seek动作
     */
    public static void resumeAllWithSeek(boolean needSeek) {
        if (managers.size() > 0) {
            for (Map.Entry<String, VideoManager> manager : managers.entrySet()) {
                manager.getValue().resumeWithSeek(manager.getKey(), needSeek);
            }
        }
    }

    /**
     * 释放manager
     */
    public static void releaseManager(String key) {
        // getManager creates and registers a manager if the key is unknown, so releasing an
        // unregistered key first adds it to the map.
        if (VideoManager.getManager(key).listener() != null) {
            VideoManager.getManager(key).listener().onCompletion();
        }

        VideoManager.getManager(key).releaseMediaPlayer();
    }

    /**
     * 移除manager
     */
    public static void removeManager(String key) {
        // This only drops the map entry and does not release the player, so call releaseManager
        // first if playback must stop.
        managers.remove(key);
    }

    /**
     * 暂停播放
     */
    public void pause(String key) {
        if (VideoManager.getManager(key).listener() != null) {
            VideoManager.getManager(key).listener().onVideoPause();
        }
    }

    /**
     * 恢复播放
     */
    public void resume(String key) {
        if (VideoManager.getManager(key).listener() != null) {
            VideoManager.getManager(key).listener().onVideoResume();
        }
    }

    /**
     * 恢复暂停状态
     *
     * @param seek 是否产生seek动作
     */
    public void resumeWithSeek(String key, boolean seek) {
        if (VideoManager.getManager(key).listener() != null) {
            VideoManager.getManager(key).listener().onVideoResume(seek);
        }
    }

    @Override
    public IPlayerManager getPlayManager() {
        // A new Exo2PlayerManager is returned on every call, and this method keeps no reference to
        // it.
        return new Exo2PlayerManager(); //使用EXO2
    }
}
