/*
 * Builds a bottom-anchored share dialog that shows a preview image, a name, a description and a QR
 * code. From it the user can share a capture of share_layout to WeChat chat, WeChat Moments or
 * Weibo through the Umeng share SDK, save that capture to the gallery, or send collect, delete and
 * report events to a ShareListener. The views are inflated and wired once, from the constructor.
 * The Dialog is created on the first show() and reused afterwards. The shared isDismiss flag is
 * set by each action before it dismisses, and the dismiss listener passes it to
 * ShareListener.onDismiss. Saving runs on an IO-dispatched scope and posts its toast and dismiss
 * back to the main scope.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.feed.inject.AppResources
import app.device.ScreenUtils
import app.ui.dialog.ScreenUtils as ScreenshotUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import app.click.clickWithTrigger
import app.image.ImageLoader
import app.toast.ToastUtils
import lib.qrcode.QrCodeUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ShareDialog(
    var mContext: Context,
    val showShield: Boolean = true,
    val showDel: Boolean = false
) {

    private var shotImage: ImageView? = null
    private var qrImage: ImageView? = null
    private var saveImage: TextView? = null
    private var share_layout: RelativeLayout? = null
    private var mDialog: Dialog? = null
    private var nameText: TextView? = null
    private var descText: TextView? = null
    /**
     * Root view inflated once in initViews. show() uses it as the dialog content the first time
     * the Dialog is built.
     */
    private var v: View? = null
    private var wxFriend: TextView? = null
    private var wxTim: TextView? = null
    private var more1: TextView? = null
    private var more2: TextView? = null
    private var mWbText: TextView? = null
    private var mShield: TextView? = null
    private var mDelete: TextView? = null
    private var mReport: TextView? = null
    private var cancel: TextView? = null
    /**
     * Passed to ShareListener.onDismiss as needResume. Each action that closes the dialog sets it
     * first, so the host learns how the dialog ended.
     */
    private var isDismiss = false
    var listener: ShareListener? = null
    /**
     * Item id stored by show() and handed to the report-reason dialog. It stays empty until show()
     * is first called.
     */
    private var vid = ""

    /**
     * The SupervisorJob keeps one failed save from cancelling work launched later on this
     * scope.
     */
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    /**
     * Callbacks to the host. onDismiss tells the host whether it should resume.
     */
    interface ShareListener {
        fun onReport()
        fun onDelete()
        fun onCollect()
        fun onDismiss(needResume: Boolean)
    }

    /**
     * Runs the WeChat share launch and the UI follow-up of a save on the main thread.
     */
    private val mainScope by lazy { MainScope() }
    /**
     * Built lazily on first use, so a report-reason dialog is only created when the user taps that
     * entry.
     */
    private val helper by lazy { ReportReasonDialog(mContext) }

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(mContext)
        v = inflater.inflate(AppResources.LayoutIds.dialog_share, null)
        shotImage = v?.findViewById(AppResources.ViewIds.iv_shot)
        qrImage = v?.findViewById(AppResources.ViewIds.iv_qr_code)
        saveImage = v?.findViewById(AppResources.ViewIds.tv_save_image)
        share_layout = v?.findViewById(AppResources.ViewIds.share_layout)
        nameText = v?.findViewById(AppResources.ViewIds.tv_name)
        descText = v?.findViewById(AppResources.ViewIds.tv_desc)
        wxFriend = v?.findViewById(AppResources.ViewIds.tv_wx_friend)
        wxTim = v?.findViewById(AppResources.ViewIds.tv_wx_moments)
        more1 = v?.findViewById(AppResources.ViewIds.tv_more1)
        more2 = v?.findViewById(AppResources.ViewIds.tv_more2)
        mWbText = v?.findViewById(AppResources.ViewIds.tv_weibo)
        mShield = v?.findViewById(AppResources.ViewIds.tv_collect)
        mDelete = v?.findViewById(AppResources.ViewIds.tv_delete)
        mReport = v?.findViewById(AppResources.ViewIds.tv_report)
        // showShield controls the delete entry and showDel controls the report entry; each is
        // either VISIBLE or GONE.
        if (showShield) mDelete?.visibility = View.VISIBLE else mDelete?.visibility = View.GONE
        if (showDel) mReport?.visibility = View.VISIBLE else mReport?.visibility = View.GONE

        // Closes the share dialog before opening the report-reason dialog for the current vid.
        // isDismiss is not changed, so onDismiss receives whatever value it already holds.
        v?.findViewById<TextView?>(AppResources.ViewIds.tv_report_reason)?.clickWithTrigger {
            mDialog?.dismiss()
            helper.showFor(vid)
        }
        cancel = v?.findViewById(AppResources.ViewIds.tv_cancel)
        setListeners()
    }

    /**
     * Returns true when the JPEG was written and registered in the gallery, false when an
     * exception was caught. On API 29 and higher it returns the result of saveToMediaStore
     * instead.
     */
    private fun saveBitmap(mBitmap: Bitmap, mName: String): Boolean {
        val path: String
        val brand = Build.BRAND
        // The "xiaomi" brand check is case-sensitive and the Huawei check is not. Both of those
        // brands save into DCIM/Camera; all other brands save straight into DCIM.
        path = if (brand == "xiaomi") {
            val mDir = Environment.getExternalStorageDirectory().path.toString() + ""
            "$mDir/DCIM/Camera/${mName}"
        } else if (brand.equals("Huawei", true)) {
            val mDir = Environment.getExternalStorageDirectory().path.toString() + ""
            "$mDir/DCIM/Camera/${mName}"
        } else {
            val mDir = Environment.getExternalStorageDirectory().path.toString() + ""
            "$mDir/DCIM/${mName}"
        }
        val apiVersion = Build.VERSION.SDK_INT
        // From API 29 on, the computed path is not used and the scanner broadcast is not sent. The
        // MediaStore insert alone makes the image visible.
        if (apiVersion >= 29) {
            return saveToMediaStore(mName, mBitmap)
        }
        Log.v("saveBitmap brand", "${brand}")
        // An existing file with the same name is removed first, so the new capture replaces it.
        val imageFile = File(path)
        if (imageFile.exists()) {
            imageFile.delete()
        }
        try {
            val fos = FileOutputStream(imageFile)
            // Writes JPEG at quality 90. The MediaStore registration below only happens when
            // compress reports success.
            if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush()
                fos.close()
                if (apiVersion >= 29) {
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    mContext.contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                } else {
                    // Registers the written file with the gallery provider under mName on the
                    // pre-29 path.
                    MediaStore.Images.Media.insertImage(
                        mContext.contentResolver,
                        imageFile.absolutePath,
                        mName,
                        null
                    )
                }
            }
        } catch (e: FileNotFoundException) {
            Log.e("FileNotFoundException", "FileNotFoundException:" + e.message)
            e.printStackTrace()
            return false
        } catch (e: IOException) {
            Log.e("IOException", "IOException:" + e.message)
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            Log.e("IOException", "IOException:" + e.message)
            e.printStackTrace()
            return false
        }
        // Asks the media scanner to index the file path directly, in addition to the insert above.
        mContext.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$path")
            )
        )
        return true
    }

    /**
     * Inserts a MediaStore row, then streams the JPEG into the Uri it returns. The result is true
     * only when the row was created, the stream opened and no exception was thrown.
     */
    private fun saveToMediaStore(filename: String, bitmap: Bitmap): Boolean {
        var saved = false
        try {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // RELATIVE_PATH places the image under DCIM in shared storage. saveBitmap only
                    // calls this method from API 29 (Q) on, so this branch is the one that runs.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/")
                } else {
                    val imagesDir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    put(MediaStore.MediaColumns.DATA, imagesDir.path)
                }
                put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
            }
            val uri: Uri? =
                mContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val outputStream: OutputStream? = mContext.contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                    saved = true
                }
            }
        } catch (e: Exception) {
            // a failure is reported through the false result
        }
        return saved
    }

    /**
     * Called once from initViews. The click handlers read the mDialog and vid values that exist at
     * click time.
     */
    private fun setListeners() {
        mDialog?.setOnShowListener { isDismiss = false }
        cancel?.setOnClickListener {
            isDismiss = false
            mDialog?.dismiss()
        }
        wxFriend?.let {
            it.clickWithTrigger {
                val umShareAPI = UMShareAPI.get(mContext)
                // The mContext as Activity cast means the dialog must be built with an Activity
                // context, or this tap throws ClassCastException.
                if (umShareAPI.isInstall(mContext as Activity, SHARE_MEDIA.WEIXIN)) {
                    // The layout is captured before the dialog is dismissed, and the share is
                    // started on the main scope without holding up the dismiss.
                    // share_layout must exist in the inflated layout, otherwise this throws here.
                    val mBitmap = ScreenshotUtil.captureDrawingCache(share_layout!!)
                    // The share request is queued on the main scope and runs after this click
                    // handler, and so after the dismiss below has been issued.
                    mainScope.launch {
                        val image = UMImage(mContext, mBitmap)
                        image.setThumb(UMImage(mContext, mBitmap))
                        ShareAction(mContext as Activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(image)
                            .share()
                    }
                    // Set before dismiss so onDismiss receives true.
                    isDismiss = true
                    mDialog?.dismiss()
                } else {
                    // Shows a toast and keeps the dialog open when WeChat is not installed.
                    ToastUtils.showShortText(mContext, "请安装微信")
                }
            }
        }
        wxTim?.let {
            it.clickWithTrigger {
                val umShareAPI = UMShareAPI.get(mContext)
                if (umShareAPI.isInstall(mContext as Activity, SHARE_MEDIA.WEIXIN)) {
                    // Unlike the chat share, the Moments share runs inline on the main thread, and
                    // the capture and share finish before the dismiss. No thumbnail is set.
                    run {
                        val mBitmap = ScreenshotUtil.captureDrawingCache(share_layout!!)
                        val image = UMImage(mContext, mBitmap)
                        ShareAction(mContext as Activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(image)
                            .share()
                    }
                    // Set before dismiss so onDismiss receives true.
                    isDismiss = true
                    mDialog?.dismiss()
                } else {
                    ToastUtils.showShortText(mContext, "请安装微信")
                }
            }
        }
        // Both "more" entries only show a toast; they neither share nor dismiss.
        more1?.let { it ->
            it.clickWithTrigger {
                ToastUtils.showShortText(mContext, "敬请期待...")
            }
        }
        more2?.let { it ->
            it.clickWithTrigger {
                ToastUtils.showShortText(mContext, "敬请期待...")
            }
        }
        // Dismisses before notifying. onDismiss therefore runs with the current isDismiss, which
        // show() left false unless some other action changed it.
        mShield?.let {
            it.clickWithTrigger {
                mDialog?.dismiss()
                listener?.onCollect()
            }
        }
        // Delete and report notify the listener first and dismiss afterwards, the reverse of the
        // collect order.
        mDelete?.let {
            it.clickWithTrigger {
                listener?.onDelete()
                mDialog?.dismiss()
            }
        }
        mReport?.let {
            it.clickWithTrigger {
                listener?.onReport()
                mDialog?.dismiss()
            }
        }

        mWbText?.clickWithTrigger {
            val umShareAPI = UMShareAPI.get(mContext)
            // Weibo follows the same inline capture-share-dismiss sequence as Moments, checking
            // for the SINA client.
            if (umShareAPI.isInstall(mContext as Activity, SHARE_MEDIA.SINA)) {
                run {
                    val mBitmap = ScreenshotUtil.captureDrawingCache(share_layout!!)
                    val image = UMImage(mContext, mBitmap)
                    ShareAction(mContext as Activity)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(image)
                        .share()
                }
                isDismiss = true
                mDialog?.dismiss()
            } else {
                ToastUtils.showShortText(mContext, "请安装微博")
            }
        }
        // The capture and the file write both run on ioScope. Only the toast and the dismiss are
        // moved back to the main thread.
        saveImage?.setOnClickListener {
            ioScope.launch {
                val mBitmap: Bitmap? = ScreenshotUtil.captureDrawingCache(share_layout!!)
                if (mBitmap != null) {
                    // Named after the current time in milliseconds, so successive saves get
                    // different names.
                    val fileName = "local_${System.currentTimeMillis()}.png"
                    val saved = saveBitmap(mBitmap, fileName)
                    mainScope.launch {
                        // On success isDismiss is reset to false before dismissing, so the host is
                        // told not to resume. On failure the dialog stays open so the user can
                        // retry.
                        if (saved) {
                            isDismiss = false
                            ToastUtils.showShortText(mContext, "保存成功")
                            mDialog?.dismiss()
                        } else {
                            ToastUtils.showShortText(mContext, "保存出错请重试！")
                        }
                    }
                }
            }
        }
    }

    /**
     * Can be called repeatedly. Each call refreshes the content and the vid; only the first call
     * builds the Dialog and its window settings.
     */
    fun show( url: String, name: String, des: String,vid:String,isCollect:Boolean) {
        this.vid = vid
        if (mDialog == null) {
            mDialog = Dialog(mContext, AppResources.Styles.share_dialog)
            mDialog?.setContentView(v!!)
            mDialog?.setCancelable(true)
            // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and content
            // height, pinned to the bottom by the next line.
            mDialog?.window?.setLayout(-1, -2)
            mDialog?.window?.setGravity(Gravity.BOTTOM)
            // Every dismiss path ends here, reporting the flag set by whichever action closed the
            // dialog.
            mDialog?.setOnDismissListener {
                listener?.onDismiss(isDismiss)
            }
        }
        // Loads url into the preview at 240dp by 240dp. The shotImage!! fails if the layout lacks
        // iv_shot.
        ImageLoader.load(
            mContext, ScreenUtils.dp2px(mContext, 240f),
            ScreenUtils.dp2px(mContext, 240f), shotImage!!, url
        )
        nameText?.text = name
        descText?.text = des
        if (isCollect) {
            var drawable: Drawable = mContext.resources.getDrawable(
                AppResources.Drawables.ic_collected,
                null
            )
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first, or the icon would not show.
            drawable!!.setBounds(0, 0, drawable!!.minimumWidth, drawable.minimumHeight)
            mShield?.setCompoundDrawables(null, drawable, null, null)
            mShield?.text = "已收藏"
        } else {
            var drawable: Drawable = mContext.resources.getDrawable(
                AppResources.Drawables.ic_collect,
                null
            )
            drawable!!.setBounds(0, 0, drawable!!.minimumWidth, drawable.minimumHeight)
            mShield?.setCompoundDrawables(null, drawable, null, null)
            mShield?.text = "收藏"
        }
        // Generates the QR code on every show() call. It encodes a fixed address at a 61dp size
        // and does not use vid or url.
        qrImage?.setImageBitmap(
            QrCodeUtil.generateQrCode(
                "https://share.example/app/",
                ScreenUtils.dp2px(mContext, 61f)
            )
        )
        mDialog?.show()
        // Reset after show() so a later dismiss by the user reports false unless an action sets
        // the flag.
        isDismiss = false
    }

    /**
     * Lets the host close the dialog with needResume true.
     */
    fun dismiss() {
        isDismiss = true
        mDialog?.dismiss()
    }
}
