/*
 * A like callback that does nothing, used as LikeLayout's default.
 */
package com.calvatro.bizs.feed.ui.widget

object NoopLikeAction : () -> Unit {

    override fun invoke() {
    }
}
