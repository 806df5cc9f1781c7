/*
 * Keeps GSYVideoPlayer playback in step with a ViewPager2. When a page is selected that is not
 * already the playing one, it looks up that page's view holder and starts its video. The host
 * lifecycle's resume, stop and destroy events, and the pager being attached to or detached from
 * the window, resume, pause or release the shared GSYVideoManager. setViewPager must be called
 * before selection can start anything, because selectPage reads the stored pager.
 */
package com.calvatro.camp.videoplayer.gsyplayer

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.log.LocalLogDelegate
import com.shuyu.gsyvideoplayer.GSYVideoManager
import player.view.VideoViewProvider

class ViewPage2VideoManager(lifecycle: Lifecycle? = null) : LifecycleObserver {

    private var viewPager: ViewPager2? = null

    init {
        // With no lifecycle, only the pager's attach and detach drive resume and pause, and
        // nothing calls onPageDestroy here.
        lifecycle?.addObserver(this)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val videoPlayer = GSYVideoManager.instance()
            // Skips the page whose video is already playing, so it is not restarted from the
            // beginning.
            if (videoPlayer.playPosition != position) {
                selectPage(position)
            }
        }
    }

    companion object {
        const val TAG = "ViewPage2VideoManager"
    }

    /**
     * Attaching resumes playback and detaching pauses it, using the same handlers as the lifecycle
     * events.
     */
    private val attachStateListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {
            onPageResume()
        }

        override fun onViewDetachedFromWindow(v: View?) {
            onPageStop()
        }
    }

    // ViewPager2 hosts its pages in an internal RecyclerView at child index 0
    private fun selectPage(position: Int) {
        LocalLogDelegate.d(TAG, "playPosition: $position")
        val rvChild = viewPager?.getChildAt(0)
        val recyclerView = rvChild as? RecyclerView ?: return
        // This is null when the page at that position is not laid out yet, and then no video
        // starts.
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position) ?: return
        // Only view holders that implement VideoViewProvider can be played; any other page is
        // ignored.
        val videoProvider = viewHolder as? VideoViewProvider ?: return

        videoProvider.videoView.startPlayLogic()
    }


    fun setViewPager(viewPager: ViewPager2) {
        // Passing the same pager again returns early, so the callbacks are never registered twice.
        if (viewPager == this.viewPager) return

        // The previous pager is unhooked first, so it stops triggering playback after it is
        // replaced.
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager?.removeOnAttachStateChangeListener(attachStateListener)

        this.viewPager = viewPager

        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        viewPager.addOnAttachStateChangeListener(attachStateListener)
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onPageDestroy() {
        LocalLogDelegate.d(TAG, "onPageDestroy")
        GSYVideoManager.releaseAllVideos()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onPageResume() {
        LocalLogDelegate.d(TAG, "onPageResume")
        GSYVideoManager.onResume(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPageStop() {
        LocalLogDelegate.d(TAG, "onPageStop")
        GSYVideoManager.onPause()
    }
}
