/*
 * Extends the standard GSY player view with its own layout, texture renderer, per-view player
 * manager and rules for which controls show in each playback state. Every manager lookup and
 * release goes through getKey, so play position and tag must be set before playback for each view
 * to reach its own manager. The base player drives the changeUiTo… callbacks, which set widget
 * visibility, while isTouching and controlsShown carry tap state between them. Taps, start clicks,
 * long presses and double taps are forwarded to an optional VideoActionListener. videoWidth and
 * videoHeight must be set before the texture is added or a thumbnail is placed, since both read
 * them.
 */
package com.calvatro.camp.videoplayer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.videoplayer.R
import app.videoplayer.TextureVideoRender
import app.videoplayer.VideoManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import moe.codeest.enviews.ENDownloadView

open class SimpleVideoView(context: Context, attrs: AttributeSet? = null) : StandardGSYVideoPlayer(context, attrs) {

    lateinit var thumbCover: ImageView
    /**
     * Flipped by each tap in onClickUiToggle; hideAllWidget and resetControlState set it back to
     * false so the next tap shows the controls.
     */
    private var controlsShown = false
    /**
     * Set by a tap or a seek-bar drag and cleared by changeUiToNormal and resetControlState; while
     * true, changeUiToPlayingBufferingShow skips its thumbnail fade.
     */
    private var isTouching = false

    private val keyPrefix = "SimpleVideoView"

    /**
     * Video size in pixels, 0 until set; addTextureView passes it to the renderer and thumbnail
     * placement sizes against it, so set it before either runs.
     */
    var videoWidth = 0
    var videoHeight = 0

    override fun getLayoutId(): Int = R.layout.simple_video_view

    override fun init(context: Context?) {
        super.init(context)
        thumbCover = findViewById(R.id.thumbImage)
        // Starts with every widget hidden and controlsShown false, so the first tap shows the
        // controls.
        hideAllWidget()

        // Gdy wideo nie gra – pokaż miniaturę
        if (mThumbImageViewLayout != null &&
            (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.visibility = android.view.View.VISIBLE
        }
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        controlsShown = false
        // The listener hears of every hide, whichever path called this.
        clickListener?.onControlsToggled(false)
    }

    override fun addTextureView() {
        // The renderer receives the size as plain ints at this moment, so changing videoWidth or
        // videoHeight later does not reach a renderer already built.
        mTextureView = TextureVideoRender(videoWidth, videoHeight)
        mTextureView.addView(context, mTextureViewContainer, mRotate, this, this, mEffectFilter, mMatrixGL, mRenderer, mMode)
    }

    override fun changeUiToNormal() {
        // Only clears the tap flag; no widget visibility changes for the normal state.
        isTouching = false
    }

    override fun changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mBottomContainer, VISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mThumbImageViewLayout, INVISIBLE)
        // The lock button appears only in fullscreen with locking enabled; otherwise it is removed
        // from layout.
        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) VISIBLE else GONE)

        // Returning the loader to its start lets the state check in changeUiToPlayingBufferingShow
        // start it again on the next buffering.
        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }

        // ✅ Ensure pause button is correctly set
        updateStartImage()
        updatePauseCover()
        setViewShowState(mStartButton, VISIBLE)

        // ✅ Hide fullscreen button while paused
        setViewShowState(mFullscreenButton, INVISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)  // Keep bottom bar hidden
        setViewShowState(mStartButton, INVISIBLE)  // Hide play button
        setViewShowState(mLoadingProgressBar, VISIBLE) // Show buffering loader
        setViewShowState(mThumbImageViewLayout, INVISIBLE)
        setViewShowState(mLockScreen, GONE)

        // ✅ Only when the loader is still in its initial state
        if (mLoadingProgressBar is ENDownloadView) {
            val loader = mLoadingProgressBar as ENDownloadView
            if (loader.getCurrentState() == 0) {
                loader.start()
            }
        }

        // With no tap pending the thumbnail fades out here; after a tap it keeps the visibility
        // set above.
        if (!isTouching) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
            fadeOutThumbnail()
        }
    }

    override fun changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)
        setViewShowState(mLockScreen, if (mIfCurrentIsFullscreen && mNeedLockFull) VISIBLE else GONE)

        if (mLoadingProgressBar is ENDownloadView) {
            (mLoadingProgressBar as ENDownloadView).reset()
        }

        updateStartImage()

        if (!isTouching) {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
        }
        // Runs after the isTouching check, so the start button ends hidden in either case.
        setViewShowState(mStartButton, INVISIBLE)
        fadeOutThumbnail() // Use fadeOut instead of setting to INVISIBLE directly
    }

    override fun changeUiToPreparingShow() {
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        // While preparing, the thumbnail covers the surface and the controls stay hidden.
        setViewShowState(mThumbImageViewLayout, VISIBLE)
    }

    override fun onVideoPause() {
        super.onVideoPause()
    }

    override fun releaseVideos() {
        // Releases the manager that getKey names for this view.
        VideoManager.releaseManager(getKey())
    }

    override fun clickStartIcon() {
        // When mCurrentState is 2 the listener runs before super.clickStartIcon acts, so it sees
        // the state from before the click.
        if (mCurrentState == 2) {
            clickListener?.onStartClick()
        }

        super.clickStartIcon()
    }

    override fun onClickUiToggle(event: MotionEvent?) {
        // Each tap flips between shown and hidden; the listener is told first when showing and
        // last when hiding.
        controlsShown = !controlsShown
        if (controlsShown) {
            clickListener?.onControlsToggled(true)
            setViewShowState(mBottomContainer, VISIBLE)
            setViewShowState(mProgressBar, VISIBLE)
            setViewShowState(mFullscreenButton, INVISIBLE)
            setViewShowState(mStartButton, VISIBLE)
        } else {
            setViewShowState(mBottomContainer, INVISIBLE)
            setViewShowState(mStartButton, INVISIBLE)
            clickListener?.onControlsToggled(false)
        }
        // Set after either branch, so a tap that hides the controls also counts as touching.
        isTouching = true
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isTouching = true
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mLoadingProgressBar, INVISIBLE)

        // The start button and loader are hidden before the base seek handling runs.
        super.onStartTrackingTouch(seekBar)
    }

    override fun touchLongPress(event: MotionEvent?) {
        super.touchLongPress(event)
        clickListener?.onLongPress()
    }

    override fun touchDoubleUp(event: MotionEvent?) {
        // The base handling is not called, so a double tap does only what the listener does; with
        // no listener it does nothing.
        clickListener?.onDoubleTap(event)
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
    }

    public override fun getGSYVideoManager(): GSYVideoViewBridge {
        // initContext runs with the application context on every lookup, then the manager for the
        // same key is returned.
        VideoManager.getManager(getKey()).initContext(context.applicationContext)
        return VideoManager.getManager(getKey())
    }

    open fun getKey(): String? {
        // Both checks only log; the key is still built from whatever values are present.
        if (mPlayPosition == -22) {
            Debuger.printfError("${javaClass.simpleName} used getKey() ******* PlayPosition never set. ********")
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError("${javaClass.simpleName} used getKey() ******* PlayTag never set. ********")
        }
        // Example: position 3 and tag feed give SimpleVideoView3feed; a null mPlayTag is appended
        // as the text null.
        return keyPrefix + mPlayPosition + mPlayTag
    }

    fun setClickListener(listener: VideoActionListener?) {
        this.clickListener = listener
    }

    fun getClickListener() = clickListener

    override fun resolveThumbImage(thumb: View?) {
        // A null thumb or missing layout leaves the current thumbnail in place.
        if (thumb == null || mThumbImageViewLayout == null)
            return

        // Old views are removed first, so a thumb that is not an ImageView leaves the layout
        // empty.
        mThumbImageViewLayout.removeAllViews()
        if (thumb is ImageView) {
            // Tall videos shorter than the available height are cropped to fill it.
            val x = getScreenHeight(context) - dpToPx(60f)
            val y = videoHeight
            // The second test needs videoHeight at least 300 above videoWidth, so with a
            // non-negative width the division below never sees a zero height; if the display
            // cannot be read, x is negative and the else branch runs.
            if (y < x && y - videoWidth >= 300) {
                thumb.scaleType = ImageView.ScaleType.CENTER_CROP
                val wid = (videoWidth * x) / videoHeight
                val ideally = RelativeLayout.LayoutParams(wid, x)
                ideally.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                ideally.addRule(RelativeLayout.CENTER_HORIZONTAL)
                mThumbImageViewLayout.addView(thumb, ideally)
            } else {
                thumb.scaleType = ImageView.ScaleType.FIT_CENTER
                // Full width and exactly videoHeight tall, so with videoHeight still 0 the
                // thumbnail gets zero height.
                val ideally = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight)
                ideally.addRule(RelativeLayout.CENTER_IN_PARENT)
                mThumbImageViewLayout.addView(thumb, ideally)
            }
        }
    }

    /**
     * Places the thumbnail view, scaled to the video size.
     */
    fun addThumbView(thumb: View?) {
        // Repeats resolveThumbImage's placement step for step, so a change to one needs the same
        // change in the other.
        if (thumb == null || mThumbImageViewLayout == null)
            return
        mThumbImageViewLayout.removeAllViews()
        if (thumb is ImageView) {
            // Tall videos shorter than the available height are cropped to fill it.
            val x = getScreenHeight(context) - dpToPx(60f)
            val y = videoHeight
            if (y < x && y - videoWidth >= 300) {
                thumb.scaleType = ImageView.ScaleType.CENTER_CROP
                val wid = (videoWidth * x) / videoHeight
                val ideally = RelativeLayout.LayoutParams(wid, x)
                ideally.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                ideally.addRule(RelativeLayout.CENTER_HORIZONTAL)
                mThumbImageViewLayout.addView(thumb, ideally)
            } else {
                thumb.scaleType = ImageView.ScaleType.FIT_CENTER
                val ideally = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, videoHeight)
                ideally.addRule(RelativeLayout.CENTER_IN_PARENT)
                mThumbImageViewLayout.addView(thumb, ideally)
            }
        }
    }

    fun performStartClick() {
        clickStartIcon()
    }

    fun showThumbLayout() {
        // Shows the layout without touching its alpha, relying on fadeOutThumbnail having restored
        // alpha to 1.
        mThumbImageViewLayout.visibility = VISIBLE
    }

    fun resetControlState() {
        controlsShown = false
        isTouching = false
        // hideAllWidget also tells the listener the controls are hidden.
        hideAllWidget()
    }

    private fun getScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay?.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    private fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        // With no default display the metrics stay zero and 0 is returned.
        wm.defaultDisplay?.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    private fun dpToPx(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to nearest: 60 dp at density 2.625 is 157.5 + 0.5 = 158 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    private fun fadeOutThumbnail() {
        val fadeOut = ObjectAnimator.ofFloat(mThumbImageViewLayout, "alpha", 1f, 0f)
        // Each call starts a new animator on the same layout.
        fadeOut.duration = 500
        fadeOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                mThumbImageViewLayout.visibility = INVISIBLE
                // Restoring alpha after hiding makes the next VISIBLE show the layout fully
                // opaque.
                mThumbImageViewLayout.alpha = 1f // Reset alpha after hiding
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        fadeOut.start()
    }

    /**
     * Optional; every use goes through ?., so with no listener the callbacks are skipped.
     */
    private var clickListener: VideoActionListener? = null

    interface VideoActionListener {
        fun onStartClick()
        /**
         * isShowBtn is true when a tap shows the controls and false on every hide.
         */
        fun onControlsToggled(isShowBtn: Boolean)
        fun onLongPress()

        fun onDoubleTap(e: MotionEvent?)
    }
}
