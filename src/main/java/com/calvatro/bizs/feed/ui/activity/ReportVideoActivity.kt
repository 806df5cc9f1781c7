/*
 * Lets the user report either a user or a video with a free-text description, and sends the report
 * through FeedItemPageViewModel. The three extras from launch are read lazily and become empty
 * strings when missing. A non-empty uid selects a user report, and otherwise the video id is
 * reported. The view model's reportResult then decides the outcome: error code 0 shows a success
 * toast and closes the page, and any other code keeps the page open.
 */
package com.calvatro.bizs.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.feed.inject.AppResources
import app.ui.base.ViewCacheActivity
import app.click.clickWithTrigger
import app.toast.ToastUtils
import utils.statusbar.StatusBarUtils
import com.calvatro.bizs.feed.ui.recommend.FeedItemPageViewModel
import com.calvatro.comp.api.feed.ReportUserParams
import com.calvatro.comp.api.feed.ReportVideoParams
import com.calvatro.comp.ui.base.view.RoundBackGround

/**
 * 举报资源页
 */
class ReportVideoActivity : ViewCacheActivity() {

    /**
     * Lazy, so the intent is read on first use. A missing extra or a null intent gives "".
     */
    private val videoId by lazy { intent?.getStringExtra(vidExtraKey) ?: ""}
    private val reportType by lazy { intent?.getStringExtra(reportTypeExtraKey) ?: ""}
    private val uid by lazy { intent?.getStringExtra(uidExtraKey) ?: ""}

    companion object Launcher {

        private const val vidExtraKey = "vid"
        private const val reportTypeExtraKey = "report_type"
        private const val uidExtraKey = "uid"

        /**
         * The type is shown as the page label and is sent unchanged as the report type.
         */
        fun launch(context: Context, vid: String, type: String, uid: String) {
            val intent = Intent(context, ReportVideoActivity::class.java)
            intent.putExtra(vidExtraKey, vid)
            intent.putExtra(reportTypeExtraKey, type)
            intent.putExtra(uidExtraKey, uid)
            context.startActivity(intent)
        }

    }

    /**
     * Scoped to this activity, so it lives across configuration changes of the page.
     */
    private val viewModel: FeedItemPageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.activity_report_video)
        StatusBarUtils.applyStatusBarColorByVersion(
            this,
            ContextCompat.getColor(this, AppResources.ColorIds.report_status_bar)
        )
        findViewById<TextView>(AppResources.ViewIds.tv_report_type).text = reportType
        findViewById<ImageView>(AppResources.ViewIds.iv_report_back).setOnClickListener {
            finish()
        }
        findViewById<RoundBackGround>(AppResources.ViewIds.rb_report_submit).clickWithTrigger {
            // For example, launch(ctx, "v1", type, "") has an empty uid and sends
            // ReportVideoParams("v1", type, desc). The description is trimmed and may be empty.
            if (uid.isNotEmpty()) {
                val desc = findViewById<EditText>(AppResources.ViewIds.et_report_des).text.toString().trim()
                val params = ReportUserParams(uid, reportType, desc)
                viewModel.reportUser(params)
            } else {
                val desc = findViewById<EditText>(AppResources.ViewIds.et_report_des).text.toString().trim()
                val params = ReportVideoParams(videoId, reportType, desc)
                viewModel.reportVideo(params)
            }
        }
        // The observer is tied to this activity's lifecycle, so it only runs while the page is
        // active.
        viewModel.reportResult.observe(this) {
            if (it.errCode == 0) {
                ToastUtils.showShortText(this,"举报成功！")
                finish()
            } else {
                // Any non-zero code gets the network message, and the page stays open so the user
                // can submit again.
                ToastUtils.showShortText(this,"请求失败请检查网络是否正确")
            }
        }
    }

}
