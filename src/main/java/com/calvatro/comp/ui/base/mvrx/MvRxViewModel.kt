/*
 * The state starts at initialState, and subclasses change it through mutableState. Everyone else
 * reads it through state, which is the same object typed as read-only LiveData, so outside code
 * can observe it but not set it.
 */
package com.calvatro.comp.ui.base.mvrx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.airbnb.mvrx.MvRxState

/**
 * The base of the app's MvRx-style view models: it keeps the screen's state, starting from
 * initialState. (MvRx's own BaseMvRxViewModel can't be the base here: Kotlin 2.2 fails on the
 * RestrictTo annotations its class files carry, in every Kotlin subclass.)
 */
abstract class MvRxViewModel<S : MvRxState>(initialState: S) : ViewModel() {

    /** A subclass posts a new state here to show it. */
    protected val mutableState = MutableLiveData(initialState)

    val state: LiveData<S> = mutableState
}
