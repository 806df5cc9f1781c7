/*
 * Runs the messages tab, the profile's chat button and the notices page against one ApiServer per
 * test, all on the same port. logIn writes the session to LoginPreference, and the IM login
 * through ConversationListenerRegistry can come later. That lets a test open the tab first and
 * watch it change when conversations arrive. Screens open through ARouter routes, and their
 * recorded intents are passed to Robolectric. Rows are read after a forced layout.
 */
package app.message

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.message.pager.MessagePagerAdapter
import app.ui.base.ViewCacheActivity
import app.ui.base.im.chat.ChatInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.feed.ui.activity.UserProfileActivity
import com.calvatro.bizs.home.HomeActivity
import com.calvatro.bizs.home.R
import com.calvatro.comp.ui.base.view.bottom.BottomBarLayout
import com.calvatro.bizs.message.ui.ChatActivity
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import com.calvatro.comp.ui.base.conversation.callback.ImCallback
import com.kennyc.view.MultiStateView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import storage.prefs.LoginPreference
import java.net.URI

/** The conversation list, the profile's chat button, the notices page, on the app's Hilt root. */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {

    /** The messages pager with a second title, the one page the app's tab never asks for. */
    class NoticesHost : ViewCacheActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so the pager's fragments inflate with the
            // app theme.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            val pager = ViewPager(this).apply { id = R.id.vp_message_page }
            setContentView(pager)
            // Two titles give the adapter a second page, and currentItem 1 selects it, so that
            // page is created on start.
            pager.adapter = MessagePagerAdapter(supportFragmentManager, arrayListOf("消息", "通知"))
            pager.currentItem = 1
        }
    }

    private val server = ApiServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The app reads its base URL once per run, so every test's server takes the same port.
        val port = System.getProperty("app.baseUrl")?.let { URI(it).port } ?: 0
        System.setProperty("app.baseUrl", server.start(port))
    }

    @After
    fun tearDown() {
        ConversationListenerRegistry.logout(callback())
        server.stop()
    }

    @Test
    fun tabShowsEmptyStateThenTheChatsConversationWhichOpensTheChat() {
        logIn("100005", im = false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Child 1 of the bottom bar opens the messages tab, while only the session is logged in,
        // not the IM.
        home.findViewById<BottomBarLayout>(R.id.bottomNavView).getChildAt(1).performClick()
        idle()
        // An IM login with no conversations keeps the empty state.
        ConversationListenerRegistry.login("100005", server.state.userSig("100005"), callback())
        idle()
        val state = home.findViewById<MultiStateView>(R.id.multi_state_view)
        assertEquals(MultiStateView.ViewState.EMPTY, state.viewState)

        val chat = openChat(ChatInfo().apply { type = 1; id = "100006"; chatName = "老周看世界" })
        chat.findViewById<EditText>(R.id.chat_message_input).setText("明天出发")
        chat.findViewById<View>(R.id.send_btn).performClick()
        idle()

        // Sending from the chat creates the conversation, and the already-open tab switches to
        // content without being reopened.
        assertEquals(MultiStateView.ViewState.CONTENT, state.viewState)
        val row = rows(home.findViewById(R.id.conversation_list)).single()
        // The title shows the peer's uid, not the chatName passed in; the unread badge stays
        // hidden for the sender's own message.
        assertEquals("100006", row.findViewById<TextView>(R.id.conversation_title).text.toString())
        assertEquals("明天出发", row.findViewById<TextView>(R.id.conversation_last_msg).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.conversation_unread).visibility)

        row.performClick()
        // The row's click starts a chat whose recorded chatInfo extra names the peer.
        val opened = shadowOf(app).nextStartedActivity.getSerializableExtra("chatInfo") as ChatInfo
        assertEquals("100006", opened.id)
    }

    @Test
    fun conversationsSyncedByTheImLoginShowOnTheOpenTab() {
        logIn("100003")
        val chat = openChat(ChatInfo().apply { type = 1; id = "100004"; chatName = "魔都夜行" })
        for (text in listOf("在吗", "明天出发")) {
            chat.findViewById<EditText>(R.id.chat_message_input).setText(text)
            chat.findViewById<View>(R.id.send_btn).performClick()
        }
        idle()
        // Logging 100003 out before 100004 logs in leaves both messages unread for the recipient.
        ConversationListenerRegistry.logout(callback())

        // The tab opens while the IM login is still under way.
        logIn("100004", im = false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomBarLayout>(R.id.bottomNavView).getChildAt(1).performClick()
        idle()
        ConversationListenerRegistry.login("100004", server.state.userSig("100004"), callback())
        idle()

        assertEquals(MultiStateView.ViewState.CONTENT, home.findViewById<MultiStateView>(R.id.multi_state_view).viewState)
        val row = rows(home.findViewById(R.id.conversation_list)).single()
        assertEquals("100003", row.findViewById<TextView>(R.id.conversation_title).text.toString())
        assertEquals("明天出发", row.findViewById<TextView>(R.id.conversation_last_msg).text.toString())
        // Both texts sent above are unread, so the badge reads 2 and the last message is the later
        // one.
        assertEquals("2", row.findViewById<TextView>(R.id.conversation_unread).text.toString())
    }

    @Test
    fun profileChatButtonOpensTheChatWithThatUser() {
        logIn("100001")
        ARouter.getInstance().build("/profile/user").withString("uid", "100002").navigation()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The name arrives after the profile loads, so it is polled; the chat then shows that same
        // name as its title.
        waitFor { profile.findViewById<TextView>(R.id.tv_user_name).text.toString() == "阿杭" }

        profile.findViewById<View>(R.id.rb_chat).performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        assertEquals("阿杭", chat.findViewById<TextView>(R.id.page_title).text.toString())
        // The input bar stays visible, unlike in ChatTest's administrator chat.
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.chat_input_layout).visibility)
    }

    @Test
    fun noticesPageShowsItsPlaceholderRows() {
        val host = Robolectric.buildActivity(NoticesHost::class.java).setup().get()
        idle()
        val list = host.findViewById<RecyclerView>(R.id.rv_user_inform)
        assertEquals(21, list.adapter!!.itemCount)
        assertEquals(listOf("收藏了你的作品", "评论了你的作品", "关注了你"),
            rows(list).take(3).map { it.findViewById<TextView>(R.id.tv_inform_type).text.toString() })
    }

    /** Stores the session as the login screens do, then logs in to the IM with the server's signature. */
    private fun logIn(uid: String, im: Boolean = true) {
        LoginPreference.instance.putBoolean("loginState", true)
        LoginPreference.instance.putString("userToken", server.state.issueToken(uid))
        LoginPreference.instance.putString("userUid", uid)
        // With im false only the app session is stored, so the IM login can be done after a screen
        // opens.
        if (im) ConversationListenerRegistry.login(uid, server.state.userSig(uid), callback())
    }

    private fun openChat(chatInfo: ChatInfo): ChatActivity {
        ARouter.getInstance().build("/message/chat").withSerializable("chatInfo", chatInfo).navigation()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        return chat
    }

    private fun rows(list: RecyclerView): List<View> {
        // An unspecified measure, then a 1080 by 1920 layout; only children attached by that
        // layout are returned, so rows past the screen height are left out.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun callback() = object : ImCallback {
        override fun onSuccess(data: Any?) {}
        // IM errors throw, so a failed login or logout fails the test.
        override fun onError(module: String, errCode: Int, errMsg: String) = throw AssertionError(errMsg)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Gives up after 5 seconds and throws, unlike the 15-second loops elsewhere, which return
        // quietly.
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
            idle()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
