/*
 * A RelativeLayout that draws an animated heart at the touch point for each touch event it
 * receives. The create methods build ObjectAnimators with a set delay and duration. onTouchEvent
 * combines them into one AnimatorSet that pops, tilts, rises, grows and fades the heart, then
 * removes it. The times of the last three touches are also kept in a small ring of timestamps.
 */
package com.calvatro.bizs.feed.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import app.feed.inject.AppResources
import java.util.Random

class LoveClick : RelativeLayout {

    var mContext: Context? = null

    /**
     * Tilt angles in degrees. A touch picks one by index from nextInt(4), which gives indices 0 to
     * 3.
     */
    var num = floatArrayOf(-35f, -25f, 0f, 25f, 35f)
    /**
     * Shifted left on each touch so the newest uptime is always last. Taps at 100, 250 and 400
     * give [100, 250, 400], and a tap at 500 makes it [250, 400, 500].
     */
    private val timestamps = LongArray(3)


    constructor(context: Context) : super(context) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet) : this(context) {
        mContext = context
        initContext(context)
    }

    private fun initContext(context: Context) {
        mContext = context
    }

    fun createFadeAnimator(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val fade = ObjectAnimator.ofFloat(view, "alpha", from, to)
        fade.setInterpolator(LinearInterpolator())
        fade.startDelay = delayTime
        fade.duration = time
        return fade
    }

    /**
     * With a single value the animator runs from the current rotation to that value; a time of 0
     * makes the tilt jump at once.
     */
    fun createRotateAnimator(view: View, time: Long, delayTime: Long, vararg values: Float): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, "rotation", *values)
        animator.duration = time
        animator.startDelay = delayTime
        animator.setInterpolator(IdentityInterpolator)
        return animator
    }

    fun createPropertyAnimator(view: View, propertyName: String, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, propertyName, from, to)
        animator.setInterpolator(LinearInterpolator())
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }

    fun createTranslateXAnimator(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, "translationX", from, to)
        animator.setInterpolator(LinearInterpolator())
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }

    fun createTranslateYAnimator(view: View, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, "translationY", from, to)
        animator.setInterpolator(LinearInterpolator())
        animator.startDelay = delayTime
        animator.duration = time
        return animator
    }

    /**
     * Runs for every delivered MotionEvent, whatever its action, so each one adds a heart.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        System.arraycopy(timestamps, 1, timestamps, 0, timestamps.size - 1)
        timestamps[timestamps.size - 1] = SystemClock.uptimeMillis()

            val imageView = ImageView(mContext)
            // The 300x300 px heart is centred on x with its bottom at y; a touch at (500, 800)
            // gives margins of 350 and 500.
            val params = RelativeLayout.LayoutParams(300, 300)
            params.leftMargin = (event!!.x - (300 / 2).toFloat()).toInt()
            params.topMargin = (event.y - 300).toInt()
            imageView.setImageDrawable(resources.getDrawable(AppResources.Drawables.sp_dianzanhou_da))
            imageView.layoutParams = params
            addView(imageView)

            val animatorSet = AnimatorSet()
            // Timeline: over 0 to 100 ms the heart shrinks from 2x to 0.9x, fades in and tilts.
            // From 150 to 200 ms it settles to 1x. From 400 ms it rises 600 px over 800 ms, fades
            // out by 700 ms and grows to 3x by 1100 ms, so the set ends near 1200 ms.
            animatorSet.play(createPropertyAnimator(imageView, "scaleX", 2f, 0.9f, 100, 0L)).with(createPropertyAnimator(imageView, "scaleY", 2f, 0.9f, 100, 0L)).with(createRotateAnimator(imageView, 0, 0, num[Random().nextInt(4)])).with(createFadeAnimator(imageView, 0f, 1f, 100, 0L)).with(createPropertyAnimator(imageView, "scaleX", 0.9f, 1f, 50, 150)).with(createPropertyAnimator(imageView, "scaleY", 0.9f, 1f, 50, 150)).with(createTranslateYAnimator(imageView, 0f, -600f, 800, 400)).with(createFadeAnimator(imageView, 1f, 0f, 300, 400)).with(createPropertyAnimator(imageView, "scaleX", 1f, 3f, 700, 400)).with(createPropertyAnimator(imageView, "scaleY", 1f, 3f, 700, 400))
            animatorSet.start()
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Removes the heart without asking for a new layout pass.
                    removeViewInLayout(imageView)
                }
            })
        // Returns the default result: when the view is not clickable this is false for
        // ACTION_DOWN, and the rest of that gesture then is not sent here.
        return super.onTouchEvent(event)
    }
}
