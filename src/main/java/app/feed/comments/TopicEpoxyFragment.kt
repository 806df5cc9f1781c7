/*
 * Lists topic comments with Epoxy. The controller is built from CommentsStateViewModel's state,
 * and CommentsEpoxyBuilder receives the controller together with each FeedCommentsState.
 */
package app.feed.comments

import androidx.fragment.app.viewModels
import app.ui.base.EpoxyFragment
import com.calvatro.comp.ui.base.mvrx.util.MvRxEpoxyController
import com.calvatro.comp.ui.base.mvrx.util.MvRxEpoxyControllers
import com.airbnb.epoxy.EpoxyController

class TopicEpoxyFragment : EpoxyFragment() {
    private val viewModel: CommentsStateViewModel by viewModels()

    override fun createController(): MvRxEpoxyController {

        // The builder object is passed as the model-building function, and the view model supplies
        // its state.
        return MvRxEpoxyControllers.buildController(this, viewModel, CommentsEpoxyBuilder)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Builds no models yet
    object CommentsEpoxyBuilder : (EpoxyController, FeedCommentsState) -> Unit {
        /**
         * Adds no models, so every state renders an empty list.
         */
        override fun invoke(controller: EpoxyController, state: FeedCommentsState) {
        }

    }
}
