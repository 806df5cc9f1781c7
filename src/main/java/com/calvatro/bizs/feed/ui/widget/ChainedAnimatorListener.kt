/*
 * Starts a given AnimatorSet when the animator it listens to ends, which lets one animation set
 * run after another.
 */
package com.calvatro.bizs.feed.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet

 class ChainedAnimatorListener(private val nextSet: AnimatorSet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        nextSet.start()
    }
}
