/*
 * Runs the password login screen, with WeChat sign-in as a second route, and turns a successful
 * result into a stored session. Taps on the login button or the WeChat icon send requests to
 * LoginViewModel. The WeChat code comes back later as a String event on the channel bus. Both
 * login results are observed in the same way: a good result is saved to LoginPreference, a "Login"
 * event is broadcast, the IM SDK is logged in and the screen finishes. The privacy checkbox gates
 * password login, and its label carries two tappable links.
 */
package com.calvatro.bizs.user.data.login.ui

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheActivity
import app.click.clickWithTrigger
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import com.calvatro.comp.ui.base.conversation.callback.ImCallback
import app.toast.ToastUtils
import app.common.res.generated.ResourceIds.ColorIds
import app.common.res.generated.ResourceIds.IdRes
import app.common.res.generated.ResourceIds.LayoutIds
import app.common.res.generated.ResourceIds.StringIds
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils
import com.drake.channel.ChannelScope
import com.calvatro.bizs.user.data.user.ui.WebViewActivity
import com.calvatro.comp.api.account.AccountLoginResult
import com.calvatro.comp.api.account.PhonePwdLoginParams
import com.calvatro.comp.api.account.WChatLoginParams
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.drake.channel.channelBus
import com.drake.channel.sendEvent
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class PasswordLoginActivity : ViewCacheActivity() {

    companion object Launcher {
        /**
         * Builds a plain explicit intent with no flags or extras, so the screen opens on top of
         * the caller's task.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PasswordLoginActivity::class.java))
        }
    }

    private var wxApi: IWXAPI? = null
    /**
     * Holds the most recent WeChat auth code taken from the channel bus and is overwritten on
     * every matching event.
     */
    private var wxCode = ""

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Set by whichever observer last received a successful result and read only inside that
     * observer's let block.
     */
    private var accountLoginResult: AccountLoginResult? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏颜色
        StatusBarUtils.applyStatusBarColorByVersion(this, ContextCompat.getColor(this, ColorIds.status_bar))
        ImmersiveUtils.setImmersive(this)
        setContentView(LayoutIds.activity_password_login)

        // 微信初始化
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Registers with the same app id that createWXAPI was given, which has to happen before
        // sendReq in the WeChat click handler is used.
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")

        initClickListeners()

        setupPrivacyText()
        // 接收微信授权返回的 code
        val tags = arrayOf("wx_login_code")
        // The subscription coroutine is cancelled at ON_DESTROY, so codes that arrive after the
        // screen is destroyed are dropped. Each matching event starts a new WeChat login, even if
        // one is already in progress.
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (event in channelBus.openSubscription()) {
                val payload = event.event
                // Only String payloads tagged "wx_login_code" pass, so other bus traffic is
                // ignored, such as the "Login" event this screen sends itself.
                if (payload is String && (tags.isEmpty() || tags.contains(event.tag))) {
                    wxCode = payload
                    val wxSecondLoginReq = WChatLoginParams(wxCode, 1)
                    viewModel.loginByWechat(wxSecondLoginReq)
                }
            }
        }

    }

    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        // 关闭按钮
        findViewById<ImageView>(IdRes.iv_close).clickWithTrigger {
            finish()
        }
        // 微信登录
        findViewById<ImageView>(IdRes.iv_wechat_login).clickWithTrigger {
            // 第一次微信登录 首先获取Code
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                // The auth request asks for the snsapi_userinfo scope, and the state string is
                // sent along with it. The reply is not handled here; it comes back through the
                // channel subscription set up in onCreate.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_local"
                wxApi?.sendReq(req)
            } else {
                ToastUtils.showShortText(this, "请安装微信")
            }
        }
        // 登录
        findViewById<RoundBackGround>(IdRes.rbg_login).clickWithTrigger {
            // 获取输入的手机号和密码
            val phoneNumber = findViewById<EditText>(IdRes.et_phone).text.toString().trim()
            // The password is read from the view with id tv_code and trimmed, so a password made
            // only of spaces counts as empty.
            val password = findViewById<EditText>(IdRes.tv_code).text.toString().trim()

            // 验证
            if (isPhoneValid(phoneNumber)) {
                if (password.isEmpty()) {
                    ToastUtils.showShortText(this, "请输入密码")
                    return@clickWithTrigger
                } else if (!findViewById<CheckBox>(IdRes.cb_privacy).isChecked) {
                    ToastUtils.showShortText(this, "请先同意用户隐私协议")
                    shakeLayout()
                    return@clickWithTrigger
                }
                // 登录
                val encryptedPassword = Base64.encodeToString(password.toByteArray(), Base64.NO_WRAP)
                val phonePwdLoginParams = PhonePwdLoginParams(phoneNumber, encryptedPassword, 2)
                viewModel.loginByPassword(phonePwdLoginParams)
            } else {
                // 手机号无效
                if (phoneNumber.isEmpty()) {
                    ToastUtils.showShort(this, StringIds.phone_empty)
                } else {
                    ToastUtils.showShort(this, StringIds.phone_invalid)
                }
            }
        }


        // 密码登录观察者
        viewModel.pwdLoginResult.observe(this) {
            // Each result is destructured into a code, a message and data. Only code 0 with
            // non-null data counts as success.
            val (errCode, errMsg, data) = it
            if (errCode == 0 && data != null) {
                // The data is cast unchecked to AccountLoginResult, so a successful payload of any
                // other type throws here.
                accountLoginResult = data as AccountLoginResult
                accountLoginResult?.let { result ->
                    // 保存登录信息
                    saveLoginInfo(result)
                    sendEvent("", "Login")
                    // The IM login is asynchronous, and finish() runs straight after it starts.
                    // Its success callback therefore uses applicationContext, which stays valid
                    // after this activity is gone.
                    ConversationListenerRegistry.login(result.uid, result.userSig, object : ImCallback {
                        override fun onSuccess(data: Any?) {
                            ToastUtils.showShortText(applicationContext, "登录成功")
                            // After the IM login succeeds, the account name and avatar are pushed
                            // into the IM profile. A null value is stored as the text "null",
                            // because toString() is called on it. No callback is passed to learn
                            // the result.
                            val profileParams: HashMap<String, Any> = HashMap()
                            // 设置昵称
                            profileParams["Tag_Profile_IM_Nick"] = result.userName.toString()
                            // 设置头像
                            profileParams["Tag_Profile_IM_Image"] = result.avatarUrl.toString()
                            TIMFriendshipManager.getInstance()
                                .modifySelfProfile(profileParams, null)
                        }

                        override fun onError(module: String, errCode: Int, errMsg: String) {

                        }

                    })
                    // 退出登录界面
                    finish()
                }
            } else {
                ToastUtils.showShortText(this, "登录失败:请检查账号密码是否正确")
            }
        }
        // 微信登录观察者
        viewModel.wechatLoginResult.observe(this) {
            val (errCode, errMsg, data) = it
            if (errCode == 0 && data != null) {
                accountLoginResult = data as AccountLoginResult
                accountLoginResult?.let { result ->
                    // 保存登录信息
                    saveLoginInfo(result)
                    sendEvent("", "Login")
                    ConversationListenerRegistry.login(result.uid, result.userSig, object : ImCallback {
                        override fun onSuccess(data: Any?) {
                            ToastUtils.showShortText(applicationContext, "登录成功")
                            val profileParams: HashMap<String, Any> = HashMap()
                            // 设置昵称
                            profileParams["Tag_Profile_IM_Nick"] = result.userName.toString()
                            // 设置头像
                            profileParams["Tag_Profile_IM_Image"] = result.avatarUrl.toString()
                            TIMFriendshipManager.getInstance()
                                .modifySelfProfile(profileParams, null)
                        }

                        override fun onError(module: String, errCode: Int, errMsg: String) {

                        }

                    })

                    // Like the password path, this closes the screen without waiting for the IM
                    // login callback.
                    finish()
                }
            } else {
                // Any non-zero code or null data ends up here, and the screen stays open so the
                // user can authorise again.
                ToastUtils.showShortText(this, "登录失败,请重新授权")
            }
        }
    }

    /**
     * 电话号码是否合法
     */
    private fun isPhoneValid(phoneNumber: String): Boolean {
        // Pattern.matches requires the whole string to match, which means 11 digits starting with
        // 1. For example, "13812345678" passes, while "1381234567" (10 digits) and "23812345678"
        // fail.
        return Pattern.matches("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}", phoneNumber)
    }


    /**
     * 处理隐私内容
     */
    private fun setupPrivacyText() {
        // 创建一个 SpannableString
        val spannableString = SpannableString("我已阅读并同意用户协议和隐私政策")

        // 设置超链接样式
        spannableString.setSpan(
            UnderlineSpan(),
            7,
            11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 用户协议

        // 用户协议
        spannableString.setSpan(
            object : LinkSpan() {
                // Span indices count characters of the label. 用户协议 covers positions 7 to 10, so
                // the end index is 11. Because both ends are exclusive, text typed at the edges
                // would not extend the span.
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        this@PasswordLoginActivity,
                        "用户协议", "https://web.docs-host.example/doc/user-agreement"
                    )

                }
            },
            7,
            11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The color is read from the privacy_link resource when the screen is set up, so the link
        // color follows the current theme.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    ColorIds.privacy_link
                )
            ),
            7,
            11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 用户协议颜色

        // 隐私政策 covers positions 12 to 15, so the end index is 16. Position 11 holds 和, which stays
        // plain text between the two links.
        spannableString.setSpan(
            UnderlineSpan(),
            12,
            16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 隐私政策
        // Each link opens WebViewActivity with a title and a fixed document URL.
        spannableString.setSpan(
            object : LinkSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        this@PasswordLoginActivity,
                        "隐私政策", "https://web.docs-host.example/doc/user-privacy"
                    )

                }
            },
            12,
            16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Gives the privacy link the same color as the agreement link.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    ColorIds.privacy_link
                )
            ),
            12,
            16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) // 隐私政策颜色

        // The spans only respond to taps because LinkMovementMethod is set. Without it, the text
        // would render styled but could not be clicked.
        val privacyTextView = findViewById<TextView>(IdRes.tv_privacy_text)
        // 设置 TextView 的内容
        privacyTextView.text = spannableString
        // 设置可点击的文本
        privacyTextView.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * The default onClick does nothing, and each link overrides it. The class is inner, so
     * overrides can reach the activity as this@PasswordLoginActivity.
     */
    open inner class LinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        override fun updateDrawState(ds: TextPaint) {
            // This span paints in the paint's link color and draws no underline itself. The
            // visible underline comes from the separate UnderlineSpan over the same range.
            ds.color = ds.linkColor // 设置文本颜色
            ds.isUnderlineText = false // 决定是否显示下划线
        }
    }

    /**
     * 保存登录信息
     */
    private fun saveLoginInfo(loginResult: AccountLoginResult) {
        // Writes the login flag, the full result object, the access token and the uid. Other
        // screens can then restore the session from any of these keys.
        LoginPreference.instance.apply {
            putBoolean("loginState", true)
            putParcelable("loginInfo", loginResult)
            // 保存到本地
            putString("userToken", loginResult.accessToken)
            putString("userUid", loginResult.uid)
        }
    }

    /**
     * 抖动动画
     */
    private fun shakeLayout() {
        // Keyframe fractions are parts of the 1000 ms duration. At 100 ms the offset is -50 px, at
        // 200 ms it is +50 px, and later swings come every 200 ms. At the end the offset returns
        // to 0, so the layout comes back to rest.
        val shakeKeyframe = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_X,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -50f),
            Keyframe.ofFloat(0.2f, 50f),
            Keyframe.ofFloat(0.3f, -50f),
            Keyframe.ofFloat(0.5f, 50f),
            Keyframe.ofFloat(0.7f, -50f),
            Keyframe.ofFloat(0.9f, 50f),
            Keyframe.ofFloat(1f, 0f)
        )
        // A new animator is created on every failed tap. Repeated taps can overlap, since each one
        // animates translationX from its keyframes.
        ObjectAnimator.ofPropertyValuesHolder(findViewById<LinearLayout>(IdRes.ll_privacy), shakeKeyframe).apply {
            duration = 1000
            start()
        }
    }

}
