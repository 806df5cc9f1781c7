/*
 * Shows a fixed-size, non-cancelable dialog that downloads a video with Aria while a circular bar
 * shows progress, then copies the finished file into the gallery. show() registers this object as
 * Aria's listener, and startDownload() creates a task that writes to the app's external cache.
 * Aria's callbacks update the bar, or delete the partial file and close the dialog. When the task
 * completes, the copy into MediaStore runs on an IO coroutine and its toasts are posted to the
 * main thread. cancelDownload() is the shared exit: it removes tasks, unregisters the listener and
 * dismisses, and the dismiss listener then resets the progress views.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.RelativeLayout
import android.widget.TextView
import app.feed.inject.AppResources
import app.device.ScreenUtils
import app.toast.ToastUtils
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.calvatro.comp.ui.base.view.CircleUploadProgressBar
import com.calvatro.comp.ui.base.view.RoundBackGround
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

class DownloadDialog(var context: Context) : DownloadTaskListener {
    private var dialog: Dialog? = null
    /**
     * Stays hidden until startDownload() shows it, and the dismiss listener hides it again.
     */
    private var progressLayout: RelativeLayout? = null
    private var background: RoundBackGround? = null
    private var progressBar: CircleUploadProgressBar? = null

    var callback: DialogCallback? = null

    /**
     * The SupervisorJob keeps one failed save coroutine from cancelling this scope for later
     * saves.
     */
    private val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }
    /**
     * Toasts must be shown on the main thread, but saveVideoToDcim runs on ioScope, so its toasts
     * are posted here.
     */
    private val mainScope: CoroutineScope by lazy { MainScope() }

    init {
        initDialog(context)
    }

    private fun initDialog(context: Context) {
        val contentView = LayoutInflater.from(context).inflate(AppResources.LayoutIds.dialog_download_affirm, null)
        val tvCancel = contentView.findViewById<TextView?>(AppResources.ViewIds.tv_cancel)
        val tvConfirm = contentView.findViewById<TextView?>(AppResources.ViewIds.tv_confirm)
        progressLayout = contentView.findViewById(AppResources.ViewIds.rl_progress)
        background = contentView.findViewById(AppResources.ViewIds.rbg_background)
        progressBar = contentView.findViewById(AppResources.ViewIds.progress_bar)

        // Stops and dismisses first, then tells the caller. The confirm button only notifies the
        // callback and starts nothing itself.
        tvCancel?.setOnClickListener {
            cancelDownload()
            callback?.cancel()
        }

        tvConfirm?.setOnClickListener {
            callback?.confirm()
        }

        // Tapping the background cancels without notifying the callback.
        background?.setOnClickListener {
            cancelDownload()
        }

        val dialog = Dialog(context, AppResources.Styles.custom_dialog)
        this.dialog = dialog

        dialog.setContentView(contentView)
        // Back presses don't close the dialog, so it closes only through cancelDownload() or the
        // dismiss calls it makes.
        dialog.setCancelable(false)
        // 270 × 127 dp is converted to pixels for the window size.
        dialog.window?.setLayout(ScreenUtils.dp2px(context, 270f), ScreenUtils.dp2px(context, 127f))
        dialog.window?.setGravity(Gravity.CENTER)
        // Resets progress on every dismissal, so a reused dialog starts again at 0 with the bar
        // hidden.
        dialog.setOnDismissListener {
            progressLayout?.visibility = View.INVISIBLE
            progressBar?.setProgress(0f)
        }
    }

    fun show() {
        dialog?.let {
            // Registration happens on each show and is paired with unRegister() in
            // cancelDownload(), so callbacks only arrive while the dialog is open.
            Aria.download(this).register()
            it.show()
        }
    }

    fun startDownload(url: String) {
        progressLayout?.visibility = View.VISIBLE
        // Each call gets a new timestamp-named target file, and the task's callbacks arrive in the
        // overrides below.
        Aria.download(this@DownloadDialog)
            .load(url)
            .setFilePath(createVideoFilePath())
            .create()
    }

    fun cancelDownload() {
        // Removes every Aria download task, not only this dialog's; it is called from the cancel,
        // stop, fail and post-save paths.
        Aria.download(this).removeAllTask(true)
        dialog?.let {
            Aria.download(this).unRegister()
            it.dismiss()
        }
    }

    // Copies the downloaded video into DCIM/Camera through MediaStore, then removes the cached file.
    private fun saveVideoToDcim(originFilePath: String, videoName: String) {
        val dcimDir = "${Environment.DIRECTORY_DCIM}/Camera"
        val videoDetails = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, videoName)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, dcimDir)
        }
        val resolver = context.contentResolver
        // The inserted row is where the bytes are written; the catch block deletes it if the copy
        // fails.
        val uri =
            resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoDetails)
        var input: FileChannel? = null
        var output: FileChannel? = null
        try {
            output = (resolver.openOutputStream(uri!!) as FileOutputStream).channel
            input = FileInputStream(File(originFilePath)).channel
            // Copies from offset 0 for the whole input size in one transferTo call.
            input.transferTo(0, input.size(), output)
            mainScope.launch {
                ToastUtils.showShortText(
                    context,
                    "下载成功"
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // Removes the MediaStore entry so a failed copy does not leave an empty gallery item.
            uri?.let { resolver.delete(it, null, null) }
            mainScope.launch {
                ToastUtils.showShortText(
                    context,
                    "保存失败"
                )
            }
        } finally {
            // Closing errors are only logged and don't change which toast was shown.
            try {
                input?.close()
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Asks the media scanner to index the new item, then deletes the cached download and
        // closes the dialog.
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri
            )
        )
        File(originFilePath).delete()
        cancelDownload()
    }

    private fun createVideoFilePath(): String {
        // If currentTimeMillis() were 12345, the file would be "<externalCacheDir>/12345.mp4"; a
        // leftover file with that name is deleted first.
        val fileName = "${System.currentTimeMillis()}.mp4"
        val videoFile = File(context.externalCacheDir, fileName)
        if (videoFile.exists()) videoFile.delete()
        return videoFile.path
    }

    /**
     * A cancelled task leaves a partial file, which is deleted before the dialog closes.
     */
    override fun onTaskCancel(task: DownloadTask?) {
        task?.let {
            File(it.filePath).delete()
            cancelDownload()
        }
    }

    override fun onTaskComplete(task: DownloadTask?) {
        // Holds the bar at 99 rather than 100 while the gallery copy is still running.
        progressBar?.setProgress(99f)
        task?.let {
            // With null disposition and MIME type, the name comes from the last path segment, so
            // ".../12345.mp4" gives "12345.mp4".
            val videoName = URLUtil.guessFileName(it.filePath, null, null)
            ioScope.launch {
                saveVideoToDcim(it.filePath, videoName)
            }
        }
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        // Deletes the partial file, closes the dialog and shows a toast on the main thread.
        task?.let {
            File(it.filePath).delete()
            cancelDownload()

            mainScope.launch {
                ToastUtils.showShortText(
                    context,
                    "下载失败，请检查网络后重试"
                )
            }
        }
    }

    override fun onTaskRunning(task: DownloadTask?) {
        task?.let {
            // Aria's percent is passed straight to the bar as a float.
            progressBar?.setProgress(it.percent.toFloat())
        }
    }

    override fun onTaskStop(task: DownloadTask?) {
        task?.let {
            File(it.filePath).delete()
            cancelDownload()
        }
    }

    /**
     * These callbacks need no handling.
     */
    override fun onPre(task: DownloadTask?) {}
    override fun onTaskPre(task: DownloadTask?) {}
    override fun onNoSupportBreakPoint(task: DownloadTask?) {}
    override fun onTaskResume(task: DownloadTask?) {}
    override fun onTaskStart(task: DownloadTask?) {}
    override fun onWait(task: DownloadTask?) {}

    /**
     * Implemented by the caller: confirm() for the confirm button, cancel() after a cancel-button
     * download stop.
     */
    interface DialogCallback {
        fun confirm()
        fun cancel()
    }
}
