/*
 * Shows a sign-in screen with two routes: one-tap number verification through the JVerification
 * SDK auth page, or a phone number plus an SMS code typed into the form. onCreate inflates the
 * layout, wires the views, opens the SDK auth page when the device supports it, then subscribes
 * observers to four LiveData fields of one shared LoginViewModel. Button clicks only send requests
 * through the view model, and the observers react to the answers. A successful app login is saved
 * to LoginPreference and a "Login" event is sent before IM login runs. The IM profile is updated
 * before the screen closes. The loginResult field is written by the login observers and read by
 * the user-sig observer. The countingDown flag keeps the phone watcher from undoing the
 * countdown's disabled send-code state.
 */
package com.calvatro.bizs.user.data.login.ui

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.VerifyListener
import app.ui.base.ViewCacheActivity
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import com.calvatro.comp.ui.base.conversation.callback.ImCallback
import app.toast.ToastUtils
import storage.prefs.LoginPreference
import com.app.res.user.R
import app.device.ScreenUtils
import utils.statusbar.StatusBarUtils
import app.log.LocalLogDelegate
import com.calvatro.bizs.user.data.user.ui.WebViewActivity
import com.calvatro.comp.api.account.AccountLoginMobileParams
import com.calvatro.comp.api.account.AccountLoginResult
import com.calvatro.comp.api.account.PhoneLoginParams
import com.calvatro.comp.api.account.UseSigResult
import com.calvatro.comp.api.model.BaseResponse
import com.tencent.imsdk.TIMFriendshipManager
import com.drake.channel.sendEvent
import java.util.HashMap
import java.util.regex.Pattern

/**
 * One onClick handles the back, clear, send-code and login views by comparing view ids, because
 * the activity registers itself as their listener.
 */
class LoginActivity : ViewCacheActivity(), View.OnClickListener {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }
    }
    /**
     * View references start null and are assigned in initViews. cbPrivacy is lateinit, so onClick
     * and MobileLoginObserver rely on initViews having run first.
     */
    private var backButton:ImageView? = null
    private var agreementText:TextView? = null
    private var phoneEdit:EditText? = null
    private var codeEdit:EditText? = null
    private var clearButton:ImageView? = null
    private var sendCodeView:TextView? = null
    private var loginButton:Button? = null
    private lateinit var cbPrivacy:CheckBox
    private var formLayout:LinearLayout? = null
    /**
     * Holds the last successful AccountLoginResult from either login observer. The user-sig
     * observer reads the uid and user name from it and falls back to an empty uid while it is
     * still null.
     */
    private var loginResult:AccountLoginResult? = null
    /**
     * Kept so onDestroy can cancel a running countdown.
     */
    var countDownTimer:CountDownTimer? = null
    /**
     * Set on every tick and cleared in onFinish. While it is true, phone edits do not change the
     * send-code button.
     */
    private var countingDown = false

    private val logTag = "Login"
    private val moduleName = "Login"
    /**
     * Countdown length in seconds. 60 becomes a 60000 ms timer with 1000 ms ticks.
     */
    var countdownSeconds = 60L
    private var phoneNumber = ""

    /**
     * Styles the SDK auth page. Colors come from resources, images are named by drawable resource
     * strings, and the login button size is given in dp and converted through ScreenUtils. The
     * hint toast is built here and handed to the SDK to show.
     */
    private fun buildAuthUiConfig(): JVerifyUIConfig {
        val uiConfigBuilder = JVerifyUIConfig.Builder()
        uiConfigBuilder.setSloganTextColor(ContextCompat.getColor(this, R.color.text_gray))
        uiConfigBuilder.setAuthBGImgPath("shape_auth_bg")
        uiConfigBuilder.setNavColor(ContextCompat.getColor(this, R.color.nav_bar))
        uiConfigBuilder.setStatusBarColorWithNav(true)
        uiConfigBuilder.setNavReturnImgPath("img_close_white")
        uiConfigBuilder.setNumberColor(ContextCompat.getColor(this, R.color.phone_number))
        uiConfigBuilder.setLogBtnWidth(ScreenUtils.dp2px(this, 100F))
        uiConfigBuilder.setLogBtnHeight(ScreenUtils.dp2px(this, 20F))
        uiConfigBuilder.setLogBtnImgPath("shape_login_btn")

        uiConfigBuilder.setPrivacyState(true)
        uiConfigBuilder.setAppPrivacyColor(ContextCompat.getColor(this, R.color.text_gray), ContextCompat.getColor(this, R.color.text_link))
        uiConfigBuilder.setPrivacyText("登录即同意《", "》并授《示例应用》获取本机号码")
        uiConfigBuilder.setCheckedImgPath("img_privacy_focus")
        uiConfigBuilder.setUncheckedImgPath("img_privacy_normal")
        uiConfigBuilder.setPrivacyTextCenterGravity(true)
        uiConfigBuilder.setNeedCloseAnim(false)
        uiConfigBuilder.setPrivacyCheckboxInCenter(true)
        uiConfigBuilder.setPrivacyState(false)
        uiConfigBuilder.enableHintToast(true,
                android.widget.Toast.makeText(this, "请同意相关协议", android.widget.Toast.LENGTH_SHORT))

        return uiConfigBuilder.build()
    }

    /**
     * Must run after setContentView because every view is looked up by id. The login button starts
     * disabled and dimmed until the code field gets text.
     */
    private fun initViews() {
        cbPrivacy = findViewById(R.id.cb_privacy)
        backButton = findViewById<View>(R.id.close_login_iv) as ImageView
        backButton?.setOnClickListener(this)

        agreementText = findViewById<View>(R.id.tv_login_agreement) as TextView
        agreementText?.text = buildAgreementText()
        agreementText?.movementMethod = LinkMovementMethod.getInstance()

        phoneEdit = findViewById<View>(R.id.et_login_phone) as EditText
        clearButton = findViewById<View>(R.id.iv_clear_phone) as ImageView
        clearButton?.setOnClickListener(this)

        codeEdit = findViewById<View>(R.id.et_login_verifycode) as EditText
        // inputWatcher is a property initialised at construction, so it already exists when it is
        // attached here.
        codeEdit?.addTextChangedListener(inputWatcher)

        sendCodeView = findViewById<View>(R.id.tv_verify_code) as TextView
        sendCodeView?.setOnClickListener(this)

        loginButton = findViewById(R.id.bt_mobile_login)
        formLayout = findViewById(R.id.formLayout)
        loginButton?.setOnClickListener(this)
        loginButton?.isEnabled = false
        // An alpha of 125 out of 255 dims the button. inputWatcher switches it between 125 and
        // 253.
        loginButton?.background?.alpha = 125

        // Only afterTextChanged does real work. For example, typing the 11th digit gives a length
        // of 11, and updateSendCodeState enables send-code. Deleting a digit leaves 10 and
        // disables it again, unless a countdown is running.
        phoneEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                LocalLogDelegate.d(logTag, "mPhoneEdit beforeTextChanged:")
            }

            override fun afterTextChanged(p0: Editable) {
                LocalLogDelegate.d(logTag, "mPhoneEdit afterTextChanged:")
                val inputLength = phoneEdit?.editableText?.length ?: 0
                // The clear icon shows for any non-empty input and is removed from layout at
                // length 0.
                if (inputLength >= 1) {
                    clearButton?.visibility = View.VISIBLE
                } else {
                    clearButton?.visibility = View.GONE
                }

                if (!countingDown) {
                    updateSendCodeState(inputLength)
                }
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                LocalLogDelegate.d(logTag, "mPhoneEdit onTextChanged:")
            }
        })
    }

    /**
     * Pattern.matches must match the whole string: a three-digit prefix starting with 1 followed
     * by eight digits, so 11 digits in all. For example, "13800000000" passes, while a 10-digit
     * number or one with a "+86" prefix fails.
     */
    private fun isValidPhone(phone: String):Boolean {
        val pattern = Pattern.compile("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}")
        return Pattern.matches("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}", phone)
    }

    /**
     * Builds a new timer on each call, lasting 1000 × countdownSeconds ms and ticking every
     * second.
     */
    private fun startCountDown() {
        countDownTimer = object: CountDownTimer(1000 * countdownSeconds, 1000) {
            // Restores the send label and link color and re-enables sending, whatever the phone
            // field holds at that moment.
            override fun onFinish() {
                countingDown = false
                sendCodeView?.text = getString(R.string.send_verifycodes)
                sendCodeView?.isEnabled = true
                sendCodeView?.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.text_link))
                sendCodeView?.isClickable = true
            }

            override fun onTick(millisUntilFinished: Long) {
                countingDown = true
                // Integer division truncates, so 59400 ms remaining shows as "59s".
                val seconds = millisUntilFinished / 1000

                sendCodeView?.isEnabled = false
                sendCodeView?.isClickable = false
                sendCodeView?.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.text_gray))
                sendCodeView?.text = "${getString(R.string.retry_verifycode)}(${seconds}s)"
            }
        }

        countDownTimer?.start()
    }

    /**
     * Handles phoneLoginResult from the one-tap route. The auth page was opened with auto-finish
     * off, so both IM outcomes dismiss it explicitly and then close this screen.
     */
    inner class VerifyLoginObserver:Observer<BaseResponse<*>> {
        override fun onChanged(t: BaseResponse<*>) {
            val errorCode = t.errCode
            val errorMsg = t.errMsg
            val data = t.data

            // Success needs errCode 0 and non-null data. The cast throws ClassCastException if
            // anything other than an AccountLoginResult is posted.
            if (errorCode == 0 && data != null) {
                loginResult = data as AccountLoginResult
                loginResult?.let {
                    saveLoginState(it)
                    // Broadcasts a channel event tagged "Login" with an empty payload before IM
                    // login starts.
                    sendEvent("", "Login")
                    ConversationListenerRegistry.login(it.uid, it.userSig, object : ImCallback {
                        override fun onError(module: String, errCode: Int, errMsg: String) {
                            // The app login stands, as on the other login screens; the page closes.
                            JVerificationInterface.dismissLoginAuthActivity()
                            finish()
                        }

                        override fun onSuccess(data: Any?) {
                            ToastUtils.showShortText(applicationContext, "登录成功")
                            var decorView = window.decorView
                            // Makes the window content fully transparent before dismiss and
                            // finish.
                            decorView.alpha = 0f

                            val profileParams: HashMap<String, Any?> = HashMap<String, Any?>()
                            // Kotlin's toString on a null value gives the text "null", so a
                            // missing name or avatar is sent as that string.
                            profileParams["Tag_Profile_IM_Nick"] = it.userName.toString()
                            profileParams["Tag_Profile_IM_Image"] = it.avatarUrl.toString()
                            // A null callback means the profile update is not awaited, and finish
                            // follows at once.
                            TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, null)

                            JVerificationInterface.dismissLoginAuthActivity()

                            finish()
                        }
                    })
                }
            } else {
                // The label is put back from its logging-in text, and the server's errMsg is
                // appended to the error toast.
                loginButton?.text = getString(R.string.login_now)
                Toast.makeText(applicationContext,
                        "${getString(R.string.login_error)}:${errorMsg}", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Handles the SMS-code login result. onClick locked the privacy checkbox while the request was
     * in flight, so it is unlocked first on both success and failure.
     */
    inner class MobileLoginObserver:Observer<BaseResponse<*>> {
        override fun onChanged(t: BaseResponse<*>) {
            val errorCode = t.errCode
            val errorMsg = t.errMsg
            val data = t.data
            cbPrivacy.setClickable(true)
            if (errorCode == 0 && data != null) {
                loginResult = data as AccountLoginResult
                loginResult?.let {
                    //保存用户登录信息
                    saveLoginState(it)
                    // mobile phone login
                    sendEvent("", "Login")
                    // saveLoginState has already run, so an IM failure still leaves the user
                    // signed in to the app before the screen closes.
                    ConversationListenerRegistry.login(it.uid, it.userSig, object : ImCallback {
                        override fun onError(module: String, errCode: Int, errMsg: String) {
                            // The app login stands, as on the other login screens; the page closes.
                            finish()
                        }

                        override fun onSuccess(data: Any?) {
                            ToastUtils.showShortText(applicationContext, "登录成功")
                            // Same profile keys as the one-tap route. Unlike that route, this one
                            // does not dismiss the SDK auth page.
                            val profileParams: HashMap<String, Any?> = HashMap<String, Any?>()
                            profileParams["Tag_Profile_IM_Nick"] = it.userName.toString()
                            profileParams["Tag_Profile_IM_Image"] = it.avatarUrl.toString()
                            TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, null)
                            finish()
                        }
                    })
                }
            } else {
                loginButton?.text = getString(R.string.login_now)
                Toast.makeText(applicationContext,
                        "${getString(R.string.login_error)}:${errorMsg}", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Writes a login flag, the parcelled result, the access token and the uid. Every login success
     * path calls it before IM login begins.
     */
    private fun saveLoginState(loginResult: AccountLoginResult) {
        LoginPreference.instance.putBoolean("loginState", true)
        LoginPreference.instance.putParcelable("loginInfo", loginResult)
        LoginPreference.instance.putString("userToken", loginResult.accessToken)
        LoginPreference.instance.putString("userUid", loginResult.uid)
    }

    /**
     * Send-code is active only at exactly 11 characters. At 10 or 12 characters the button is
     * disabled and shown in gray.
     */
    private fun updateSendCodeState(inputLength: Int) {
        if (inputLength == 11) {
            sendCodeView?.isEnabled = true
            sendCodeView?.isClickable = true
            sendCodeView?.setTextColor(ContextCompat.getColor(this, R.color.text_active))
        } else {
            sendCodeView?.isEnabled = false
            sendCodeView?.isClickable = false
            sendCodeView?.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
        }
    }

    /**
     * Attached to the code field. Any non-empty code enables the login button; the length and the
     * phone field are not checked.
     */
    var inputWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            LocalLogDelegate.d(logTag, "beforeTextChanged:")
        }

        override fun afterTextChanged(p0: Editable) {
            LocalLogDelegate.d(logTag, "afterTextChanged:")

        }

        override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            val inputStr = p0.toString()
            // The verification code itself is kept out of the log
            LocalLogDelegate.d(logTag, "onTextChanged:")
            if (inputStr.isEmpty()) {
                loginButton?.isEnabled = false
                loginButton?.background?.alpha = 125
            } else {
                loginButton?.isEnabled = true
                loginButton?.background?.alpha = 253
            }
        }
    }

    /**
     * Shakes the form horizontally for 1000 ms. Each keyframe fraction is a share of that time, so
     * 0.1 reaches -50 px at 100 ms. The last frame returns the form to translation 0.
     */
    private fun shakePrivacyHint() {
        val animH = arrayListOf<Keyframe>()
        animH.add(Keyframe.ofFloat(0.0f, 0.0f))
        animH.add(Keyframe.ofFloat(0.1f, -50.0f))
        animH.add(Keyframe.ofFloat(0.2f, 50.0f))
        animH.add(Keyframe.ofFloat(0.3f, -50.0f))
        animH.add(Keyframe.ofFloat(0.5f, 50.0f))
        animH.add(Keyframe.ofFloat(0.7f, -50.0f))
        animH.add(Keyframe.ofFloat(0.9f, 50.0f))
        animH.add(Keyframe.ofFloat(1.0f, 0.0f))
        val holderH: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                *animH.toTypedArray())
        val objectAnimatorH: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(formLayout, holderH)
        objectAnimatorH.duration = 1000
        objectAnimatorH.start()
    }

    /**
     * Spans cover [7,11) and [12,16), each four characters with an exclusive end, so the offsets
     * must change if the text changes. Each range gets an underline, a LinkSpan that opens
     * WebViewActivity with a title and page, and the link color. Clicks reach the spans only
     * because initViews sets LinkMovementMethod.
     */
    private fun buildAgreementText(): SpannableString {
        val userAgreementText = "登录即表明同意用户协议和隐私政策"
        val agreementText = SpannableString(userAgreementText)

        // 用户协议
        agreementText.setSpan(UnderlineSpan(), 7, 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val userProtoLink = object : LinkSpan() {
            override fun onClick(p0: View) {
                WebViewActivity.start(this@LoginActivity, "用户协议", "https://docs.example/doc/user-agreement")
            }
        }
        agreementText.setSpan(userProtoLink, 7, 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_link)), 7, 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 隐私政策
        agreementText.setSpan(UnderlineSpan(), 12, 16,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val privacyLink = object : LinkSpan() {
            override fun onClick(p0: View) {
                WebViewActivity.start(this@LoginActivity, "隐私政策", "https://docs.example/doc/user-privacy")
            }
        }
        agreementText.setSpan(privacyLink, 12, 16,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        agreementText.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_link)), 12, 16,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return agreementText
    }

    /**
     * With the privacy box unchecked, either button only shakes the form and shows a toast. Valid
     * numbers trigger sendSmsCode, and the answer arrives in the verifyCodeResult observer. An
     * empty number and a malformed number get different messages.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_verify_code) {
            if (!cbPrivacy.isChecked) {
                shakePrivacyHint()
                Toast.makeText(this, "请先同意用户隐私协议", Toast.LENGTH_SHORT).show()
            } else {
                phoneNumber = phoneEdit?.text.toString()
                if (isValidPhone(phoneNumber)) {
                    val loginViewModel = obtainViewModel()
                    loginViewModel.sendSmsCode(phoneNumber)
                    sendCodeView?.text = getString(R.string.sending_verifycode)
                } else {
                    if (phoneNumber.isEmpty()) {
                        Toast.makeText(this, R.string.phone_er1, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, R.string.phone_er2, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else if (v.id == R.id.close_login_iv) {
            onBackPressed()
        } else if (v.id == R.id.bt_mobile_login) {
            // The phone number is not validated here; the current text of both fields is sent as
            // typed. The label change and the locked checkbox last until MobileLoginObserver runs.
            if (!cbPrivacy.isChecked) {
                shakePrivacyHint()
                Toast.makeText(this, "请先同意用户隐私协议", Toast.LENGTH_SHORT).show()
            } else {
                phoneNumber = phoneEdit?.text.toString()
                val smsCode = codeEdit?.text.toString()
                val loginMobileParams = AccountLoginMobileParams(phoneNumber, smsCode)
                val loginViewModel = obtainViewModel()
                loginViewModel.loginByMobile(loginMobileParams)

                loginButton?.text = getString(R.string.user_logining)
                cbPrivacy.setClickable(false)
            }
        } else if (v.id == R.id.iv_clear_phone) {
            // Clearing the text fires the phone watcher synchronously, which sets the icon to
            // GONE. The next line then leaves it INVISIBLE until the next edit.
            phoneEdit?.text?.clear()
            clearButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Scoped to this activity's ViewModelStore and created on first access. Every obtainViewModel
     * call returns the same instance, which also survives configuration changes.
     */
    private val viewModelLazy:Lazy<LoginViewModel> =ViewModelLazy(LoginViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    private fun obtainViewModel(): LoginViewModel {
        return viewModelLazy.value
    }

    /**
     * Order matters: the layout before initViews, and the views before the observers that update
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)

        // Change the color of the status bar
        StatusBarUtils.applyStatusBarColorByVersion(this, ContextCompat.getColor(this, R.color.nav_bar))

        // Init view's behavior
        initViews()

        // The one-tap route opens only when the SDK reports verification is available; otherwise
        // just the SMS form is used.
        if (JVerificationInterface.checkVerifyEnable(this)) {
            JVerificationInterface.setCustomUIWithConfig(buildAuthUiConfig())

            var loginSettings = LoginSettings()
            loginSettings.setAutoFinish(false)
            JVerificationInterface.loginAuth(this, loginSettings, object: VerifyListener {
                override fun onResult(p0: Int, p1: String?, p2: String?) {
                    // Only result code 6000 is acted on, with the second argument taken as the
                    // token. Every other code is ignored, which leaves the SMS form in use.
                    if (p0 == 6000) {
                        val verifyToken = p1!!
                        val loginViewModel = obtainViewModel()
                        loginViewModel.loginByPhone(PhoneLoginParams(verifyToken))
                    }
                }
            })
        }

        val verifyCodeResultData = obtainViewModel().verifyCodeResult
        // verifyCodeResult is nullable, so it is observed with a safe call. Success starts the
        // countdown and focuses the code field. Failure restores the send label from its sending
        // text.
        verifyCodeResultData?.observe(this, object: Observer<BaseResponse<*>> {
            override fun onChanged(t: BaseResponse<*>) {
                val errorCode = t.errCode
                val errorMsg = t.errMsg
                if (errorCode == 0) {
                    startCountDown()
                    codeEdit?.requestFocus()
                    Toast.makeText(applicationContext, R.string.send_verifycode_success, Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(applicationContext, "${getString(R.string.send_verifycode_error)}:${errorMsg}", Toast.LENGTH_LONG).show()
                    sendCodeView?.text = getString(R.string.send_verifycodes)
                }
            }
        })

        val loginResultData = obtainViewModel().loginResult
        loginResultData.observe(this, MobileLoginObserver())

        // Logs in to IM with the uid from the loginResult field and the sig from the response. The
        // empty onError leaves the screen open. onSuccess updates only the nickname, then
        // finishes.
        obtainViewModel().useSigResult.observe(this, object : Observer<BaseResponse<UseSigResult>> {
            override fun onChanged(t: BaseResponse<UseSigResult>) {
               t?.let {
                   val useSigResult = t.data
                   useSigResult?.let {
                       sendEvent("", "Login")
                       ConversationListenerRegistry.login(
                               loginResult?.uid?:"",
                               useSigResult.userSig,
                               object : ImCallback {
                           override fun onError(module: String, errCode: Int, errMsg: String) {
                           }

                           override fun onSuccess(data: Any?) {
                               val profileParams: HashMap<String, Any?> = HashMap<String, Any?>()
                               profileParams["Tag_Profile_IM_Nick"] = loginResult?.userName.toString()
                               TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, null)
                               finish()
                           }
                       })
                   }
               }
            }
        })

        val verifyLoginResultData = obtainViewModel().phoneLoginResult
        val verifyLoginResultObserver = VerifyLoginObserver()
        // Every observer is bound to this activity's lifecycle, so LiveData removes it when the
        // activity is destroyed.
        verifyLoginResultData.observe(this, verifyLoginResultObserver)
    }

    /**
     * Cancelling stops onTick and onFinish from touching views after destruction. The reference is
     * cleared so a later call finds nothing to cancel.
     */
    override fun onDestroy() {
        super.onDestroy()
        val timer = countDownTimer
        if (timer != null) {
            timer.cancel()
            countDownTimer = null
        }
    }

    /**
     * Base for the two agreement links. The paint uses its link color with the span's own
     * underline turned off, and the empty onClick is left for subclasses to override.
     */
    open inner class LinkSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {

        }
    }
}
