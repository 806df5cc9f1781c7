/*
 * Lets the user bind a phone number using an SMS code. Tapping the code button or the bind button
 * validates the typed phone, calls requestSmsCode or bindPhone on LoginViewModel, and locks the
 * tapped control. Results arrive through the smsCodeResult and bindPhoneResult observers, which
 * unlock the control or close the screen. A successful code request starts a 60-second
 * CountDownTimer. Until onFinish restores them, the timer owns the code button's text, colour,
 * height and enabled state. onDestroy cancels the timer.
 */
package com.calvatro.bizs.user.data.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.ui.base.ViewCacheActivity
import app.click.clickWithTrigger
import app.toast.ToastUtils
import app.core.module.user.ResourceIds
import app.device.ScreenUtils
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils
import com.calvatro.bizs.user.data.login.ui.LoginViewModel
import com.calvatro.comp.api.account.BindPhoneParams
import com.calvatro.comp.ui.base.view.RoundBackGround
import java.util.regex.Pattern

class BindPhoneActivity : ViewCacheActivity() {

    // 倒计时相关变量
    private var countdownSeconds = 60L
    /**
     * Holds the running timer so onDestroy can cancel it. It is replaced each time a code request
     * succeeds.
     */
    private var countDownTimer: CountDownTimer? = null

    // 是否正在倒计时
    private var counting = false

    // 获取ViewModel实例
    private val viewModel: LoginViewModel by viewModels()

    companion object {
        /**
         * 跳转到此页面
         * @param context 上下文
         */
        fun start(context: Context) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must come before setupClickListeners and observeViewModel, because both
        // reach this layout's views by id.
        super.onCreate(savedInstanceState)
        // 设置状态栏颜色
        StatusBarUtils.applyStatusBarColorByVersion(
            this,
            ContextCompat.getColor(this, ResourceIds.ColorIds.status_bar)
        )
        // 应用沉浸式效果
        ImmersiveUtils.applyImmersive(this)
        // 设置布局
        setContentView(ResourceIds.LayoutRes.activity_bind_phone)
        // 设置点击事件
        setupClickListeners()
        // 观察ViewModel数据变化
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理倒计时
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }
    
    /**
     * 更新获取验证码按钮样式
     * @param isCountingDown 是否正在倒计时
     */
    private fun updateObtainStyle(isCountingDown: Boolean) {
        // While counting, the button is 34dp tall with the counting background. When idle, it is
        // 40dp with the normal background. The layout params are read, changed and set back so the
        // view lays itself out again at the new height.
        if (isCountingDown) {
            // 倒计时中：高度34dp
            val layoutParams = findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).layoutParams
            layoutParams.height = ScreenUtils.dp2px(this, 34f)
            findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).layoutParams = layoutParams
            findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).setBackgroundResource(ResourceIds.DrawableIds.bg_obtain_code_counting)
        } else {
            // 非倒计时：高度40dp
            val layoutParams = findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).layoutParams
            layoutParams.height = ScreenUtils.dp2px(this, 40f)
            findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).layoutParams = layoutParams
            findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).setBackgroundResource(ResourceIds.DrawableIds.bg_obtain_code)
        }
    }
    
    /**
     * 观察ViewModel数据变化
     */
    private fun observeViewModel() {
        // 观察短信验证码请求结果
        viewModel.smsCodeResult.observe(this) { response ->
            val code = response.errCode
            val message = response.errMsg
            // errCode 0 means the code was sent. Any other value puts the button back into a
            // tappable state with its idle text, undoing the lock set when it was tapped.
            if (code == 0) {
                // 验证码获取成功，开始倒计时
                startCountdown()
                // 更新获取验证码按钮为倒计时样式
                updateObtainStyle(true)
                // 验证码输入框获取焦点
                findViewById<EditText>(ResourceIds.IdRes.tv_code).requestFocus()
                // 显示成功提示
                ToastUtils.showShort(this, ResourceIds.StringIds.sms_code_sent)
            } else {
                // 验证码获取失败，重新启用按钮
                findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code)?.isEnabled = true
                findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code)?.isClickable = true
                // 显示错误提示
                ToastUtils.showShortText(this, "${getString(ResourceIds.StringIds.sms_code_sent)}:$message")
                // 重置按钮文本
                findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).text = getString(ResourceIds.StringIds.obtain_code)
            }
        }
        
        // 观察绑定手机号请求结果
        viewModel.bindPhoneResult.observe(this) { response ->
            val code = response.errCode
            val message = response.errMsg
            response.data
            // 绑定按钮置为可用
            findViewById<RoundBackGround>(ResourceIds.IdRes.btn_bind).isClickable = true
            // The bind button is unlocked before the branch, so a failed bind can be retried. On
            // success the screen finishes and the caller's screen shows again.
            if (code == 0) {
                // 显示绑定成功提示
                ToastUtils.showShortText(this, "绑定手机号成功")
                // 关闭当前页面
                finish()
            } else {
                // 显示错误提示
                ToastUtils.showShortText(this, "绑定失败:$message")
            }
        }
    }

    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // 返回按钮
        findViewById<ImageView>(ResourceIds.IdRes.iv_back).clickWithTrigger {
            finish()
        }

        // 获取验证码按钮
        findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).clickWithTrigger {
            // The phone is trimmed before it is checked, so leading or trailing spaces do not
            // cause a rejection.
            val phone = findViewById<EditText>(ResourceIds.IdRes.et_phone).text.toString().trim()
            // An empty field and a badly formed number get different toasts. The empty case is
            // only told apart after the regex check fails.
            if (isPhoneValid(phone)) {
                // 发送请求获取验证码
                viewModel.requestSmsCode(phone)
                // 临时设置按钮状态
                findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).text = getString(ResourceIds.StringIds.obtain_code_sending)
                // The button stays disabled until smsCodeResult reports back, which stops a second
                // request from going out while the first is pending.
                findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code)?.isEnabled = false
                findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code)?.isClickable = false
            } else if (phone.isEmpty()) {
                ToastUtils.showShort(this, ResourceIds.StringIds.phone_empty)
            } else {
                ToastUtils.showShort(this, ResourceIds.StringIds.phone_invalid)
            }
        }

        // 绑定按钮
        findViewById<RoundBackGround>(ResourceIds.IdRes.btn_bind).clickWithTrigger {
            val phone = findViewById<EditText>(ResourceIds.IdRes.et_phone).text.toString().trim()
            if (isPhoneValid(phone)) {
                val code = findViewById<EditText>(ResourceIds.IdRes.tv_code).text.toString().trim()
                // The code is only checked for being non-empty. Its length and characters are not
                // checked here.
                if (code.isEmpty()) {
                    ToastUtils.showShortText(this, "请输入短信验证码")
                    return@clickWithTrigger
                }
                // 发送绑定手机号请求
                val params = BindPhoneParams(phone, code)
                // After the request, the bind button is made unclickable. Only the bindPhoneResult
                // observer makes it clickable again.
                viewModel.bindPhone(params)
                // 绑定按钮不可用，防止重复绑定
                findViewById<RoundBackGround>(ResourceIds.IdRes.btn_bind).isClickable = false
            } else if (phone.isEmpty()) {
                ToastUtils.showShort(this, ResourceIds.StringIds.phone_empty)
            } else {
                ToastUtils.showShort(this, ResourceIds.StringIds.phone_invalid)
            }
        }
    }

    /**
     * 检查手机号是否有效
     * @param phone 手机号
     * @return 是否有效
     */
    private fun isPhoneValid(phone: String): Boolean {
        // 简单的手机号正则表达式验证
        val phoneRegex = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}"
        // Pattern.matches requires the whole string to match, so exactly 11 digits starting with 1
        // are accepted. For example, 13812345678 passes, while 1381234567 (10 digits) and
        // +8613812345678 both fail.
        return Pattern.matches(phoneRegex, phone)
    }

    /**
     * 开始倒计时
     */
    private fun startCountdown() {
        // The timer runs for countdownSeconds * 1000 = 60000 ms and ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(countdownSeconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                counting = true
                // Integer division truncates, so 59980 ms remaining is shown as 59s.
                val secondsLeft = millisUntilFinished / 1000
                // 更新按钮文本显示倒计时
                findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).apply {
                    // The lock is applied again on every tick, so the button stays disabled and
                    // unclickable for the whole countdown.
                    isEnabled = false
                    isClickable = false
                    setTextColor(ContextCompat.getColor(this@BindPhoneActivity, ResourceIds.ColorIds.obtain_code_counting))
                    text = "${getString(ResourceIds.StringIds.obtain_code_resend)}(${secondsLeft}s)"
                }
            }

            // Puts back the idle height, background, colour, text and enabled state, reversing
            // what the success branch and onTick set.
            override fun onFinish() {
                // 恢复初始状态
                updateObtainStyle(false)
                // 恢复获取验证码文本颜色
                findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).setTextColor(ContextCompat.getColor(this@BindPhoneActivity, ResourceIds.ColorIds.obtain_code_normal))
                counting = false
                findViewById<TextView>(ResourceIds.IdRes.tv_obtain_code).apply {
                    text = getString(ResourceIds.StringIds.obtain_code)
                    isEnabled = true
                    isClickable = true
                }
            }
        }
        // The timer starts only after it is stored in the field, so onDestroy can cancel it from
        // the first tick onward.
        countDownTimer?.start()
    }
}
