/*
 * Runs the launch screen. It starts a user-signature request, then either shows a cached ad with a
 * four-second countdown or animates the logo. Finally it routes to HomeActivity or PrivacyActivity
 * depending on a stored consent flag. adSubscription and adSkipped are shared by the countdown,
 * both ad buttons and onResume to decide which path calls navigateAfterSplash.
 */
package com.calvatro.bizs.home

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.home.BaseSplashActivity
import app.home.HomeResources.HomeColors
import app.home.HomeResources.HomeIds
import app.home.HomeResources.HomeLayouts
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import com.calvatro.comp.ui.base.conversation.callback.ImCallback
import app.image.ImageLoader
import app.prefs.launch.LaunchPrefs
import app.prefs.launch.SplashAdPrefs
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.home.viewmodel.HomeViewModel
import com.calvatro.comp.api.account.ADResult
import com.calvatro.comp.api.account.UseSigResult
import com.calvatro.comp.api.model.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import storage.prefs.JumpPreference
import storage.prefs.LoginPreference
import java.io.File
import java.util.concurrent.TimeUnit

@dagger.hilt.android.AndroidEntryPoint
class SplashActivity : BaseSplashActivity() {

    /**
     * 登录状态
     */
    private fun isLoggedIn(): Boolean {
        // A missing key or a null result both count as logged out.
        return LoginPreference.instance.getBoolean("loginState", false) ?: false
    }

    private fun navigateAfterSplash() {
        // Only an exact true goes to HomeActivity, and false or null shows PrivacyActivity. Both
        // branches finish the splash.
        if (prefsProvider.getBoolean("is_agree_privacy", false) == true) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            PrivacyActivity.start(this)
            finish()
        }
    }

    /**
     * Stays null when no ad is stored, so the null-safe dispose calls below do nothing then.
     */
    private var adSubscription: Disposable? =
        null
    /**
     * Set only by the ad detail tap. It keeps doOnDispose from navigating and makes onResume
     * navigate.
     */
    private var adSkipped = false
    private val adDurationSeconds: Long = 4L

    private val configProvider by lazy { SplashAdPrefs.instance }
    private val prefsProvider by lazy { LaunchPrefs.instance }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the task already exists and the launcher sends another MAIN/LAUNCHER intent, this
        // closes at once instead of running a second splash on top.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == action
                ) {
                    finish()
                    return
                }
            }
        }
        setContentView(HomeLayouts.activity_splash)
        window.statusBarColor = ContextCompat.getColor(this, HomeColors.splash_bar_color)
        window.navigationBarColor = ContextCompat.getColor(this, HomeColors.splash_bar_color)
        observeAndLoadUser()
        // An empty name, whether stored or defaulted, takes the plain logo path.
        val adImageName = configProvider.getString("ad_iamge_name", "") ?: ""
        if (adImageName.isNotEmpty()) {
            val adPath = File(
                "${externalCacheDir}/adImage",
                adImageName
            )
            findViewById<ImageView>(HomeIds.iv_logo).visibility = View.INVISIBLE
            // Any tag other than "1" or "2", or a null ad, leaves the label as laid out.
            when (adResultProvider?.tag) {
                "1" -> findViewById<TextView>(HomeIds.tv_ad_type).text = "\u5e7f\u544a"
                "2" -> findViewById<TextView>(HomeIds.tv_ad_type).text = "\u8d5e\u52a9"
            }
            // intervalRange(1, 4, 0, 1s) emits 1, 2, 3 and 4 at 0, 1, 2 and 3 seconds. The label
            // therefore counts 3s, 2s, 1s, 0s, then completes into navigateAfterSplash.
            adSubscription = Observable
                .intervalRange(
                    1, adDurationSeconds, 0, 1,
                    TimeUnit.SECONDS
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The ad layout appears only if the cached file exists, but the countdown runs
                    // either way.
                    if (adPath.exists()) {
                        findViewById<RelativeLayout>(HomeIds.layout_ad).visibility = View.VISIBLE
                        ImageLoader.display(
                            this,
                            findViewById<ImageView>(HomeIds.iv_ad_image),
                            adPath
                        )
                    }
                }
                .doOnNext { count ->
                    findViewById<TextView>(HomeIds.tv_ad_times)
                        .text = "\u8df3\u8fc7${adDurationSeconds - count}s"
                }
                .doOnComplete(::navigateAfterSplash)
                .doOnDispose {
                    if (!adSkipped) navigateAfterSplash()
                }
                .subscribe()
        } else {
            // The logo starts moving at 500 ms. Navigation is scheduled separately at 1000 ms,
            // while the 600 ms animation is still running.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    animateLogo()
                }
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    navigateAfterSplash()
                }
        }
        findViewById<TextView>(HomeIds.tv_ad_detail).clickWithTrigger {
            // The flag must be set before dispose so that doOnDispose does not navigate as well.
            // This handler then chooses the destination.
            adSkipped = true
            adSubscription?.dispose()
            val ad = adResultProvider
            if (ad == null) {
                navigateAfterSplash()
            } else {
                when (ad.displayType) {
                    "1" -> {
                        // navigateAfterSplash starts the next screen first, so the routed screen
                        // started afterwards sits on top of it.
                        navigateAfterSplash()
                        ARouter.getInstance().build("/user/webview")
                            .withString("title", ad.content)
                            .withString("url", ad.url)
                            .navigation()
                    }
                    "3" -> {
                        when {
                            // Order matters here: a url containing both "user" and "video" is
                            // treated as a profile. The id is everything after the last slash, so
                            // ".../user/42" gives "42" and a trailing slash gives an empty id.
                            ad.url.contains("user") -> {
                                navigateAfterSplash()
                                val uid = ad.url.subSequence(
                                    ad.url.lastIndexOf("/") + 1,
                                    ad.url.length
                                ).toString()

                                ARouter.getInstance().build("/profile/user")
                                    .withString("uid", uid)
                                    .navigation()
                            }
                            ad.url.contains("video") -> {
                                navigateAfterSplash()
                                val vid = ad.url.subSequence(
                                    ad.url.lastIndexOf("/") + 1,
                                    ad.url.length
                                ).toString()
                                ARouter.getInstance().build("/feed/play/feed")
                                    .withString("vid", vid)
                                    .withString("tag", "adVideo")
                                    .navigation()
                            }
                            ad.url.contains("competitionlist") -> {
                                // This case opens no route. It stores the isJump flag and then
                                // moves on.
                                JumpPreference.instance.putBoolean("isJump", true)
                                navigateAfterSplash()
                            }
                            else -> {
                                navigateAfterSplash()
                            }
                        }
                    }
                    else -> {
                        navigateAfterSplash()

                    }
                }
            }
        }
        // Disposing with adSkipped still false makes doOnDispose navigate immediately.
        findViewById<TextView>(HomeIds.tv_ad_times).clickWithTrigger {
            adSubscription?.dispose()
        }
    }

    /**
     * Read once, on first access. A null result is handled by both the tag lookup and the detail
     * tap.
     */
    private val adResultProvider: ADResult? by lazy {
        configProvider.getParcelable(
            "ad_content",
            ADResult::class.java
        )
    }

    override fun onResume() {
        super.onResume()
        if (adSkipped) {
            navigateAfterSplash()
        }
    }

    override fun onBackPressed() {

    }

    private val viewModel: HomeViewModel by viewModels()

    /**
     * 观察签名数据
     */
    object SignatureObserver : Observer<BaseResponse<UseSigResult>> {
        // For each response that carries data, logs the conversation layer in with the stored
        // userUid (empty if none) and the returned userSig. A response without data is ignored.
        override fun onChanged(signature: BaseResponse<UseSigResult>) {
            val uid = LoginPreference.instance.getString("userUid") ?: ""
            signature?.data?.let {
                ConversationListenerRegistry.login(
                    uid,
                    it.userSig, SignatureCallback()
                )
            }
        }

        // Both callbacks are empty, so the login outcome is never acted on.
        class SignatureCallback : ImCallback {
            override fun onSuccess(data: Any?) {

            }

            override fun onError(module: String, errorCode: Int, errorMsg: String) {
            }
        }
    }

    /**
     * 登录成功后再获取签名数据
     */
    private fun observeAndLoadUser() {
        // The observer is attached before the request so the result reaches it. Observation is
        // tied to this activity's lifecycle.
        viewModel.useSigResult.observe(this, SignatureObserver)
        if (isLoggedIn()) {
            val userUid =
                LoginPreference.instance.getString("userUid") ?: ""
            viewModel.checkUseSig(userUid)
        }
    }

    private fun animateLogo() {
        // The logo is made visible first because the ad path hides it. It then rises by 24 dp over
        // 600 ms.
        findViewById<ImageView>(HomeIds.iv_logo).visibility = View.VISIBLE
        val flyUp = ObjectAnimator.ofFloat(
            findViewById<ImageView>(HomeIds.iv_logo),
            "TranslationY", 0f,
            -ScreenUtils
                .dp2px(this, 24f)
                .toFloat()
        )
        flyUp.duration = 600
        flyUp.start()
    }
}
