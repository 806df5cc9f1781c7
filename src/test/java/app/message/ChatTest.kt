/*
 * Exercises the chat screen against a local ApiServer, with the IM login done through
 * ConversationListenerRegistry. The plain Application replaces the app's own, so setUp initialises
 * ARouter itself. Each test logs a user in to the IM and opens ChatActivity through its route.
 * Sent text must appear and reach the other user's conversation, unread until opened. An
 * administrator chat hides the input, and a denied album permission shows a notice. Without an IM
 * login no chat fragment is added.
 */
package app.message

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.ui.base.im.chat.ChatInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.home.R
import com.calvatro.bizs.message.ui.ChatActivity
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import com.calvatro.comp.ui.base.conversation.callback.ImCallback
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatTest {

    private val server = ApiServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Port 0 lets each test's server take any free port.
        server.start(0)
        ARouter.init(app)
    }

    @After
    fun tearDown() {
        // The IM logout runs before the server stops, and its errors are ignored, so a test that
        // never logged in still tears down.
        imLogout()
        server.stop()
    }

    @Test
    fun sentTextShowsInTheChatAndWaitsUnreadInTheOtherUsersConversation() {
        imLogin("100001")
        val chat = openChat(chatInfo("100002", "阿杭"))
        assertEquals("阿杭", chat.findViewById<TextView>(R.id.page_title).text.toString())

        chat.findViewById<EditText>(R.id.chat_message_input).setText("西湖见")
        chat.findViewById<View>(R.id.send_btn).performClick()
        idle()
        assertEquals(listOf("西湖见"), shownMessages(chat))

        // Logging in as 100002 switches the IM user in the same process, so the list read below is
        // the recipient's.
        imLogin("100002")
        val conversation = conversationsOfLoggedInUser().single()
        assertEquals("100001", conversation.userID)
        assertEquals("西湖见", conversation.lastMessage.textElem.text)
        assertEquals(1, conversation.unreadCount)

        // Opening the chat shows the message and reads it.
        val reply = openChat(chatInfo("100001", "山川旅人"))
        assertEquals(listOf("西湖见"), shownMessages(reply))
        // Building the recipient's chat activity marks the conversation read, so its unread count
        // drops from 1 to 0.
        assertEquals(0, conversationsOfLoggedInUser().single().unreadCount)
    }

    @Test
    fun administratorChatHidesTheInputBar() {
        imLogin("100003")
        val chat = openChat(chatInfo("100004", "通知").apply { role = "administrator" })
        assertEquals(View.INVISIBLE, chat.findViewById<View>(R.id.chat_input_layout).visibility)
    }

    @Test
    fun albumRefusedForGoodShowsThePermissionNotice() {
        imLogin("100005")
        val chat = openChat(chatInfo("100006", "老周看世界"))
        chat.findViewById<View>(R.id.more_btn).performClick()
        val asked = shadowOf(chat).lastRequestedPermission
        // The album button asks for both storage permissions in one request; the test answers it
        // by calling the result callback directly with both denied.
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())

        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请在系统设置中允许权限"))
    }

    @Test
    fun chatStaysBlankWithoutImLogin() {
        val chat = openChat(chatInfo("100004", "魔都夜行"))
        assertNull(chat.supportFragmentManager.findFragmentById(R.id.fl_chat_container))
    }

    /** The ChatInfo the profile's chat button builds. */
    private fun chatInfo(uid: String, userName: String) = ChatInfo().apply {
        type = 1
        id = uid
        chatName = userName
    }

    private fun openChat(chatInfo: ChatInfo): ChatActivity {
        // Robolectric records the intent instead of launching it, and the next line takes it back
        // to build the activity, so ChatActivity gets exactly the extras the route carries.
        ARouter.getInstance().build("/message/chat")
            .withSerializable("chatInfo", chatInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun shownMessages(chat: ChatActivity): List<String> {
        val list = chat.findViewById<RecyclerView>(R.id.chat_message_layout)
        // Measuring with 0, an unspecified spec, then laying out at screen size attaches the
        // visible rows; only attached children are read, and rows without a message body view are
        // skipped.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.msg_body_tv)?.text?.toString() }
    }

    private fun imLogin(uid: String) {
        ConversationListenerRegistry.login(uid, server.state.userSig(uid), object : ImCallback {
            override fun onSuccess(data: Any?) {}
            // A failed IM login throws, failing the test instead of letting later steps run logged
            // out.
            override fun onError(module: String, errCode: Int, errMsg: String) = throw AssertionError(errMsg)
        })
    }

    private fun imLogout() {
        ConversationListenerRegistry.logout(object : ImCallback {
            override fun onSuccess(data: Any?) {}
            override fun onError(module: String, errCode: Int, errMsg: String) {}
        })
    }

    private fun conversationsOfLoggedInUser(): List<com.tencent.imsdk.v2.V2TIMConversation> {
        var result: V2TIMConversationResult? = null
        // Requests the first page of up to 100 conversations starting at 0; the result comes
        // through the callback, so the looper is drained before reading, and the !! fails if it
        // has not arrived.
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) { result = t }
            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
        idle()
        return result!!.conversationList
    }

    /**
     * A single main-looper drain with no sleep, unlike the polling helpers in the other tests.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
