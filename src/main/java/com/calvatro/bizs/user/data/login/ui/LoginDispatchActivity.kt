/*
 * Runs the login choice screen, where phone or WeChat login only goes ahead once the privacy
 * checkbox is ticked; otherwise a tip icon shakes. WeChat login sends an auth request through the
 * WeChat SDK. A code that later arrives on the channel bus under the wx_login_code tag goes to the
 * view model, and its wechatLoginResult feeds an observer that stores the session, broadcasts a
 * Login event and logs in to IM. Each instance also listens for that Login event and finishes
 * itself. The privacy sentence carries two tappable spans that open agreement pages in a web view.
 */
package com.calvatro.bizs.user.data.login.ui

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.channel.ChannelScope
import com.calvatro.bizs.user.data.user.ui.WebViewActivity
import com.calvatro.comp.api.account.AccountLoginResult
import com.calvatro.comp.api.account.WChatLoginParams
import com.calvatro.comp.api.model.BaseResponse
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheActivity
import app.click.click
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import com.calvatro.comp.ui.base.conversation.callback.ImCallback
import app.toast.ToastUtils
import lib.app.res.generated.R
import utils.statusbar.StatusBarUtils
import com.drake.channel.sendEvent
import com.drake.channel.channelBus

@Route(path = "/user/login")
class LoginDispatchActivity : ViewCacheActivity() {
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Set only by the result observer when the backend returns errCode 0 with data.
     */
    private var loginResult: AccountLoginResult? = null

    // 微信相关
    private var wxApi: IWXAPI? = null
    /**
     * Holds the current wx_login_code subscription, so it can be cancelled before a new one starts
     * and when the user moves to phone login.
     */
    private var loginJob: Job? = null  // 保存协程Job引用
    /**
     * Set right after the WeChat auth request is sent, and cleared by the next onResume instead of
     * resubscribing.
     */
    private var wxLoginPending = false // 标记是否正在等待微信登录回调
    private var wxCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBarOverlay(this, false)
        setContentView(R.layout.activity_login_dispatch)
        initClickListeners()
        initPrivacyText()
        val tags = arrayOf("Login")
        // 订阅Login事件，收到后关闭页面
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (event in channelBus.openSubscription()) {
                val payload = event.event
                // tags always has one entry, so isEmpty is never true here: only String payloads
                // tagged Login close the screen.
                if (payload is String && ((tags.isEmpty() || event.tag in tags))) {
                    finish()
                }
            }
        }

        // 初始化微信API
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        wxApi?.registerApp("YOUR_WECHAT_APP_ID")
    }

    override fun onResume() {
        super.onResume()
        // Returning from the WeChat app finds the flag set, so the subscription started earlier
        // keeps running and can receive the code. Any other resume replaces it.
        if (!wxLoginPending) {
            // 接收微信授权code
            val tags = arrayOf("wx_login_code")
            // Cancelling first means this path leaves a single code subscription running, so one
            // code does not trigger several backend logins.
            loginJob?.cancel()
            loginJob = ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
                for (event in channelBus.openSubscription()) {
                    val payload = event.event
                    if (payload is String  && ((tags.isEmpty() || event.tag in tags))) {
                        wxCode = payload
                        // 用微信code向后端登录
                        viewModel.loginByWechat(WChatLoginParams(wxCode, 1))
                    }
                }


            }
        }else{
            // Clearing the flag here means the following resume, with no auth request pending,
            // starts a fresh subscription.
            wxLoginPending = false
        }
    }

    private fun initClickListeners() {
        // 关闭按钮
        findViewById<ImageView>(R.id.iv_close).click { finish() }

        // 手机号登录
        findViewById<LinearLayout>(R.id.ll_phone_login).click {
            val checkbox = findViewById<CheckBox>(R.id.cb_privacy)
            if (checkbox.isChecked) {
                PhoneLoginActivity.startActivity(this@LoginDispatchActivity)
                // Stops code handling while phone login is open. Because wxLoginPending is false,
                // onResume subscribes again when this screen comes back.
                loginJob?.cancel()  // 取消协程
            } else {
                animatePrivacyTip()
            }
        }

        // 微信登录
        findViewById<LinearLayout>(R.id.ll_wechat_login).click {
            val checkbox = findViewById<CheckBox>(R.id.cb_privacy)
            if (checkbox.isChecked) {
                // Checks through UMShareAPI that WeChat is installed before building the auth
                // request; otherwise only a toast is shown.
                if (UMShareAPI.get(this@LoginDispatchActivity).isInstall(this@LoginDispatchActivity, SHARE_MEDIA.WEIXIN)) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_local"
                    wxApi?.sendReq(req)
                    // Must follow sendReq so the resume caused by returning from WeChat keeps the
                    // existing subscription.
                    wxLoginPending = true // 标记已发起微信登录
                } else {
                    ToastUtils.showShortText(this@LoginDispatchActivity, "请安装微信")
                }
            } else {
                animatePrivacyTip()
            }
        }

        // 隐私复选框监听
        findViewById<CheckBox>(R.id.cb_privacy).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) findViewById<ImageView>(R.id.iv_tips_privacy).visibility = View.INVISIBLE
        }

        // 后端登录结果观察者，成功后发送Login事件并关闭页面
        val loginResultObserver = object : Observer<BaseResponse<*>> {
            override fun onChanged(response: BaseResponse<*>) {
                // 结果回调
                val code = response.errCode
                val msg = response.errMsg
                val data = response.data
                // Success needs both errCode 0 and non-null data; any other response only shows a
                // retry toast.
                if (code == 0 && data != null) {
                    // The unchecked cast throws ClassCastException if data is a different type.
                    loginResult = data as AccountLoginResult
                    loginResult?.let {
                        saveLoginState(it)
                        // The Login tag reaches the subscriber started in onCreate, this
                        // instance's and any other live instance's, which makes those screens
                        // finish.
                        sendEvent("", "Login")
                        ConversationListenerRegistry.login(it.uid, it.userSig, object : ImCallback {
                            override fun onSuccess(data: Any?) {
                                // finish() runs right after the IM login starts, so this callback
                                // can come after the activity is gone. That is why the toast uses
                                // the application context.
                                ToastUtils.showShortText(
                                    applicationContext,
                                    "登录成功"
                                )
                                val map = HashMap<String, Any>()
                                // These two profile keys copy the account's user name and avatar
                                // into the IM profile.
                                map["Tag_Profile_IM_Nick"] = it.userName.toString()
                                map["Tag_Profile_IM_Image"] = it.avatarUrl.toString()
                                TIMFriendshipManager.getInstance().modifySelfProfile(map, null)
                            }

                            override fun onError(module: String, errCode: Int, errMsg: String) {
                            }
                        })
                        finish()

                    }

                } else {
                    ToastUtils.showShortText(
                        this@LoginDispatchActivity,
                        "登录失败,请重新授权"
                    )
                }
            }
        }
        viewModel.wechatLoginResult.observe(
            this,
            loginResultObserver
        )

    }



    private fun initPrivacyText() {
        val spannableString =
            SpannableString("我已阅读并同意用户协议和隐私政策")

        spannableString.setSpan(
            UnderlineSpan(),
            7, 11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Each range gets underline, link and colour spans separately. A change to the sentence
        // text must move all three index pairs.
        spannableString.setSpan(
            object : LinkSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        this@LoginDispatchActivity,
                        "用户协议",
                        "https://docs.example/doc/user-agreement"
                    )
                }
            },
            7, 11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.privacy_link)),
            7, 11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            12,
             16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : LinkSpan() {
                override fun onClick(widget: View) {
                    WebViewActivity.start(
                        this@LoginDispatchActivity,
                        "隐私政策",
                        "https://docs.example/doc/user-privacy"
                    )
                }
            },
            12 ,
            16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.privacy_link)),
            12,
            16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tv_privacy_text).apply {
            text = spannableString
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Stores the login flag, the full parcelable result, the access token and the uid under four
     * separate LoginPreference keys.
     */
    private fun saveLoginState(loginResult: AccountLoginResult) {
        LoginPreference.instance.putBoolean("loginState", true)
        LoginPreference.instance.putParcelable("loginInfo", loginResult)
        LoginPreference.instance.putString("userToken", loginResult.accessToken)
        LoginPreference.instance.putString("userUid", loginResult.uid)
    }

    private fun animatePrivacyTip() {
        // The tip stays visible until the checkbox listener hides it with INVISIBLE, which keeps
        // its layout space.
        findViewById<ImageView>(R.id.iv_tips_privacy).visibility = View.VISIBLE
        // Keyframe fractions apply to the 1000 ms duration: for example, at 100 ms the icon is 5
        // px up, at 200 ms 5 px down, and at the end back at 0.
        val shake = PropertyValuesHolder.ofKeyframe(
            View.TRANSLATION_Y,
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -5f),
            Keyframe.ofFloat(0.2f, 5f),
            Keyframe.ofFloat(0.3f, -5f),
            Keyframe.ofFloat(0.5f, 5f),
            Keyframe.ofFloat(0.7f, -5f),
            Keyframe.ofFloat(0.9f, 5f),
            Keyframe.ofFloat(1f, 0f)
        )
        ObjectAnimator.ofPropertyValuesHolder(findViewById<ImageView>(R.id.iv_tips_privacy), shake)
            .setDuration(1000)
            .start()
    }

    /**
     * Replaces ClickableSpan's default drawing with the paint's link colour and no underline. It
     * is open so each link can override onClick; the base onClick does nothing.
     */
    inner open class  LinkSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
        override fun onClick(widget: View) {}
    }
}
