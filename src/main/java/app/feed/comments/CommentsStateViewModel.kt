package app.feed.comments

import com.calvatro.comp.ui.base.mvrx.MvRxViewModel

/**
 * Takes its starting FeedCommentsState as its only constructor argument.
 */
class CommentsStateViewModel(initialState: FeedCommentsState) : MvRxViewModel<FeedCommentsState>(initialState)
