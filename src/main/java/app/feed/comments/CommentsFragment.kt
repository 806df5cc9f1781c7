/*
 * Bottom sheet for comments built on the titled sheet base. Every override here only calls through
 * to the superclass, so the base's controller and lifecycle behaviour stay as they are.
 */
package app.feed.comments

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.ui.base.TitledBottomSheetFragment
import com.airbnb.epoxy.EpoxyController

class CommentsFragment : TitledBottomSheetFragment() {
    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: CommentsHolderViewModel by viewModels()

    companion object Factory {
        fun create(): CommentsFragment = CommentsFragment()
    }

    override fun createController(): EpoxyController {
        return super.createController()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
