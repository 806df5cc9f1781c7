/*
 * Hosts the chat screen reached through the "/message/chat" route. onCreate colors the status and
 * navigation bars, inflates the container layout and then shows ChatFragment; onNewIntent does the
 * same for intents delivered to a running instance. The fragment gets the intent extras as its
 * arguments, and it is attached only while the IM SDK reports a logged-in status.
 */
package com.calvatro.bizs.message.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.imsdk.v2.V2TIMManager
import app.core.bizs.message.R
import app.message.main.ChatFragment
import utils.statusbar.StatusBarUtils

@Route(path = "/message/chat")
class ChatActivity : AppCompatActivity() {
    private fun showChatFragment(intent: Intent) {
        val extras = intent.extras
        val imLoginInfo = V2TIMManager.getInstance()
        // When not logged in, nothing is attached and no message is shown, so the container stays
        // empty.
        if (imLoginInfo.loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            val chatFragment: Fragment = ChatFragment()
            chatFragment.setArguments(extras)
            // replace swaps out any fragment left from an earlier intent.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_chat_container, chatFragment)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(this, ContextCompat.getColor(this, R.color.chat_status_bar))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor =
                ContextCompat.getColor(this, R.color.chat_navigation_bar)
        }
        // This must run before showChatFragment, because replace targets fl_chat_container inside
        // this layout.
        setContentView(R.layout.activity_chat)
        val intent = intent
        showChatFragment(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            showChatFragment(it)
        }
    }
}
