package app.feed.comments

import com.calvatro.comp.ui.base.mvrx.MvRxViewModel

/**
 * Takes its starting FeedCommentsState as its only constructor argument. It defaults to the
 * not-loading state, so the default view model factory can make it without arguments.
 */
class CommentsStateViewModel(initialState: FeedCommentsState = FeedCommentsState()) : MvRxViewModel<FeedCommentsState>(initialState)
