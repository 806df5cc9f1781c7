/*
 * Ties an MvRxViewModel's state LiveData to an Epoxy controller, so each new state triggers a
 * model rebuild.
 */
package com.calvatro.comp.ui.base.mvrx.util

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MvRxState
import com.calvatro.comp.ui.base.mvrx.MvRxViewModel

object MvRxEpoxyControllers {

    /**
     * A controller that builds its models from the view model's current state, and builds them
     * again on each new state while the fragment's view lives.
     */
    fun <S : MvRxState> buildController(
        fragment: Fragment,
        viewModel: MvRxViewModel<S>,
        buildModels: (EpoxyController, S) -> Unit
    ): MvRxEpoxyController {
        val controller = MvRxEpoxyController {
            // Reads the latest state at build time; a null state builds no models.
            viewModel.state.value?.let { state -> buildModels(this, state) }
        }
        // Needs the fragment's view to exist, because viewLifecycleOwner throws otherwise.
        // LiveData delivers the current state on start, which requests the first build, and
        // observation ends with the view.
        viewModel.state.observe(fragment.viewLifecycleOwner) { controller.requestModelBuild() }
        return controller
    }
}
