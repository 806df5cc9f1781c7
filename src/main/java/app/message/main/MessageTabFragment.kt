/*
 * Shows the chat conversation list and keeps a multi-state view on its empty or content state as
 * loads and updates arrive. Setup runs in lazyInit: it configures the conversation layout, adds a
 * login event hook that re-runs that setup, and registers a shared conversation listener with the
 * registry, which onDestroyView removes again. Tapping a row builds chat info from the
 * conversation and routes to the chat screen.
 */
package app.message.main

import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.device.ScreenUtils
import app.message.R
import app.ui.base.ViewCacheFragment
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import app.ui.base.im.chat.ChatInfo
import app.ui.base.im.conversation.ConversationInfo
import com.calvatro.comp.ui.base.conversation.listener.ConversationListener
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.calvatro.comp.ui.base.im.conversation.ConversationLayout
import com.calvatro.comp.ui.base.im.conversation.ConversationListLayout
import com.kennyc.view.MultiStateView
import com.tencent.imsdk.v2.V2TIMConversation

class MessageTabFragment : ViewCacheFragment()
{
	/**
	 * Lazy, so the same listener instance is both added to and removed from the registry.
	 */
	private val conversationListener by lazy { object : ConversationListener()
	{
		override fun onConversationsUpdated(conversations : MutableList<V2TIMConversation>?)
		{
			super.onConversationsUpdated(conversations)

			// Any update means there are conversations to show, so a non-content state such as
			// empty flips to content.
			if (requireView().findViewById<MultiStateView>(R.id.multi_state_view).viewState != MultiStateView.ViewState.CONTENT) requireView().findViewById<MultiStateView>(R.id.multi_state_view)
				.viewState = MultiStateView.ViewState.CONTENT
		}
	} }

	private fun openChat(info : ConversationInfo)
	{
		val chatInfo = ChatInfo().apply {
			type = 1
			id = info.id
			chatName = info.title
		}
		// Opens the chat screen by route path, passing the chat info as a serializable extra under
		// the key chatInfo.
		ARouter.getInstance().build("/message/chat")
			   .withSerializable("chatInfo", chatInfo)
			   .addFlags(FLAG_ACTIVITY_NEW_TASK)
			   .navigation()
	}



	private fun setupConversationLayout()
	{
		// The default setup runs first, and the title bar, avatar radius and listeners below then
		// adjust it.
		requireView().findViewById<ConversationLayout>(R.id.conversation_layout).initDefault()

		requireView().findViewById<ConversationLayout>(R.id.conversation_layout).titleBar.visibility = View.GONE
		requireView().findViewById<ConversationLayout>(R.id.conversation_layout)
			.conversationList.setItemAvatarRadius(ScreenUtils.dp2px(requireContext(), 40f))
		requireView().findViewById<ConversationLayout>(R.id.conversation_layout)
			.conversationList.setOnItemClickListener(object : ConversationListLayout.OnItemClickListener
		{
			override fun onItemClick(v : View?, position : Int, messageInfo : ConversationInfo?)
			{
				openChat(messageInfo!!)
			}
		})
		requireView().findViewById<ConversationLayout>(R.id.conversation_layout).setLoadMsgListener(object : ConversationLayout.LoadMsgListener
		{
			override fun onLoaded(isEmptyList : Boolean)
			{
				// Each load result picks the empty state for an empty list and the content state
				// otherwise.
				if (isEmptyList) requireView().findViewById<MultiStateView>(R.id.multi_state_view).viewState =
					MultiStateView.ViewState.EMPTY
				else requireView().findViewById<MultiStateView>(R.id.multi_state_view).viewState = MultiStateView.ViewState.CONTENT
			}
		})
	}

	override fun lazyInit()
	{
		// Rebuild the conversation list whenever a login event is posted
		receiveEvent<String>("Login") {
			setupConversationLayout()
		}

		// Setup also runs immediately, not only when a login event arrives.
		setupConversationLayout()
		ConversationListenerRegistry.addListener(conversationListener)
	}

	override fun onCreateView(
		inflater : LayoutInflater, root : ViewGroup?, savedInstanceState : Bundle?
	) : View?
	{
		return inflater.inflate(R.layout.fragment_message_tab, root, false)
	}

	companion object
	{
		fun create() = MessageTabFragment()
	}

	override fun onDestroyView()
	{
		super.onDestroyView()
		// Pairs with the addListener call in lazyInit.
		ConversationListenerRegistry.removeListener(conversationListener)
	}
}
