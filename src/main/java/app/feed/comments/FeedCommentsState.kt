/*
 * Immutable comments state; change isLoading through copy().
 */
package app.feed.comments

import com.airbnb.mvrx.MvRxState

data class FeedCommentsState(val isLoading: Boolean = false) : MvRxState
