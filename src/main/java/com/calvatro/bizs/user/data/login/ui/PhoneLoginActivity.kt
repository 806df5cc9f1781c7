/*
 * Runs a login screen that offers three routes: carrier one-tap auth through
 * JVerificationInterface, phone number plus SMS code, and WeChat authorization. Each route hands
 * its credentials to LoginViewModel, and the LiveData observers set up in observeViewModel react
 * to the results. On success every route follows the same steps: store the account in
 * LoginPreference, send the "Login" event that finishes this activity, then log into IM and push
 * nickname and avatar to the IM profile. The wechatLoginPending flag and loginJob tie the WeChat
 * button to onResume so that one handler waits for the returned code. The countDownTimer drives
 * the resend state of the obtain-code button.
 */
package com.calvatro.bizs.user.data.login.ui

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import com.drake.channel.receiveEvent
import com.drake.channel.receiveEventHandler
import com.drake.channel.sendEvent
import com.calvatro.bizs.user.data.user.ui.WebViewActivity
import com.calvatro.comp.api.account.AccountLoginMobileParams
import com.calvatro.comp.api.account.AccountLoginResult
import com.calvatro.comp.api.account.PhoneLoginParams
import com.calvatro.comp.api.account.WChatLoginParams
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Job
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheActivity
import app.click.clickWithTrigger
import com.calvatro.comp.ui.base.conversation.callback.ImCallback
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import app.toast.ToastUtils
import lib.core.res.main.R
import app.device.ScreenUtils
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils
import java.util.regex.Pattern

class PhoneLoginActivity : ViewCacheActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the latest successful login result of any route; each observer overwrites it before
     * saving and broadcasting.
     */
    private var loginResult: AccountLoginResult?= null
    private var wxApi: IWXAPI? = null
    private var loginJob: Job? = null
    private var wechatLoginPending = false  // 标记微信登录流程是否已执行
    private val viewModel: LoginViewModel by viewModels()
    private var wxCode: String = ""
    /**
     * Set only by startCountDown and cancelled in onDestroy, so no tick touches views after the
     * activity is gone.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Countdown length in seconds; startCountDown multiplies it by 1000, so 60 gives a 60,000 ms
     * timer.
     */
    private var countDownSecond: Long = 60
    /**
     * True from the first tick until onFinish.
     */
    private var codeCounting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(this,ContextCompat.getColor(this, R.color.status_bar))
        ImmersiveUtils.setImmersive(this)
        setContentView(R.layout.activity_phone_login)
        // The one-tap page is configured and opened only when the SDK reports the device can
        // verify; otherwise the screen offers SMS and WeChat only.
        if (JVerificationInterface.checkVerifyEnable(this)) {
            JVerificationInterface.setCustomUIWithConfig(buildAuthUiConfig())
            val loginSettings = LoginSettings()
            // With auto-finish off, the auth page stays open after a token arrives, until
            // dismissLoginAuthActivity is called in the phoneLoginResult observer.
            loginSettings.setAutoFinish(false)
            // Only callback code 6000 forwards the token to the view model; any other code is
            // ignored and the auth page stays as it is.
            JVerificationInterface.loginAuth(this, loginSettings) { code, token, operator ->
                if (code == 6000) {
                    viewModel.loginByPhone(PhoneLoginParams(token))
                }
            }
        }
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
        setupClickListeners()
        setupPrivacyText()
        observeViewModel()
        // Every successful login sends this event, so this activity finishes itself after its own
        // logins as well as after logins done on other screens.
        receiveEvent<String>("Login") {
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        // A new "wx_login_code" handler is registered on each resume unless the flag is set.
        // loginJob holds it, and the previously registered one is cancelled first.
        if (!wechatLoginPending) {
            // Cancelling first keeps a single handler alive, so one WeChat code triggers one
            // loginByWechat call rather than one per resume.
            loginJob?.cancel()
            loginJob = receiveEventHandler<String>("wx_login_code") {
                wxCode = it
                viewModel.loginByWechat(WChatLoginParams(wxCode, 1))
            }
        } else {
            wechatLoginPending = false  // 重置标记，允许后续返回时监听
        }
    }

    /**
     * Pattern.matches needs the whole string to match, so input must be exactly 11 digits starting
     * with 1: "13812345678" passes, while "1381234567" (10 digits) and "23812345678" fail.
     */
    private fun isValidPhone(phone: String): Boolean {
        val query = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}"
        return Pattern.matches(query, phone)
    }

    /**
     * Despite the name, true gives the counting look (34 dp, counting background) and false
     * restores the normal look (40 dp).
     */
    private fun applyObtainButtonStyle(enabled: Boolean) {
        if(enabled) {
            findViewById<TextView>(R.id.tv_obtain_code).apply {
                val params = layoutParams
                // The same LayoutParams object is changed and then assigned back, because
                // assigning it is what makes the view lay itself out again at the new height.
                layoutParams = params.also {
                    it.height = ScreenUtils.dp2px(this@PhoneLoginActivity, 34f)
                }
                setBackgroundResource(R.drawable.bg_obtain_code_counting)
            }
        } else {
            findViewById<TextView>(R.id.tv_obtain_code).apply {
                val params = layoutParams
                layoutParams = params.also {
                    it.height = ScreenUtils.dp2px(this@PhoneLoginActivity, 40f)
                }
                setBackgroundResource(R.drawable.bg_obtain_code)
            }
        }
    }

    private fun startCountDown() {
        // Each call creates and starts a new timer that ticks every 1000 ms for countDownSecond
        // seconds.
        countDownTimer = object : CountDownTimer(countDownSecond * 1000, 1000) {
            override fun onFinish() {
                applyObtainButtonStyle(false)
                codeCounting = false
                // When the countdown ends, the button is enabled again with its normal text and
                // color, so the user can request another code.
                findViewById<TextView>(R.id.tv_obtain_code).apply {
                    setTextColor(ContextCompat.getColor(this@PhoneLoginActivity, R.color.obtain_code_text))
                    text = getString(R.string.obtain_code)
                    isEnabled = true
                    isClickable = true
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                codeCounting = true
                // Integer division drops the remainder, so 59,400 ms left shows as "59s".
                val second = millisUntilFinished / 1000
                findViewById<TextView>(R.id.tv_obtain_code).apply {
                    isEnabled = false
                    isClickable = false
                    setTextColor(ContextCompat.getColor(this@PhoneLoginActivity, R.color.obtain_code_counting_text))
                    text = "${getString(R.string.resend_after)}(${second}s)"
                }
            }
        }.apply {
            start()
        }
    }

    private fun setupPrivacyText() {
        // Both linked phrases must stay inside this literal. indexOf would return -1 for a missing
        // phrase, and setSpan would then get an invalid range.
        val privacyText = "我已阅读并同意用户协议和隐私政策"
        val spannable = SpannableString(privacyText)
        // In this string "用户协议" spans indices 7 to 11 and "隐私政策" spans 12 to 16, out of 16
        // characters.
        val agreementStart = privacyText.indexOf("用户协议")
        val agreementEnd = agreementStart + "用户协议".length
        // Three spans share each range: underline, click handler and color.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannable.setSpan(UnderlineSpan(), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableLinkSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(this@PhoneLoginActivity, "用户协议", "https://docs.example/doc/user-agreement")
            }
        }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.privacy_link)), agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyStart = privacyText.indexOf("隐私政策")
        val privacyEnd = privacyStart + "隐私政策".length
        spannable.setSpan(UnderlineSpan(), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(object : ClickableLinkSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(this@PhoneLoginActivity, "隐私政策", "https://docs.example/doc/user-privacy")
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.privacy_link)), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_privacy_text).apply {
            text = spannable
            // Without LinkMovementMethod the TextView would not send touches to the
            // ClickableSpans, and the links could not be tapped.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Every login route calls this with the server result: it sets the login flag and stores the
     * whole result, and it also stores token and uid as separate strings.
     */
    private fun saveLoginState(loginInfo: AccountLoginResult) {
        LoginPreference.instance.apply {
            putBoolean("loginState", true)
            putParcelable("loginInfo", loginInfo)
            putString("userToken", loginInfo.accessToken)
            putString("userUid", loginInfo.uid)
        }
    }

    private fun observeViewModel() {
        viewModel.verifyCodeResult.observe(this) { response ->
            val (errCode, errMsg) = response
            // Zero means the SMS was sent: the countdown starts, the button takes its counting
            // look, and focus moves to the code field.
            if (errCode == 0) {
                startCountDown()
                applyObtainButtonStyle(true)
                val codeEditText = findViewById<EditText>(R.id.tv_code)
                codeEditText.requestFocus()
                ToastUtils.showShort(this, R.string.send_code)
            } else {
                // Failure re-enables the button that the click handler disabled while sending, and
                // restores its label so the user can retry.
                findViewById<TextView>(R.id.tv_obtain_code).apply {
                    isEnabled = true
                    isClickable = true
                    ToastUtils.showShortText(this@PhoneLoginActivity, "${getString(R.string.send_code)}:${errMsg}")
                    text = getString(R.string.obtain_code)
                }
            }
        }
        viewModel.loginResult.observe(this) { response ->
            val (errCode, errMsg, data) = response
            // Runs on success and failure alike, so the login button disabled by the click handler
            // can be used again after any answer.
            findViewById<RoundBackGround>(R.id.btn_login).isClickable = true
            if (errCode == 0 && data != null) {
                loginResult = data as AccountLoginResult
                loginResult?.let {
                    saveLoginState(it)
                    // State is saved before the event goes out, so anything reacting to "Login",
                    // including this activity's finish, finds the new login already stored.
                    sendEvent("", "Login")
                    // IM login happens after the app login is stored; its failure does not undo
                    // the app login.
                    ConversationListenerRegistry.login(it.uid, it.userSig, object : ImCallback {
                        override fun onSuccess(data: Any?) {
                            ToastUtils.showShortText(applicationContext, "登录成功")
                            // 设置自定义的用户资料，key-value 是您可以根据需要更新的字段
                            val snsProfile = HashMap<String, Any>()
                            snsProfile["Tag_Profile_IM_Nick"] = "${it.userName}" // 设置昵称
                            snsProfile["Tag_Profile_IM_Image"] = "${it.avatarUrl}" // 设置头像
                            TIMFriendshipManager.getInstance().modifySelfProfile(snsProfile, null)
                        }

                        // IM 登录失败时不做处理
                        override fun onError(module: String, errCode: Int, errMsg: String) {
                        }
                    })
                }
            } else {
                // The SMS-login failure toast adds the server's errMsg to the generic failure
                // text.
                ToastUtils.showShortText(this, "${getString(R.string.login_failed)}:${errMsg}")
            }
        }
        viewModel.phoneLoginResult.observe(this) { response ->
            val (errCode, errMsg, data) = response
            if (errCode == 0 && data != null) {
                loginResult = data as AccountLoginResult
                loginResult?.let {
                    saveLoginState(it)
                    sendEvent("", "Login")
                    ConversationListenerRegistry.login(it.uid, it.userSig, object : ImCallback {
                        override fun onSuccess(data: Any?) {
                            ToastUtils.showShortText(applicationContext, "登录成功")
                            // Makes this activity's window fully transparent before the auth page
                            // on top of it is dismissed.
                            val decorView = window.decorView
                            decorView.alpha = 0f
                            val snsProfile = HashMap<String, Any>()
                            snsProfile["Tag_Profile_IM_Nick"] = "${it.userName}"
                            snsProfile["Tag_Profile_IM_Image"] = "${it.avatarUrl}"
                            TIMFriendshipManager.getInstance().modifySelfProfile(snsProfile, null)

                            JVerificationInterface.dismissLoginAuthActivity()
                        }

                        override fun onError(module: String, errCode: Int, errMsg: String) {
                            // The app login stands; the auth page, which does not close itself, closes.
                            JVerificationInterface.dismissLoginAuthActivity()
                        }
                    })
                }
            } else {
                // This path leaves the one-tap auth page open, so the user stays on it after the
                // long toast.
                Toast.makeText(applicationContext, "${getString(R.string.login_failed)}:${errMsg}", Toast.LENGTH_LONG).show()
            }
        }
        viewModel.wechatLoginResult.observe(this) { response ->
            val (errCode, errMsg, data) = response
            if (errCode == 0 && data != null) {
                loginResult = data as AccountLoginResult
                loginResult?.let {
                    saveLoginState(it)
                    sendEvent("", "Login")
                    ConversationListenerRegistry.login(it.uid, it.userSig, object : ImCallback {
                        override fun onSuccess(data: Any?) {
                            ToastUtils.showShortText(applicationContext, "登录成功")
                            val snsProfile = HashMap<String, Any>()
                            snsProfile["Tag_Profile_IM_Nick"] = "${it.userName}"
                            snsProfile["Tag_Profile_IM_Image"] = "${it.avatarUrl}"
                            TIMFriendshipManager.getInstance().modifySelfProfile(snsProfile, null)
                        }

                        override fun onError(module: String, errCode: Int, errMsg: String) {
                        }
                    })
                }
            } else {
                // WeChat failures show a fixed message and drop errMsg.
                ToastUtils.showShortText(this, "登录失败,请重新授权")
            }
        }
    }

    /**
     * Keyframe fractions apply to a 1000 ms run: the privacy row is at -50 px at 100 ms, +50 px at
     * 200 ms, -50 px at 300 ms, +50 at 500, -50 at 700, +50 at 900, and back to 0 at 1000 ms, so
     * it ends where it started.
     */
    private fun shakeLayout() {
        val keyframe1 = Keyframe.ofFloat(0f, 0f)
        val keyframe2 = Keyframe.ofFloat(0.1f, -50f)
        val keyframe3 = Keyframe.ofFloat(0.2f, 50f)
        val keyframe4 = Keyframe.ofFloat(0.3f, -50f)
        val keyframe5 = Keyframe.ofFloat(0.5f, 50f)
        val keyframe6 = Keyframe.ofFloat(0.7f, -50f)
        val keyframe7 = Keyframe.ofFloat(0.9f, 50f)
        val keyframe8 = Keyframe.ofFloat(1f, 0f)
        val holder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, keyframe1, keyframe2, keyframe3, keyframe4, keyframe5, keyframe6, keyframe7, keyframe8)
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(findViewById<LinearLayout>(R.id.ll_privacy), holder).setDuration(1000)
        objectAnimator.start()
    }

    /**
     * Builds the look of the one-tap auth page before loginAuth shows it; the string paths name
     * drawable resources.
     */
    private fun buildAuthUiConfig(): JVerifyUIConfig {
        val builder = JVerifyUIConfig.Builder()
        builder.setSloganTextColor(ContextCompat.getColor(this,R.color.auth_slogan_text))
        builder.setAuthBGImgPath("shape_auth_bg")
        builder.setNavColor(ContextCompat.getColor(this,R.color.auth_nav))
        builder.setStatusBarColorWithNav(true)
        builder.setNavReturnImgPath("img_close_white")
        builder.setNumberColor(ContextCompat.getColor(this,R.color.auth_number))
        // Sizes go through dp2px, so 100 dp becomes 300 px on a density-3 screen.
        builder.setLogBtnWidth(ScreenUtils.dp2px(this,100f))
        builder.setLogBtnHeight(ScreenUtils.dp2px(this,20f))
        builder.setLogBtnImgPath("shape_login_btn")
        builder.setPrivacyState(true)
        builder.setAppPrivacyColor(ContextCompat.getColor(this,R.color.auth_slogan_text), ContextCompat.getColor(this,R.color.auth_privacy_link))
        // Prefix and suffix wrap the agreement names the SDK puts between them.
        builder.setPrivacyText("登录即同意《",
                "》并授《示例应用》获取本机号码")
        builder.setCheckedImgPath("img_privacy_focus")
        builder.setUncheckedImgPath("img_privacy_normal")
        builder.setPrivacyTextCenterGravity(true)
        builder.setNeedCloseAnim(false)
        builder.setPrivacyCheckboxInCenter(true)
        builder.setPrivacyState(false)
        // The given toast is shown when the user taps login without ticking the privacy box on the
        // auth page.
        builder.enableHintToast(true, Toast.makeText(this, "请同意相关协议", Toast.LENGTH_SHORT))
        return builder.build()
    }

    private fun getLoginViewModel(): LoginViewModel {
        return viewModel
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(R.id.iv_close).clickWithTrigger {
            finish()
        }
        findViewById<ImageView>(R.id.iv_wechat_login).clickWithTrigger {
            val umShareAPI = UMShareAPI.get(this@PhoneLoginActivity)
            // The WeChat auth request is sent only if UMShareAPI reports WeChat installed. The
            // resulting code comes back as the "wx_login_code" event handled by the handler
            // registered in onResume.
            if (umShareAPI.isInstall(this@PhoneLoginActivity, SHARE_MEDIA.WEIXIN)) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_local"
                wxApi?.sendReq(req)
                wechatLoginPending = true  // 标记已执行微信登录，阻止 onResume 重复监听
            } else {
                ToastUtils.showShortText(this, "请安装微信")
            }
        }
        findViewById<RoundBackGround>(R.id.btn_password_login).clickWithTrigger {
            // Stops listening for WeChat codes while the password screen is in front; the next
            // onResume registers a fresh handler.
            loginJob?.cancel()
            PasswordLoginActivity.start(this)
        }

        findViewById<TextView>(R.id.tv_obtain_code).clickWithTrigger {
            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            if(isValidPhone(phone)) {
                // The button stays disabled with "sending" text until verifyCodeResult either
                // starts the countdown or re-enables it.
                viewModel.sendSmsCode(phone)

                findViewById<TextView>(R.id.tv_obtain_code).apply {
                    text = getString(R.string.code_sending)
                    isEnabled = false
                    isClickable = false
                }
            } else {
                if(phone.isEmpty()) {
                    ToastUtils.showShort(this,R.string.phone_empty)
                } else {
                    ToastUtils.showShort(this,R.string.phone_invalid)
                }
            }
        }

        // Checks run in a fixed order: phone format, then a non-empty code, then the privacy
        // checkbox. Only the first failing check gives feedback.
        findViewById<RoundBackGround>(R.id.btn_login).clickWithTrigger {
            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            if (isValidPhone(phone)) {
                val code = findViewById<EditText>(R.id.tv_code).text.toString().trim()
                if (code.isNotEmpty()) {
                    if (findViewById<CheckBox>(R.id.cb_privacy).isChecked) {
                        val mobileParams = AccountLoginMobileParams(phone, code)
                        getLoginViewModel().loginByMobile(mobileParams)
                        // Blocks repeat submissions until the loginResult observer makes the
                        // button clickable again.
                        findViewById<RoundBackGround>(R.id.btn_login).isClickable = false
                    } else {
                        ToastUtils.showShortText(this, "请先同意用户隐私协议")
                        shakeLayout()
                    }
                } else {
                    ToastUtils.showShortText(this, "请输入短信验证码")
                }
            } else {
                if (phone.isEmpty()) {
                    ToastUtils.showShort(this, R.string.phone_empty)
                } else {
                    ToastUtils.showShort(this, R.string.phone_invalid)
                }
            }
        }
    }

    /**
     * Open and inner, so setupPrivacyText can subclass it anonymously per link with onClick calls
     * that reach the activity.
     */
    open inner class ClickableLinkSpan: ClickableSpan() {
        /**
         * The paint takes the TextView's link color and has no underline of its own, since a
         * separate UnderlineSpan covers each range.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }

        /**
         * Empty here; each link supplies its own onClick in its subclass.
         */
        override fun onClick(widget: View) {
        }
    }
}
