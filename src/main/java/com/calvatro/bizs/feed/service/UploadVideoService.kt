/*
 * Runs as a started Android service that uploads the one pending video stored for the logged-in
 * account and reports each stage to the UploadManager listener. The companion helpers send
 * intents, and onStartCommand reads their extras to choose cancel, pause or start. Start reads the
 * user's stored record and calls uploadVideo, which installs an UploadListener on the client
 * before starting the transfer. The listener's results end in uploadComplete, cancelUpload or
 * uploadFail, and each of these clears the shared uploading flag. That static flag stops a second
 * start request from beginning another upload while one is running.
 */
package com.calvatro.bizs.feed.service

import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.feed.data.VideoDataRepository
import app.storage.InjectableUploadVideoService
import app.storage.UploadManager
import app.core.feed.video.storage.upload.UploadApi
import app.core.feed.video.storage.upload.UploadClient
import app.upload.dao.VideoUploadDao
import app.upload.dao.VideoUploadInfo
import com.calvatro.bizs.feed.db.VideoUploadDB
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import storage.prefs.LoginPreference
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class UploadVideoService: InjectableUploadVideoService() {

    @Inject
    lateinit var videodatarepositor: VideoDataRepository

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others, and the Default
     * dispatcher keeps DAO and file work off the main thread.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    private val uploadDao: VideoUploadDao by lazy {
        VideoUploadDB.getInstance(this).uploadDao()
    }

    private val loginPreference: LoginPreference by lazy {
        LoginPreference.instance
    }

    private val uploadClient: UploadClient by lazy {
        UploadClient(applicationContext, "independence_android")
    }

    companion object {
        private const val USER_ID_EXTRA = "user_id"
        private const val CANCEL_UPLOAD_EXTRA = "cancel_upload"
        private const val PAUSE_UPLOAD_EXTRA = "pause_upload"

        /**
         * A companion field, so one value is shared by every instance in the process; start sets
         * it, and complete, cancel, fail, onDestroy and onUnbind reset it.
         */
        private var uploading = false

        fun isUploading(): Boolean = uploading

        /**
         * 取消上传
         */
        fun sendCancel(context: Context) {
            context.startService(Intent(context, UploadVideoService::class.java).apply {
                putExtra(CANCEL_UPLOAD_EXTRA, true)
            })
        }

        /**
         * 取消指定用户的上传
         */
        fun sendCancelForUser(context: Context, userId: String) {
            context.startService(Intent(context, UploadVideoService::class.java).apply {
                putExtra(CANCEL_UPLOAD_EXTRA, true)
                putExtra(USER_ID_EXTRA, userId)
            })
        }

        fun sendPause(context: Context){
            context.startService(Intent(context, UploadVideoService::class.java).apply {
                putExtra(PAUSE_UPLOAD_EXTRA, true)
            })
        }

        fun start(context: Context){
            context.startService(Intent(context, UploadVideoService::class.java))
        }

        fun setUploading(uploading: Boolean) {
            this.uploading = uploading
        }
    }

    override fun onBind(intent: Intent?): IBinder? { //bindService会触发
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when {
            intent != null && intent.hasExtra(CANCEL_UPLOAD_EXTRA) -> {
                scope.launch {
                    // The stored login ID takes priority, and the intent's user_id extra is used
                    // only when that ID is empty.
                    val userId =
                        (loginPreference.getString("userUid", "") ?: "").ifEmpty {
                            intent.getStringExtra(USER_ID_EXTRA).orEmpty()
                        }

                    if (userId.isNotEmpty()) {

                        setUploading(true)

                        // With a transfer in progress, only uploadClient.cancel() runs here, and
                        // any cleanup depends on the listener's callback; with none, the stored
                        // record is removed directly through cancelUpload.
                        val info = if (uploadClient.currentUpload == null) {
                            uploadDao.findById(userId)
                        } else {
                            uploadClient.cancel()
                            null
                        }
                        if (info != null) {
                            cancelUpload(info.videoPath)
                        }

                        setUploading(false)
                    }
                }
            }
            // A pause request is accepted but does nothing, and it does not start an upload.
            intent != null && intent.hasExtra(PAUSE_UPLOAD_EXTRA) -> {
            } //暂停
            else -> { //启动
                scope.launch {
                    // 上传信息都会存储在账号下 所以直接取
                    val userId = loginPreference.getString("userUid", "") ?: ""
                    if (userId.isNotEmpty()) {
                        // A start request that arrives while the flag is true is dropped, so only
                        // one upload runs per process.
                        if (!isUploading()) {
                            setUploading(true)
                            val info = uploadDao.findById(userId)

                            uploadVideo(info)
                        }
                    }
                }
            }
        }
        // The return value is the superclass's default restart mode.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        setUploading(false)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        setUploading(false)
        return super.onUnbind(intent)
    }

    /**
     * Reads token, path and vid from the stored record, and sets the callback before startUpload
     * so that no early result is missed; a nonzero return is treated as an immediate failure.
     */
    private fun uploadVideo(info: VideoUploadInfo) {
        // 初始化上传
        UploadManager.getInstance()?.listener?.onUploadStart(info.videoUri)
        val uploadParams = UploadApi.UploadParams()
        uploadParams.securityToken = info.securityToken
        uploadParams.videoPath = info.videoPath
        uploadParams.vid = info.vid

        // 监听上传回调
        uploadClient.uploadCallback = UploadListener(info)

        // 开始上传
        val ret = uploadClient.startUpload(uploadParams)
        if (ret != 0) uploadFail(info.userID)
    }

    /**
     * Unlike complete and cancel, failure keeps the stored row and only resets its status column
     * to 0 in the background.
     */
    private fun uploadFail(userId: String) {
        UploadManager.getInstance()?.listener?.onError()
        scope.launch {
            uploadDao.updateHaveCosStatus(userId, 0)
        }
        setUploading(false)
    }

    /**
     * Deletes every stored row, not only this user's, plus the local file; the listener and flag
     * are updated at once, before the background delete finishes.
     */
    private fun uploadComplete(videoPath: String) {
        scope.launch {
            uploadDao.deleteAll()
            File(videoPath).delete()
        }
        UploadManager.getInstance()?.listener?.onCompleted()
        setUploading(false)
    }

    private fun cancelUpload(videoPath: String) {
        scope.launch {
            uploadDao.deleteAll()
            File(videoPath).delete()
        }
        UploadManager.getInstance()?.listener?.onCancel()
        setUploading(false)
    }

    private inner class UploadListener(
        private val info: VideoUploadInfo,
    ) : UploadApi.Callback {
        override fun onPublishComplete(result: UploadApi.Result?) {
            result?.let {
                when (it.code) {
                    // Success is handed to a coroutine, while cancel and failure run directly on
                    // the callback's thread.
                    0 -> { //上传成功
                        scope.launch {
                            uploadComplete(info.videoPath)
                        }
                    }
                    UploadApi.CODE_CANCELLED -> { //取消上传
                        cancelUpload(info.videoPath)
                    }
                    else -> {
                        uploadFail(info.userID)
                    }
                }
            } ?: uploadFail(info.userID)
        }

        override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
            // Float division gives a percentage, for example 512 of 2048 bytes gives 0.25 × 100 =
            // 25; if totalBytes is 0, Kotlin turns NaN into 0 and Infinity into Int.MAX_VALUE.
            val progress = (uploadBytes.toFloat() / totalBytes * 100).toInt()
            UploadManager.getInstance()?.listener?.onProgress(progress, totalBytes)
            scope.launch {
                // Each progress event also stores the percentage with status 1 for this user.
                uploadDao.updateProgress(info.userID, progress, 1)
            }
        }
    }
}
