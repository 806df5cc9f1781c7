/*
 * Builds a bottom-anchored dialog that shows a poster, made of an image of the host Activity's
 * window plus a QR code, and lets the user share that poster through the UMeng share SDK or save
 * it to the device gallery. Views are inflated and listeners attached once in the constructor, but
 * the Dialog itself is only created on the first show(), so dismiss calls before then do nothing.
 * Every share or save action captures posterLayout at click time, so it reflects whatever show()
 * last placed into the poster and QR views. Saving runs in an IO coroutine and posts its result
 * back through the main scope.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.R
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.toast.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import lib.qrcode.QrCodeUtil
import app.ui.dialog.ScreenUtils as ScreenshotUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * The context must be an Activity, because show() and every share button cast it with as Activity,
 * which throws ClassCastException for any other Context.
 */
class PosterShareDialog(var context: Context) {

    /**
     * Stays null until the first show(), so every dialog?.dismiss() before that is a no-op.
     */
    private var dialog: Dialog? = null
    /**
     * Inflated once without a parent and reused as the dialog content, so the views below keep
     * their references for the whole lifetime of this object.
     */
    private var rootView: View? = null
    private var posterImage: ImageView? = null
    private var qrImage: ImageView? = null
    private var saveButton: TextView? = null
    /**
     * Source view for every share and save capture; each handler dereferences it with !!, so the
     * layout must contain rl_poster or the click throws.
     */
    private var posterLayout: RelativeLayout? = null
    private var weixinButton: TextView? = null
    private var weiboButton: TextView? = null
    private var weixinCircleButton: TextView? = null
    private var comingSoonButton: TextView? = null
    private var otherComingSoonButton: TextView? = null

    /**
     * SupervisorJob keeps one failed capture or save from cancelling the others in this scope.
     */
    private val ioScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    /**
     * Used only to bring save results back to the main thread, where toasts and dismiss must run.
     */
    private val mainScope: CoroutineScope by lazy {
        MainScope()
    }

    var listener: PosterCallback? = null

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        rootView = inflater.inflate(R.layout.dialog_poster_share, null)
        posterImage = rootView?.findViewById(R.id.iv_poster)
        qrImage = rootView?.findViewById(R.id.iv_qr_code)
        saveButton = rootView?.findViewById(R.id.tv_save)
        posterLayout = rootView?.findViewById(R.id.rl_poster)
        weixinButton = rootView?.findViewById(R.id.tv_share_weixin)
        weiboButton = rootView?.findViewById(R.id.tv_share_weibo)
        weixinCircleButton = rootView?.findViewById(R.id.tv_share_weixin_circle)
        comingSoonButton = rootView?.findViewById(R.id.tv_coming_soon)
        otherComingSoonButton = rootView?.findViewById(R.id.tv_other_coming_soon)
        val cancel: TextView? = rootView?.findViewById(R.id.tv_cancel)
        cancel?.setOnClickListener {
            dialog?.dismiss()
        }
        setListeners()
    }

    /**
     * Returns true once the image is written and the media scanner is notified, and false when any
     * exception is caught. Below Android 10 the target is external storage DCIM/, or DCIM/Camera/
     * when the brand equals "xiaomi" exactly or starts with "Huawei" in any case. For example,
     * BRAND "HUAWEI" matches the ignoreCase check and goes to DCIM/Camera/, while "Xiaomi" fails
     * the exact == test and falls through to DCIM/.
     */
    private fun saveBitmapToFile(bitmap: Bitmap, bitName: String): Boolean {
        val brand = Build.BRAND
        val fileName: String = if (brand == "xiaomi") {
            // 小米手机或MIUI
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + bitName
        } else if (brand.startsWith("Huawei", ignoreCase = true)) {
            // 华为手机或EMUI
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + bitName
        } else {
            Environment.getExternalStorageDirectory().path + "/DCIM/" + bitName
        }
        val sdkInt = Build.VERSION.SDK_INT
        // From Android 10 on, saving returns here through MediaStore, and the path built above is
        // never used.
        if (sdkInt >= Build.VERSION_CODES.Q) { // 大于等于Android 10
            return saveBitmapToMediaStore(bitName, bitmap)
        }
        Log.v("saveBitmap brand", "" + brand)
        val file = File(fileName)
        // Any earlier file with the same name is removed so the stream starts from an empty file;
        // the millisecond timestamp in the name makes such a clash unlikely.
        if (file.exists()) {
            file.delete()
        }
        try {
            val out = FileOutputStream(file)
            // The JPEG is written at quality 90, and the gallery insert below only happens when
            // compress reports success.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush()
                out.close()
                if (sdkInt >= Build.VERSION_CODES.Q) { // 大于等于Android 10
                    val values = ContentValues()
                    values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    context.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                } else {
                    // 其次把文件插入到系统图库
                    MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        file.absolutePath, bitName, null
                    )
                }
            }
        } catch (e: FileNotFoundException) {
            // Each catch returns false, which the save handler turns into the retry toast.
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
        // 最后通知图库更新
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$fileName")))
        return true
    }

    /**
     * Inserts a MediaStore row with display name, JPEG MIME type and, on Android 10+, a DCIM/
     * relative path, then compresses the bitmap at quality 90 into the stream opened on the
     * returned Uri. Returns true only when both insert and openOutputStream return non-null; every
     * exception is swallowed and yields false.
     */
    private fun saveBitmapToMediaStore(fileName: String, bitmap: Bitmap): Boolean {
        try {
            val imageValues = ContentValues()
            imageValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
            } else {
                val imageFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                imageValues.put(MediaStore.MediaColumns.DATA, imageFile.path)
            }
            imageValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
            val extVolumeUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageValues)
            if (extVolumeUri != null) {
                val outputStream = context.contentResolver.openOutputStream(extVolumeUri)
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                    return true
                }
            }
        } catch (e: Exception) {

        }
        return false
    }

    private fun setListeners() {
        dialog?.setOnShowListener {

        }
        weixinButton?.let {
            it.clickWithTrigger {

                val umShareApi = UMShareAPI.get(context)
                if (umShareApi.isInstall(context as Activity, SHARE_MEDIA.WEIXIN)) {
                    run {
                        // The bitmap is captured at click time; when it comes back null the share
                        // is skipped, but the dialog is still dismissed below.
                        val weixinViewBitmap =
                            ScreenshotUtil.captureDrawingCache(posterLayout!!)
                        if (weixinViewBitmap != null) {
                            val weixinImage = UMImage(context, weixinViewBitmap)
                            // Only the WeChat share attaches a thumbnail, built from the same
                            // captured bitmap.
                            weixinImage.setThumb(UMImage(context, weixinViewBitmap))
                            ShareAction(context as Activity).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(weixinImage).share()
                        }
                    }
                    // Runs on the main thread after the capture and share call above return.
                    dialog?.dismiss()
                } else {
                    ToastUtils.showShortText(context, "请安装微信")
                }

            }
        }
        weixinCircleButton?.let {
            it.clickWithTrigger {

                val umShareApi = UMShareAPI.get(context)

                // The install check uses SHARE_MEDIA.WEIXIN even though the share below targets
                // WEIXIN_CIRCLE.
                if (umShareApi.isInstall(context as Activity, SHARE_MEDIA.WEIXIN)) {
                    run {
                        val weixinViewBitmap =
                            ScreenshotUtil.captureDrawingCache(posterLayout!!)
                        if (weixinViewBitmap != null) {
                            val weixinCircleImage = UMImage(context, weixinViewBitmap)
                            ShareAction(context as Activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(weixinCircleImage).share()
                        }
                    }
                    dialog?.dismiss()
                } else {
                    ToastUtils.showShortText(context, "请安装微信")
                }

            }
        }
        // Both placeholder buttons only show a toast and leave the dialog open.
        comingSoonButton?.let {
            it.clickWithTrigger {
                ToastUtils.showShortText(context, "敬请期待...")
            }
        }

        otherComingSoonButton?.let {
            it.clickWithTrigger {
                ToastUtils.showShortText(context, "敬请期待...")
            }
        }
        weiboButton?.let {
            it.clickWithTrigger {
                val umShareApi = UMShareAPI.get(context)
                // Mirrors the WeChat flow but checks for and shares to SHARE_MEDIA.SINA, with no
                // thumbnail.
                if (umShareApi.isInstall(context as Activity, SHARE_MEDIA.SINA)) {
                    run {
                        val weixinViewBitmap = ScreenshotUtil.captureDrawingCache(posterLayout!!)
                        if (weixinViewBitmap != null) {
                            //微博
                            val image = UMImage(context, weixinViewBitmap)
                            val share_media = SHARE_MEDIA.SINA
                            ShareAction(context as Activity).setPlatform(share_media)
                                .withMedia(image).share()
                        }
                    }
                    dialog?.dismiss()
                } else {
                    ToastUtils.showShortText(context, "请安装微博")
                }
            }
        }

        // Uses a plain click listener, so every tap launches its own coroutine, capture and save.
        saveButton?.setOnClickListener {
            ioScope.launch {
                // The capture and the file write both run on the IO dispatcher; if the capture is
                // null, nothing is saved and no toast appears.
                val weixinViewBitmap = ScreenshotUtil.captureDrawingCache(posterLayout!!)
                val isSuccess: Boolean
                if (weixinViewBitmap != null) {
                    // The name is local_<millis>.png, which saveBitmapToFile uses both for the
                    // file and for the gallery entry.
                    val fileName = "local_" + System.currentTimeMillis() + ".png"
                    isSuccess = saveBitmapToFile(weixinViewBitmap, fileName)
                    // 主线程通知
                    mainScope.launch {
                        if (isSuccess) {
                            ToastUtils.showShortText(context, "保存成功")
                            dialog?.dismiss()
                        } else {
                            ToastUtils.showShortText(context, "保存出错请重试！")
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run on the main thread. The dialog is built once as full width, wrap content and bottom
     * gravity, while the poster image and QR code are regenerated on every call.
     */
    fun show() {
        if (dialog == null) {
            dialog = Dialog(this.context, R.style.BottomDialogStyle)
            dialog?.setContentView(rootView!!)
            dialog?.setCancelable(true)
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setGravity(Gravity.BOTTOM)
        }
        // The window is captured before dialog?.show() on this call, so the poster reflects the
        // Activity as it stands when show() is entered.
        val bitmap = ScreenshotUtil.captureWindow(this.context as Activity, true)
        posterImage?.setImageBitmap(bitmap)
        // The QR bitmap's side is 61dp converted to pixels with dp2px, so its size in pixels
        // follows the screen density.
        val qrCode = QrCodeUtil.createQrCode(
            "https://share.example/app/",
            ScreenUtils.dp2px(
                this.context,
                61f
            )
        )
        qrImage?.setImageBitmap(qrCode)
        dialog?.show()
    }

    /**
     * Has no members; it only gives the public listener property its type.
     */
    interface PosterCallback
    {

    }
}
