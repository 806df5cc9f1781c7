/*
 * Collects feedback text and a contact number, sends them as multipart form parts through
 * LoginViewModel, and closes the screen once the reply has code 0. initViews wires the back
 * button, a 300-character limit with a live counter, the submit button and the feedbackResult
 * observer. The submit path checks the trimmed text length before building the form; the contact
 * number is sent as typed, even when blank.
 */
package com.calvatro.bizs.user.data.user.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.main.biz.user.ResourceIds
import utils.statusbar.StatusBarUtils
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import app.ui.base.ViewCacheActivity
import app.click.LengthInputFilter
import app.click.clickWithTrigger
import app.toast.ToastUtils
import com.calvatro.bizs.user.data.login.ui.LoginViewModel
import com.calvatro.comp.ui.base.view.RoundBackGround
import okhttp3.MultipartBody

class FeedBackActivity : ViewCacheActivity() {
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(
            this,
            ContextCompat.getColor(this, ResourceIds.ColorIds.color_status_bar)
        )
        ImmersiveUtils.applyImmersive(this)
        setContentView(ResourceIds.LayoutRes.activity_feed_back)
        initViews()
    }

    private fun initViews() {
        findViewById<ImageView>(ResourceIds.IdRes.iv_back).clickWithTrigger {
            finish()
        }
        val feedbackContent = findViewById<EditText>(ResourceIds.IdRes.et_feed_back_text)
        // The 300 here and the 300 in the counter text are separate literals and must be changed
        // together.
        feedbackContent.filters = arrayOf(LengthInputFilter(300))
        feedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Counts the untrimmed text, so spaces count: "ab  " shows 4/300 although only
                    // 2 characters would pass the submit check.
                    val contentLen = s.toString().length
                    findViewById<TextView>(ResourceIds.IdRes.tv_max_text).text = "$contentLen/300"
                }
            }
        })
        findViewById<RoundBackGround>(ResourceIds.IdRes.rbg_submit).clickWithTrigger {
            val content = findViewById<EditText>(ResourceIds.IdRes.et_feed_back_text).text.toString().trim()
            // Needs at least 7 characters after trimming; "  hello  " trims to 5 and only shows
            // the toast.
            if (content.isNotEmpty() && content.length > 6) {
                val phone = findViewById<EditText>(ResourceIds.IdRes.et_contract).text.toString().trim()
                // Built as a FORM with the fields mobile and description; only the resulting parts
                // list is handed to the view model.
                val partBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("mobile", phone)
                    .addFormDataPart("description", content)
                viewModel.uploadFileParts(partBuilder.build().parts)
            } else {
                ToastUtils.showShortText(this, "反馈必须超过6个字")
            }
        }

        // Registered once in initViews, so the reply to every submit lands here.
        viewModel.feedbackResult.observe(this, Observer {
            val (code, msg, data) = it
            // Code 0 means success and closes the screen; any other code keeps it open so the user
            // can submit again.
            if (code == 0) {
                ToastUtils.showShortText(this, "反馈成功")
                finish()
            } else {
                ToastUtils.showShortText(this, "反馈请求失败")
            }
        })
    }

    companion object {
        /**
         * Takes no extras; the screen needs nothing from its caller.
         */
        fun start(context: Context) {
            Intent(context, FeedBackActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }
}
