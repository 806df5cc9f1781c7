package app.feed.comments

import f.a.b.s

/**
 * isLoading defaults to false, so calling this with no arguments gives a not-loading state.
 */
data class FeedCommentsState(val isLoading: Boolean = false) : s
