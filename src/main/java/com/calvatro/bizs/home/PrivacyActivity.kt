/*
 * Shows a privacy-consent screen. The tip text has two tappable ranges, and each one opens an
 * in-app web view through the "/user/webview" route. onCreate builds the styled text and wires two
 * buttons: exit only closes this screen, while enter opens HomeActivity and then closes this
 * screen. Back presses are swallowed.
 */
package com.calvatro.bizs.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.click.clickWithTrigger
import app.home.HomeResources.HomeColors
import app.home.HomeResources.HomeIds
import app.home.HomeResources.HomeLayouts
import app.ui.base.ViewCacheActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.comp.ui.base.view.RoundBackGround
import utils.statusbar.StatusBarUtils

class PrivacyActivity : ViewCacheActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }

    /**
     * The span offsets are end-exclusive, so 20–24 and 25–29 each cover four characters. They must
     * stay in step with the literal if its wording changes.
     */
    private fun buildPrivacySpannable(): SpannableString {
        val privacyTips =
            SpannableString("\u6b22\u8fce\u4f60\u4f7f\u7528\u5f7c\u65b9APP\uff0c\u8bf7\u60a8\u5145\u5206\u9605\u8bfb\u5e76\u7406\u89e3\u7528\u6237\u534f\u8bae\u548c\u9690\u79c1\u653f\u7b56\uff1a")
        privacyTips.setSpan(UserAgreementSpan(), 20, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyTips.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, HomeColors.privacy_link_color)),
            20,
            24,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This range starts one character after the first ends, so character 24 between the two
        // links stays unstyled.
        privacyTips.setSpan(PrivacyPolicySpan(), 25, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyTips.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, HomeColors.privacy_link_color)),
            25,
            29,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return privacyTips
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(
            this,
            ContextCompat.getColor(this, HomeColors.privacy_status_bar_color)
        )
        setContentView(HomeLayouts.activity_privacy)
        findViewById<TextView>(HomeIds.tv_privacy_tips).text = buildPrivacySpannable()
        // LinkMovementMethod routes touches on the TextView to its ClickableSpans. Without it the
        // ranges are coloured but cannot be tapped.
        findViewById<TextView>(HomeIds.tv_privacy_tips).movementMethod =
            LinkMovementMethod.getInstance()

        findViewById<TextView>(HomeIds.tv_privacy_exit).clickWithTrigger {
            finish()
        }
        // Finishing after starting HomeActivity keeps this screen off the back stack.
        findViewById<RoundBackGround>(HomeIds.rbg_enter_home).clickWithTrigger {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Not calling super means the back key does nothing, so only the two buttons leave this
     * screen.
     */
    override fun onBackPressed() {
    }

    class UserAgreementSpan : PrivacyActivity.LinkSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/user/webview")
                .withString("title", "\u7528\u6237\u534f\u8bae")
                .withString("url", "https://web.docs.example/doc/user-agreement")
                .navigation()
        }

    }

    /**
     * Shared base for both links. It sets the drawing style, and its own onClick does nothing, so
     * subclasses override it.
     */
    open class LinkSpan : ClickableSpan() {
        /**
         * 修改文字样式
         */
        override fun updateDrawState(ds: TextPaint) {
            // Uses the paint's link colour and drops ClickableSpan's default underline.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
        }
    }

    /**
     * Uses the same route as UserAgreementSpan and differs only in its title and url extras.
     */
    class PrivacyPolicySpan : PrivacyActivity.LinkSpan() {
        override fun onClick(widget: View) {
            ARouter.getInstance().build("/user/webview")
                .withString("title", "\u9690\u79c1\u653f\u7b56")
                .withString("url", "https://web.docs.example/doc/user-privacy")
                .navigation()
        }
    }
}
