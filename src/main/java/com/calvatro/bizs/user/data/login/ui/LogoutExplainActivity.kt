/*
 * Explains logout before it happens. The confirm button opens a PromptDialog. Confirming the
 * dialog clears the stored login keys, logs out of the conversation registry and broadcasts a
 * LogoutUser event carrying the previous uid. It then opens LogoutSureActivity and closes itself.
 * The back button only closes the screen.
 */
package com.calvatro.bizs.user.data.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton

import androidx.core.content.ContextCompat

import com.calvatro.comp.ui.base.view.RoundBackGround

import com.drake.channel.sendEvent

import com.app.biz.user.ResourceIds
import app.ui.dialog2.PromptDialog
import app.network.user.LogoutUser
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheActivity
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import com.calvatro.comp.ui.base.conversation.callback.ImCallback
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils

class LogoutExplainActivity : ViewCacheActivity() {

    /**
     * Lazy, so the dialog is built on the first confirm tap, after onCreate, and the same instance
     * is shown on later taps.
     */
    private val dialog by lazy {
        PromptDialog(this).apply {
            listener = (object : PromptDialog.PromptListener {
                override fun onConfirm() {
                    clearLoginState()
                    LogoutSureActivity.start(this@LogoutExplainActivity)
                    // Finishing after the start call takes this screen off the back stack, so
                    // backing out of LogoutSureActivity does not return here.
                    finish()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(
            this, ContextCompat.getColor(this,
            ResourceIds.ColorIds.statusBar)
        )
        ImmersiveUtils.applyImmersive(this)
        setContentView(ResourceIds.LayoutRes.logoutExplain)
        findViewById<ImageButton>(ResourceIds.IdRes.backButton).setOnClickListener {
            finish()
        }

        findViewById<RoundBackGround>(ResourceIds.IdRes.confirmButton).setOnClickListener {
            dialog.show()
        }
    }

    companion object Launcher {

        /**
         * A plain Intent with no flags, so the context should be an Activity.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LogoutExplainActivity::class.java))
        }
    }

    // Removes the stored login data and announces the logout of the previous user
    private fun clearLoginState() {
        val preference = LoginPreference.instance
        // Read before "userUid" is removed below, or the event would lose the uid. With no stored
        // uid, the elvis yields the same "" default.
        val uid = preference.getString("userUid", "") ?: ""
        preference.remove("loginState")
        preference.remove("loginInfo")
        preference.remove("userInfo")
        preference.remove("userToken")
        preference.remove("userUid")

        // sendEvent runs straight after this call, not from onSuccess, so the broadcast does not
        // wait for the logout result.
        ConversationListenerRegistry.logout(object : ImCallback {
            override fun onError(module: String?, errCode: Int, errMsg: String?) {

            }

            override fun onSuccess(data: Any?) {

            }
        })

        sendEvent(LogoutUser(uid))
    }
}
