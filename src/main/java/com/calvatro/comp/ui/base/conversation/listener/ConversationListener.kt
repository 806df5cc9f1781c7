package com.calvatro.comp.ui.base.conversation.listener

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * Told each time the user's conversations change.
 */
interface ConversationListener {
    fun onConversationsUpdated(conversations: MutableList<V2TIMConversation>?)
}
