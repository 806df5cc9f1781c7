/*
 * Builds each page as a bare EpoxyRecyclerView with no layout file. onViewCreated casts the view
 * back to it and hands it a new controller from createController, asking Epoxy to build the
 * models, so a controller is made each time the view is created.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * A page that is one Epoxy list; the subclass gives the controller that builds its models.
 */
abstract class EpoxyFragment : ViewCacheFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return EpoxyRecyclerView(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as EpoxyRecyclerView).setControllerAndBuildModels(createController())
    }

    abstract fun createController(): EpoxyController
}
