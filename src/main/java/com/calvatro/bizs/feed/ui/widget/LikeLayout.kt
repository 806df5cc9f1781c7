/*
 * A FrameLayout that draws a heart where the user taps and reports the like through a callback.
 * handleTap adds a rotated heart image, which pops and then flies away before the layout removes
 * it. Each tap also restarts a 500 ms timer in LikeHandler, and when the timer fires, likeState
 * goes back to 0. The pause callback fires only when a handler message finds likeState equal to 1.
 */
package com.calvatro.bizs.feed.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import app.feed.inject.AppResources
import java.lang.ref.WeakReference
import java.util.Random

class LikeLayout : FrameLayout {

    /**
     * Read and reset by firePauseListener and cancelPending; only the value 1 lets the pause
     * callback run.
     */
    private var likeState = 0
    var onLikeListener: () -> Unit = NoopLikeAction
    var onPauseListener: () -> Unit = NoopPauseAction
    private var likeDrawable: Drawable = resources.getDrawable(AppResources.Drawables.sp_dianzanhou_da)
    /**
     * Posts to the looper of the thread that builds the view, normally the UI thread.
     */
    private val handler = LikeHandler(this)

    constructor(context: Context) : super(context) {
        clipChildren = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        clipChildren = false
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        clipChildren = false
    }

    /**
     * The heart is laid out at the drawable's own size, centred on x with its bottom edge at y.
     * For example, a 100x120 drawable tapped at (300, 400) gets a left margin of 250 and a top
     * margin of 280.
     */
    private fun addLikeView(x: Float, y: Float) {

        val params = FrameLayout.LayoutParams(likeDrawable.intrinsicWidth, likeDrawable.intrinsicHeight)
        params.leftMargin = (x - likeDrawable.intrinsicWidth / 2).toInt()
        params.topMargin = (y - likeDrawable.intrinsicHeight).toInt()
        val likeView = ImageView(context)
        // MATRIX scale type makes imageMatrix apply; postRotate with no pivot turns the image
        // about its top-left corner.
        likeView.scaleType = ImageView.ScaleType.MATRIX
        val matrix = Matrix()
        matrix.postRotate(getRandomRotate())
        likeView.imageMatrix = matrix
        likeView.setImageDrawable(likeDrawable)
        likeView.layoutParams = params
        addView(likeView)

        val popAnimation = createPopSet(likeView)
        val flyAwayAnimation = createFlyAwaySet(likeView)

        // The 100 ms pop runs first and its end starts the 500 ms fly-away, whose end removes the
        // view, so each heart lasts about 600 ms.
        popAnimation.start()
        popAnimation.addListener(ChainedAnimatorListener(flyAwayAnimation))
        flyAwayAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                removeView(likeView)
            }
        })
    }

    /**
     * Over 500 ms, all at once, the view fades to 0.1 alpha, doubles in size about its centre and
     * rises 150 px.
     */
    private fun createFlyAwaySet(view: ImageView): AnimatorSet {
        val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.1f)
        val xAnim = ObjectAnimator.ofFloat(view, "scaleX", 1f, 2f)
        val yAnim = ObjectAnimator.ofFloat(view, "scaleY", 1f, 2f)
        val transAnim = ObjectAnimator.ofFloat(view, "translationY", 0f, -150f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnim, xAnim, yAnim, transAnim)
        animatorSet.duration = 500
        return animatorSet
    }

    /**
     * A quick 100 ms shrink from 1.2x to normal size, for a popping look.
     */
    private fun createPopSet(view: ImageView): AnimatorSet {
        val xAnim = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f)
        val yAnim = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(xAnim, yAnim)
        animatorSet.duration = 100
        return animatorSet
    }

    private fun getRandomRotate(): Float {
        // nextInt(20) gives 0..19, so the angle is a whole number from -10 to 9 degrees.
        return (Random().nextInt(20) - 10).toFloat()
    }

    /**
     * likeState is reset to 0 whether or not the callback ran.
     */
    private fun firePauseListener() {
        if (likeState == 1) {
            onPauseListener()
        }
        likeState = 0
    }

    /**
     * Clears every pending handler message, so no delayed reset or pause stays queued.
     */
    fun cancelPending() {
        likeState = 0
        handler.removeCallbacksAndMessages(null)
    }

    fun handleTap(event: MotionEvent) {

        val x = event.x
        val y = event.y
        // Clearing queued messages before scheduling the new one restarts the 500 ms window on
        // each tap, so only the last tap's reset fires.
        handler.removeCallbacksAndMessages(null)
        addLikeView(x, y)
        onLikeListener()
        handler.sendEmptyMessageDelayed(1, 500)
        Log.e("========double", "layout")
    }

    companion object {
        /**
         * Holds the layout only weakly, so queued messages do not keep it alive; if it has been
         * collected, messages are dropped.
         */
        class LikeHandler : Handler {

            private val viewRef: WeakReference<LikeLayout>

            constructor(view: LikeLayout) {
                viewRef = WeakReference(view)
            }

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // what 0 triggers the pause check, and what 1 does the same reset as
                // cancelPending.
                when (msg.what) {
                    0 -> {
                        viewRef.get()?.firePauseListener()
                    }
                    1 -> viewRef.get()?.cancelPending()
                }
            }
        }
    }
}
