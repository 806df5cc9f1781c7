/*
 * Time interpolator that returns its input unchanged, so progress moves at a constant rate.
 */
package com.calvatro.bizs.feed.ui.widget

import android.animation.TimeInterpolator

object IdentityInterpolator : TimeInterpolator {

    override fun getInterpolation(input: Float): Float {
        return input
    }
}
