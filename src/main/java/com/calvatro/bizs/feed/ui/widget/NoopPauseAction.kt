/*
 * A pause callback that does nothing, used as LikeLayout's default.
 */
package com.calvatro.bizs.feed.ui.widget

object NoopPauseAction : () -> Unit {

    override fun invoke() {
    }
}
