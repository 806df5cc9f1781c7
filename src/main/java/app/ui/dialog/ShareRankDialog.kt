/*
 * Shows a bottom-anchored share dialog with a rank poster made from a screenshot of the current
 * screen, a name and rank line, and a QR code. From it, the user can send a capture of the share
 * area to WeChat, WeChat Moments or Weibo through the Umeng share API, or save that capture to the
 * device gallery. The views are inflated once in the constructor. The Dialog itself is created on
 * the first show and then reused. The context is cast to Activity in show and in every share
 * click, so both paths need an Activity.
 */
package app.ui.dialog

import android.annotation.SuppressLint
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
import android.view.ViewGroup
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
import app.ui.dialog.ScreenUtils as ViewCaptureUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ShareRankDialog(context: Context) {
	var context: Context = context
	/**
	 * Stays null until the first show call. Listeners read it through safe calls at click time, so
	 * they start working once it exists.
	 */
	private var dialog: Dialog? = null

	private var rootView: View? = null
	private var posterImage: ImageView? = null
	private var qrImage: ImageView? = null
	private var saveButton: TextView? = null
	private var shareLayout: RelativeLayout? = null

	private var rankText: TextView? = null
	private var nameText: TextView? = null

	private var wechatButton: TextView? = null
	private var weiboButton: TextView? = null
	private var wechatCircleButton: TextView? = null
	private var comingSoonButton: TextView? = null
	private var comingSoonButton2: TextView? = null

	var callback: RankDialogCallback? = null

	/**
	 * Runs on the main thread with a SupervisorJob, so a failed capture or save does not cancel
	 * later launches. Neither scope is cancelled in this class.
	 */
	private val mainScope by lazy {CoroutineScope(Dispatchers.Main + SupervisorJob())}
	private val toastScope by lazy {MainScope()}

	init {
		initViews()
	}

	@SuppressLint("InflateParams")
	private fun initViews() {
		val inflater = LayoutInflater.from(context)
		// Inflated with no parent because show attaches it to the dialog as its content view
		// later.
		rootView = inflater.inflate(R.layout.dialog_share_rank, null)
		posterImage = rootView?.findViewById(R.id.iv_poster)
		qrImage = rootView?.findViewById(R.id.iv_qr_code)
		saveButton = rootView?.findViewById(R.id.tv_save)
		shareLayout = rootView?.findViewById(R.id.rl_share_content)

		rankText = rootView?.findViewById(R.id.tv_rank)
		nameText = rootView?.findViewById(R.id.tv_name)

		wechatButton = rootView?.findViewById(R.id.tv_wechat)
		weiboButton = rootView?.findViewById(R.id.tv_weibo)
		wechatCircleButton = rootView?.findViewById(R.id.tv_wechat_circle)
		comingSoonButton = rootView?.findViewById(R.id.tv_coming_soon)
		comingSoonButton2 = rootView?.findViewById(R.id.tv_coming_soon_2)
		// The lambda reads dialog when clicked, not here, so it dismisses whichever dialog show
		// has created.
		rootView?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dialog?.dismiss() }
		setListeners()
	}

	/**
	 * Writes a JPEG to a brand-dependent public path on old API levels, and returns false only
	 * when an exception is caught. For example, with bitName "local_1000.png", the two matched
	 * brands get .../DCIM/Camera/local_1000.png and others get .../DCIM/local_1000.png. The first
	 * brand check is case-sensitive; the second ignores case.
	 */
	private fun saveToGallery(bitmap: Bitmap, bitName: String): Boolean {
		val brand = Build.BRAND
		val fileName: String

        fileName = when {
            brand == "xiaomi" -> {
	              Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + bitName
            }
            brand.equals("Huawei", ignoreCase = true) -> {
	              Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + bitName
            }
            else -> {
	              Environment.getExternalStorageDirectory().path + "/DCIM/" + bitName
            }
        }

		// On API 29 and above, control returns here, and the computed fileName is never used.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
			return saveWithMediaStore(bitName,bitmap)
		}
		Log.v("saveBitmap brand", "$brand")
		val file = File(fileName)
		// Deletes any existing file first, so reusing a name replaces the old image.
		if (file.exists()) {
			file.delete()
		}

		try {
			val fos = FileOutputStream(file)

			// 将位图压缩为 JPEG 格式并写入文件输出流
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
				fos.flush()
				fos.close()
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
					// 通过 MediaStore 将图片插入到媒体库
					val values = ContentValues()
					values.put(MediaStore.Images.Media.DATA, file.absolutePath)
					values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
					context.contentResolver
						.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
				}else{
					// Registers the written file with the media store on versions before Q.
					MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, bitName, null)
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

		// 广播通知媒体库更新
		context.sendBroadcast(
			Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$fileName"))
		)
		return true
	}

	/**
	 * Inserts a row into the external images collection, then streams the JPEG into the returned
	 * Uri. It returns false when the insert gives a null Uri, when the stream is null, or when
	 * anything throws.
	 */
	private fun saveWithMediaStore(fileName: String, bitmap: Bitmap): Boolean {
		try {
			val contentValues = ContentValues()
			contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)

			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
				// On Q and above, the image is placed under DCIM/ with fileName as its display
				// name.
				contentValues.put(MediaStore.Images.Media.RELATIVE_PATH,"DCIM/")
			}else{
				val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				contentValues.put(MediaStore.Images.Media.DATA, path.path)
			}
			contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
			val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
			if (uri != null) {
				val outputStream = context.contentResolver.openOutputStream(uri)
				return if (outputStream != null) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
					outputStream.flush()
					outputStream.close()
					true
				} else {
					false
				}
			}
			return false
		} catch (e: Exception) {
			return false
		}
	}

	/**
	 * Runs from initViews while dialog is still null, so only the click lambdas, which read dialog
	 * later, can affect it.
	 */
	private fun setListeners() {
		dialog?.setOnShowListener {

		}

		// The share coroutine is dispatched to the main queue, so the dismiss call below runs
		// before the capture and the share happen.
		wechatButton?.let {
			it.clickWithTrigger {
				val shareApi = UMShareAPI.get(context)
				if (shareApi.isInstall(context as Activity, SHARE_MEDIA.WEIXIN)){
					mainScope.launch {
						val localBitmap = ViewCaptureUtils.captureDrawingCache(shareLayout!!)
						localBitmap?.let {
							val image = UMImage(context, localBitmap)
							// The WeChat share uses the same capture as both image and thumbnail.
							image.setThumb(UMImage(context, localBitmap))
							ShareAction(context as Activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share()
						}
					}
					dialog?.dismiss()
				}else{
					ToastUtils.showShortText(context, "请安装微信")
				}
			}
		}

		wechatCircleButton?.let {
			it.clickWithTrigger {
				val shareApi = UMShareAPI.get(context)
				if (shareApi.isInstall(context as Activity, SHARE_MEDIA.WEIXIN)){
					mainScope.launch {
						val localBitmap = ViewCaptureUtils.captureDrawingCache(shareLayout!!)
						localBitmap?.let {
							val image = UMImage(context, localBitmap)
							// Unlike the WeChat branch, no thumbnail is set for Moments.
							ShareAction(context as Activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share()
						}
					}
					dialog?.dismiss()
				}else{
					ToastUtils.showShortText(context, "请安装微信")
				}
			}
		}

		// Both placeholder buttons only show a toast and never dismiss the dialog.
		comingSoonButton?.let {
			it.clickWithTrigger {
				ToastUtils.showShortText(context, "敬请期待...")
			}
		}

		comingSoonButton2?.let {
			it.clickWithTrigger {
				ToastUtils.showShortText(context, "敬请期待...")
			}
		}

		weiboButton?.let {
			it.clickWithTrigger {
				val shareApi = UMShareAPI.get(context)
				// Checks for the Weibo app before capturing. If it is missing, a toast is shown
				// and the dialog stays open.
				if (shareApi.isInstall(context as Activity, SHARE_MEDIA.SINA)){
					mainScope.launch {
						val localBitmap = ViewCaptureUtils.captureDrawingCache(shareLayout!!)
						localBitmap?.let {
							val image = UMImage(context, localBitmap)
							ShareAction(context as Activity).setPlatform(SHARE_MEDIA.SINA).withMedia(image).share()
						}
					}
					dialog?.dismiss()
				}else{
					ToastUtils.showShortText(context, "请安装微博")
				}
			}
		}

		// Uses a plain click listener, unlike the share buttons. The dialog closes only after a
		// successful save.
		saveButton?.setOnClickListener {
			mainScope.launch {
				val localBitmap = ViewCaptureUtils.captureDrawingCache(shareLayout!!)
				localBitmap?.let {
					// The name is unique per millisecond; for example, at time 1000 it is
					// local_1000.png.
					val localImage = "local_" + System.currentTimeMillis() + ".png"
					val verify = saveToGallery(localBitmap, localImage)
					// Toasts and dismissal go through a separate main scope after saveToGallery
					// returns.
					toastScope.launch {
						if (verify) {
							dialog?.dismiss()
							ToastUtils.showShortText(context, "保存成功")
						} else {
							ToastUtils.showShortText(context, "保存出错请重试！")
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a full-width dialog anchored to the bottom on the first call only. Every call
	 * refreshes the rank text, name, poster and QR code.
	 */
	fun show(name: String, rankNum: String) {
		if (dialog == null) {
			dialog = Dialog(context, R.style.ShareDialog)
			dialog!!.setContentView(rootView!!)
			dialog!!.setCancelable(true)
			dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			dialog!!.window?.setGravity(Gravity.BOTTOM)
		}
		// The rank number is prefixed with a fixed label, so for "3" the text shows the label
		// followed by 3.
		rankText?.text = "周榜排名："+rankNum
		nameText?.text = name

		// Captured before dialog.show, so the poster shows the screen beneath the dialog, not the
		// dialog itself.
		val bitmap = ViewCaptureUtils.captureWindow(context as Activity, true)
		posterImage?.setImageBitmap(bitmap)
		// The QR size is given as 61dp and converted to pixels for the current screen.
		qrImage?.setImageBitmap(QrCodeUtil.createQrCode("https://share.example/app/",
			ScreenUtils.dp2px(context, 61f)))

		dialog?.show()
	}

	interface RankDialogCallback {
	}
}
