/*
 * Stand-in for drake's Channel library (com.github.liangjingkanji:Channel), an event bus over
 * kotlinx.coroutines that is published on JitPack only, which no registry here serves. One bus for
 * the process: sendEvent puts an event with an optional tag on it; receiveEvent delivers the events
 * of one type (and one of the given tags, if any) on the main thread until the receiver's
 * lifecycle ends; code that reads the bus itself opens a subscription of [channelBus].
 */
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/** One event on the bus: the event object and the tag it was sent with (null: none). */
class ChannelEvent(val event: Any, val tag: String?)

class ChannelBus internal constructor() {

    private val subscriptions = CopyOnWriteArrayList<Channel<ChannelEvent>>()

    /**
     * A channel of every event sent from now on, unbounded, until it is cancelled. A coroutine
     * reading it in a `for` loop cancels it when the coroutine is cancelled.
     */
    fun openSubscription(): ReceiveChannel<ChannelEvent> {
        val channel = Channel<ChannelEvent>(Channel.UNLIMITED)
        channel.invokeOnClose { subscriptions.remove(channel) }
        subscriptions.add(channel)
        return Subscription(channel)
    }

    internal fun send(event: ChannelEvent) {
        for (subscription in subscriptions) {
            subscription.trySend(event)
        }
    }

    private class Subscription(private val channel: Channel<ChannelEvent>) :
        ReceiveChannel<ChannelEvent> by channel {

        override fun iterator(): ChannelIterator<ChannelEvent> {
            val iterator = channel.iterator()
            return object : ChannelIterator<ChannelEvent> {
                override suspend fun hasNext(): Boolean = try {
                    iterator.hasNext()
                } catch (e: CancellationException) {
                    channel.cancel(e)
                    throw e
                }

                override fun next(): ChannelEvent = iterator.next()
            }
        }
    }
}

/** The bus. */
val channelBus = ChannelBus()

/** Puts [event] on the bus for every subscription open now. */
fun sendEvent(event: Any, tag: String? = null) {
    channelBus.send(ChannelEvent(event, tag))
}

/**
 * Runs [block] on the main thread for each event of type [T] sent with one of [tags] (with any tag
 * when none are given) until the receiver is destroyed or the returned job is cancelled. Call it on
 * the main thread; it subscribes at once, so an event sent right after the call is delivered.
 */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = receive(ChannelScope(this, Lifecycle.Event.ON_DESTROY), tags, { it is T }, block)

/** Like [receiveEvent], but bound to no lifecycle: it runs until the returned job is cancelled. */
inline fun <reified T> receiveEventHandler(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = receive(ChannelScope(), tags, { it is T }, block)

@PublishedApi
internal fun <T> receive(
    scope: CoroutineScope,
    tags: Array<out String?>,
    accepts: (Any) -> Boolean,
    block: suspend CoroutineScope.(event: T) -> Unit
): Job {
    val subscription = channelBus.openSubscription()
    val job = scope.launch {
        for (bus in subscription) {
            if (accepts(bus.event) && (tags.isEmpty() || bus.tag in tags)) {
                @Suppress("UNCHECKED_CAST")
                block(bus.event as T)
            }
        }
    }
    job.invokeOnCompletion { subscription.cancel() }
    return job
}
