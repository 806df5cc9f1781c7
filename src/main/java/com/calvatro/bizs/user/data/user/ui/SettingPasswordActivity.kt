/*
 * Lets the user set a password: the confirm button reads the input field, checks it against
 * passwordPattern, Base64-encodes it and hands it to LoginViewModel, whose setPasswordResult
 * reports back. A successful result or the back button closes the screen.
 */
package com.calvatro.bizs.user.data.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.ui.base.ViewCacheActivity
import app.click.clickWithTrigger
import app.toast.ToastUtils
import app.shared.user.res.R
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils
import com.calvatro.bizs.user.data.login.ui.LoginViewModel
import com.calvatro.comp.api.account.SetPhoneParams
import com.calvatro.comp.ui.base.view.RoundBackGround

class SettingPasswordActivity : ViewCacheActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingPasswordActivity::class.java))
        }
    }

    /**
     * Scoped to this activity by viewModels(), so the request and its result observer share one
     * instance.
     */
    private val viewModel by viewModels<LoginViewModel>()

    // 6 to 16 characters, not made only of digits, only of letters or only of other symbols
    private val passwordPattern = "^(?![0-9]+\$)(?![a-zA-Z]+\$)(?!([^(0-9a-zA-Z)]|[\\(\\)])+\$)([^(0-9a-zA-Z)]|[\\(\\)]|[a-zA-Z]|[0-9]){6,16}$"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.applyStatusBarColorByVersion(this, ContextCompat.getColor(this, R.color.color_status_bar))
        ImmersiveUtils.setImmersive(this)
        setContentView(R.layout.activity_setting_password)

        bindListeners()


    }

    private fun bindListeners() {

        findViewById<ImageView>(R.id.iv_back).clickWithTrigger {
            finish()
        }

        findViewById<RoundBackGround>(R.id.btn_confirm).clickWithTrigger {
            val ev = findViewById<EditText>(R.id.et_phone)
            val pwd = ev.text.toString().trim()
            // Input is trimmed first, so surrounding spaces never count toward the length;
            // "abc123" passes, while "123456" and "abcdef" fail the lookaheads.
            if (pwd.isNullOrEmpty() || pwd.matches(Regex(passwordPattern)).not()) {
                ToastUtils.showShortText(this, "密码为空或密码格式不正确")
                return@clickWithTrigger
            }
            // NO_WRAP keeps the encoded text on one line; the result travels in the mobile field
            // of SetPhoneParams.
            val base = Base64.encodeToString(pwd.toByteArray(), Base64.NO_WRAP)
            val params = SetPhoneParams(mobile = base)
            viewModel.setPassword(params)
        }


        // errCode 0 closes the screen; any other code shows errMsg and keeps the screen open for
        // another try.
        viewModel.setPasswordResult.observe(this) {
            val code = it.errCode
            val msg = it.errMsg
            if (code == 0) {
                ToastUtils.showShortText(this, "密码设置成功")
                finish()
            } else {
                ToastUtils.showShortText(this, "密码设置失败:$msg")
            }
        }
    }

}
