/*
 * Shows a non-cancelable, centered dialog with a pause-ad image that opens a web page when tapped.
 * The content view and click handlers are built once in the constructor. Each show() call loads
 * the current ad's image before displaying, and nothing appears while adData is null.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import app.feed.inject.AppResources
import app.click.clickWithTrigger
import app.image.ImageLoader
import com.calvatro.comp.api.account.PauseADResult
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class PauseAdDialog(var context: Context, adPauseData: PauseADResult?) {
    private var dialog: Dialog? = null
    private var adImage: ImageView? = null

    /**
     * Mutable, so a caller can replace the ad after construction and before show(), and both the
     * image and the click target follow the new value.
     */
    var adData: PauseADResult? = adPauseData

    private val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    init {
        initDialog(context)
    }

    private fun initDialog(context: Context) {
        val contentView = LayoutInflater.from(context).inflate(AppResources.LayoutIds.dialog_pause_ad, null)
        contentView.findViewById<ImageView>(AppResources.ViewIds.iv_close).clickWithTrigger {
            dialog?.dismiss()
        }
        adImage = contentView.findViewById(AppResources.ViewIds.iv_ad)
        // Dismisses first, then routes to "/user/webview" with an empty title and the ad's advUrl,
        // only when ad data is present.
        adImage?.clickWithTrigger {
            dialog?.dismiss()
            adData?.let {
                ARouter.getInstance().build("/user/webview")
                    .withString("title", "")
                    .withString("url", it.advUrl)
                    .navigation()
            }
        }

        val dialog = Dialog(context, AppResources.Styles.custom_dialog)
        this.dialog = dialog

        dialog.setContentView(contentView)
        dialog.setCancelable(false)
        dialog.window?.setGravity(Gravity.CENTER)
    }

    fun show() {
        adData?.let {
            // The image path goes through toString(), so a null path becomes the text "null"
            // rather than an exception here.
            ImageLoader.loadImage(context, adImage!!, it.imagePath.toString())
            dialog?.show()
        }
    }
}
