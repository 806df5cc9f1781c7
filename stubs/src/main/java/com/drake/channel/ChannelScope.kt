/*
 * Stand-in for drake's Channel library (com.github.liangjingkanji:Channel, JitPack only, which no
 * registry here serves): the coroutine scope its receivers run in. See Channel.kt.
 */
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * Runs on the main thread (a coroutine launched from the main thread starts at once) until
 * cancelled; with an owner, until the owner's lifecycle reaches lifeEvent (create that one on the
 * main thread).
 */
open class ChannelScope() : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()

    constructor(lifecycleOwner: LifecycleOwner, lifeEvent: Lifecycle.Event) : this() {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            cancel()
            return
        }
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
    }
}
