/*
 * An EpoxyController whose buildModels only runs the given callback with the controller as
 * receiver; the default callback adds no models.
 */
package com.calvatro.comp.ui.base.mvrx.util

import com.airbnb.epoxy.EpoxyController

/**
 * An Epoxy controller whose models come from the given callback, run on every model build.
 */
open class MvRxEpoxyController(
    val buildModelsCallback: EpoxyController.() -> Unit = {}
) : EpoxyController() {

    override fun buildModels() {
        buildModelsCallback()
    }
}
