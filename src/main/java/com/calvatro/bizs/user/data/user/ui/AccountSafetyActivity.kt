/*
 * Shows the account and security screen and routes taps from it. The back icon closes the screen,
 * and the phone and password rows open BindPhoneActivity and SettingPasswordActivity through their
 * own start helpers. All wiring happens once in onCreate, after the status bar colour and
 * immersive styling are applied.
 */
package com.calvatro.bizs.user.data.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.ui.base.ViewCacheActivity
import app.click.clickWithTrigger
import app.core.module.user.ResourceIds
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils

/**
 * 账户与安全页面
 */
class AccountSafetyActivity : ViewCacheActivity() {

    companion object {
        /**
         * 跳转到此页面
         * @param context 上下文
         */
        fun start(context: Context) {
            // The intent carries no extras, so the screen reads no input from its caller.
            val intent = Intent(context, AccountSafetyActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Styling runs first, and listener binding must come after setContentView, because
        // bindClickListeners looks up each view by id in this layout.
        super.onCreate(savedInstanceState)
        // 设置状态栏颜色
        StatusBarUtils.applyStatusBarColorByVersion(
            this,
            ContextCompat.getColor(this, ResourceIds.ColorIds.status_bar)
        )
        // 应用沉浸式效果
        ImmersiveUtils.applyImmersive(this)
        // 设置布局
        setContentView(ResourceIds.LayoutRes.activity_account_safety)
        // 绑定点击事件
        bindClickListeners()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 返回按钮
        findViewById<ImageView>(ResourceIds.IdRes.iv_back).clickWithTrigger {
            finish()
        }
        // 手机号行点击
        findViewById<RelativeLayout>(ResourceIds.IdRes.rl_bind_phone).clickWithTrigger {
            // This activity is passed as the context, so the bind screen opens on top of this one
            // and pressing back returns here.
            BindPhoneActivity.start(this)
        }
        // 设置密码行点击
        findViewById<RelativeLayout>(ResourceIds.IdRes.rl_setting_password).clickWithTrigger {
            SettingPasswordActivity.start(this)
        }
    }
}
