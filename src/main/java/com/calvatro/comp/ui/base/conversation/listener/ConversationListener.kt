/*
 * Base class for conversation listeners. The hook does nothing unless a subclass overrides it.
 */
package com.calvatro.comp.ui.base.conversation.listener

import com.tencent.imsdk.v2.V2TIMConversation

/**
 * Told each time the user's conversations change.
 */
abstract class ConversationListener {
    open fun onConversationsUpdated(conversations: MutableList<V2TIMConversation>?) {}
}
