/*
 * Sits between the IM SDK and the app. It logs in and out through the SDK and keeps the listeners
 * that hear about conversations. The SDK's conversation events, and a successful login, both
 * trigger notifyListeners. That method fetches the first page of conversations and hands it to
 * every registered listener. Listeners are kept in one shared list, and a listener added or
 * removed at any time affects the next refresh.
 */
package com.calvatro.comp.ui.base.conversation

import android.content.Context
import com.calvatro.comp.ui.base.conversation.callback.ImCallback
import com.calvatro.comp.ui.base.conversation.listener.ConversationListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * The app's side of the IM: its sign-in and sign-out, and the listeners told when conversations
 * change. Each change of the IM's conversations hands every listener the user's whole list.
 */
object ConversationListenerRegistry {

    private const val MODULE = "im"

    /**
     * One refresh fetches at most this many conversations, so listeners see at most 100.
     */
    private const val PAGE_SIZE = 100

    /**
     * Kept in insertion order, with each instance held once.
     */
    private val listeners = mutableListOf<ConversationListener>()

    /**
     * A Kotlin object is built on first use, so the SDK listener is added exactly once, the first
     * time any member here is touched.
     */
    init {
        V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {
            // The changed conversations passed in are ignored: every event refetches the list from
            // the start.
            override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) = notifyListeners()

            override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) = notifyListeners()
        })
    }

    /**
     * The IM here needs no app id or context: only the listener is kept.
     */
    fun register(context: Context, sdkAppId: Int, listener: ConversationListener) {
        addListener(listener)
    }

    /**
     * A successful login hands the listeners the user's conversations, as the IM syncs them; with
     * none, as the IM itself, it tells them nothing.
     */
    fun login(uid: String, userSig: String, callback: ImCallback) {
        V2TIMManager.getInstance().login(uid, userSig, callbackOf(callback, ::notifyListeners))
    }

    fun logout(callback: ImCallback) {
        V2TIMManager.getInstance().logout(callbackOf(callback))
    }

    fun addListener(listener: ConversationListener) {
        // Membership is tested with equals, which is identity unless a subclass overrides it, so
        // adding the same instance twice keeps one copy.
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: ConversationListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners() {
        // Starts at sequence 0 and asks for up to PAGE_SIZE. The result arrives later, on the
        // callback.
        V2TIMManager.getConversationManager().getConversationList(0, PAGE_SIZE, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                // For a null or empty result, listeners are not called and keep the last list they
                // had.
                if (result.conversationList.isNullOrEmpty()) return
                // Iterates over a copy, so a listener that adds or removes listeners while it is
                // being told cannot break the loop.
                listeners.toList().forEach { it.onConversationsUpdated(result.conversationList) }
            }

            // Failures are dropped, and listeners keep their previous list.
            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * onLoggedIn starts before the caller hears of success; for logout it does nothing.
     */
    private fun callbackOf(callback: ImCallback, onLoggedIn: () -> Unit = {}) = object : V2TIMCallback {
        override fun onSuccess() {
            onLoggedIn()
            callback.onSuccess(null)
        }

        // Errors reach the caller under the module name "im", and a null description arrives as an
        // empty string.
        override fun onError(code: Int, desc: String?) = callback.onError(MODULE, code, desc ?: "")
    }
}
