/*
 * Final screen of the logout flow, opened by LogoutExplainActivity after the login data is
 * cleared. Both its back and confirm buttons just close it, and it changes no state itself.
 */
package com.calvatro.bizs.user.data.login.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton

import androidx.core.content.ContextCompat

import com.calvatro.comp.ui.base.view.RoundBackGround

import com.app.biz.user.ResourceIds
import app.ui.base.ViewCacheActivity
import utils.statusbar.StatusBarUtils
import com.example.libs.utils.barlib.immersive.ImmersiveUtils

class LogoutSureActivity: ViewCacheActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(
            this, ContextCompat.getColor(this,
            ResourceIds.ColorIds.statusBar)
        )
        ImmersiveUtils.applyImmersive(this)
        setContentView(ResourceIds.LayoutRes.logoutSure)

        findViewById<ImageButton>(ResourceIds.IdRes.backButton).setOnClickListener {
            finish()
        }

        // Confirm and back behave the same. Because the explain screen has already finished,
        // either one returns to the activity that was below both screens.
        findViewById<RoundBackGround>(ResourceIds.IdRes.confirmButton).setOnClickListener {
            finish()
        }
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, LogoutSureActivity::class.java))
        }
    }
}
