/*
 * Shows a bottom sheet of seven fixed report reasons. A tap closes the sheet and opens
 * ReportVideoActivity with the stored video id, the reason text and the stored user id. The view
 * and its handlers are built once in init. showFor stores the ids that the handlers read and then
 * shows the sheet, so it must run before a reason is picked.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.click.clickWithTrigger
import app.feed.inject.AppResources
import com.calvatro.bizs.feed.ui.activity.ReportVideoActivity

class ReportReasonDialog(
    context: Context,
    val isUser: Boolean = false
) {
    var context: Context = context
        set(value) {
            field = value
        }

    private var dialog: Dialog? = null
    private var view: View? = null

    /**
     * The handlers read these fields when a reason is tapped, not when the handlers are created,
     * so they use the values from the latest showFor call.
     */
    private var vid: String = ""
    private var uid: String = ""

    init {
        setupViews()
    }

    private fun setupViews() {
        view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.dialog_report_reason, null)

        // 1) 诈骗信息
        view?.findViewById<RelativeLayout?>(AppResources.ViewIds.rl_fraud)?.let { layout ->
            layout.clickWithTrigger {
                // Each handler passes the reason's display text as the report type. Because the
                // lookup is null-safe, a row missing from the layout simply gets no handler.
                launchReport(vid, "诈骗信息")
            }
        }

        // 2) 垃圾广告
        view?.findViewById<RelativeLayout?>(AppResources.ViewIds.rl_ad)?.let { layout ->
            layout.clickWithTrigger {
                launchReport(vid, "垃圾广告")
            }
        }

        // 3) 色情低俗
        view?.findViewById<RelativeLayout?>(AppResources.ViewIds.rl_porn)?.let { layout ->
            layout.clickWithTrigger {
                launchReport(vid, "色情低俗")
            }
        }

        // 4) 冒充他人
        view?.findViewById<RelativeLayout?>(AppResources.ViewIds.rl_impersonate)?.let { layout ->
            layout.clickWithTrigger {
                launchReport(vid, "冒充他人")
            }
        }

        // 5) 违法犯罪
        view?.findViewById<RelativeLayout?>(AppResources.ViewIds.rl_illegal)?.let { layout ->
            layout.clickWithTrigger {
                launchReport(vid, "违法犯罪")
            }
        }

        // 6) 抄袭非原创
        view?.findViewById<RelativeLayout?>(AppResources.ViewIds.rl_plagiarism)?.let { layout ->
            layout.clickWithTrigger {
                launchReport(vid, "抄袭非原创")
            }
        }

        // 7) 其他
        view?.findViewById<RelativeLayout?>(AppResources.ViewIds.rl_other)?.let { layout ->
            layout.clickWithTrigger {
                launchReport(vid, "其他")
            }
        }

        dialog = Dialog(context, AppResources.Styles.BottomDialogStyle).apply {
            // view was assigned at the start of setupViews, so the non-null assertion holds here.
            setContentView(view!!)
            setCancelable(true)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        }

        onSetupComplete()
    }

    /**
     * The sheet is dismissed before the activity starts, so it is not left open behind it. uid
     * comes from the field, while vid comes from the argument.
     */
    private fun launchReport(vid: String, type: String) {
        dialog?.dismiss()
        ReportVideoActivity.launch(context, vid, type, uid)
    }

    /**
     * Calling showFor("42") alone resets any uid from an earlier call back to the default, and
     * every reason then reports with that uid.
     */
    fun showFor(vid: String, uid: String = "") {
        this.vid = vid
        this.uid = uid
        dialog?.show()
    }

    // No-op hook run at the end of setup
    private fun onSetupComplete() {}
}
