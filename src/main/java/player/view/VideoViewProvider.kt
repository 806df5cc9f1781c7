/*
 * Declares a contract for objects that expose a SimpleVideoView for playback.
 */
package player.view

import com.calvatro.camp.videoplayer.SimpleVideoView

/**
 * 视频播放视图提供
 */
interface VideoViewProvider {
    val videoView: SimpleVideoView
}
