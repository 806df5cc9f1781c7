/*
 * Builds a listener that adds up the unread counts of the conversations it receives and logs the
 * total with the app's package name.
 */
package com.calvatro.comp.ui.base.conversation.listener

import android.content.Context
import app.log.LocalLogDelegate
import com.tencent.imsdk.v2.V2TIMConversation

/**
 * The app-wide conversation listener: it logs the unread total each time the conversations change.
 */
class ConversationListenerFactory {

    fun create(context: Context): ConversationListener = object : ConversationListener() {
        override fun onConversationsUpdated(conversations: MutableList<V2TIMConversation>?) {
            // A null list counts as 0. For example, conversations with 2 and 3 unread log "5
            // unread".
            val unread = conversations?.sumOf { it.unreadCount } ?: 0
            LocalLogDelegate.d("Conversation", "${context.packageName}: $unread unread")
        }
    }
}
