/*
 * Uploads one video at a time with an HTTP PUT whose body streams the file and reports progress.
 * startUpload validates, then under the lock claims the single currentUpload slot and enqueues the
 * call. OkHttp's callback turns the outcome into a code and calls finish, which frees the slot
 * before telling uploadCallback. cancel only cancels the call; the resulting failure or response
 * still goes through finish, reporting CODE_CANCELLED.
 */
package app.core.feed.video.storage.upload

import android.content.Context
import app.net.retrofit.ApiConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Sends a video file to the storage target of its vid (`<base>storage/videos/<vid>.mp4`, the
 * target `vod/upload` hands out) with the upload's security token, one upload at a time.
 * Progress and the end of the upload go to [uploadCallback], on the network thread.
 */
class UploadClient(context: Context, private val customKey: String) {

    /**
     * One OkHttp client per UploadClient, shared by all its uploads.
     */
    private val client = OkHttpClient()

    /** The upload in flight, null when idle. */
    @Volatile
    var currentUpload: Call? = null
        private set

    /**
     * Read at each progress step and at the end, so replacing it mid-upload redirects the
     * remaining reports.
     */
    var uploadCallback: UploadApi.Callback? = null

    /**
     * Starts sending the file; returns 0 when it started, else an error code of [UploadApi]
     * (nothing is reported to the callback then).
     */
    fun startUpload(params: UploadApi.UploadParams): Int {
        val file = File(params.videoPath)
        // Checked before the lock: an empty vid or token, or a path that is not an existing
        // regular file, returns ERR_BAD_PARAMS and leaves currentUpload untouched.
        if (params.vid.isEmpty() || params.securityToken.isEmpty() || !file.isFile) return UploadApi.ERR_BAD_PARAMS
        // The check, the assignment and the enqueue share one lock with finish. A second caller
        // gets ERR_BUSY, and a quick failure cannot clear the slot before it is set.
        synchronized(this) {
            if (currentUpload != null) return UploadApi.ERR_BUSY
            // For vid "abc" the target is ApiConfig.BASE_URL + "storage/videos/abc.mp4", sent with
            // both headers and the file as a PUT body.
            val request = Request.Builder()
                .url(ApiConfig.BASE_URL + "storage/videos/${params.vid}.mp4")
                .header("x-security-token", params.securityToken)
                .header("x-custom-key", customKey)
                .put(ProgressBody(file))
                .build()
            val call = client.newCall(request)
            currentUpload = call
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A cancelled call reaches onFailure as an IOException; isCanceled separates
                    // it from a real network error.
                    finish(call, if (call.isCanceled()) UploadApi.CODE_CANCELLED else UploadApi.ERR_NETWORK)
                }

                override fun onResponse(call: Call, response: Response) {
                    // A 2xx answer may still carry an error code in the app's JSON envelope.
                    val code = response.use {
                        // A non-2xx status, such as 500, becomes the result code as is. A 2xx body
                        // yields its errCode, and a missing field or unparsable body counts as 0.
                        // use closes the response either way.
                        if (!it.isSuccessful) it.code
                        else runCatching { JSONObject(it.body?.string().orEmpty()).optInt("errCode", 0) }.getOrDefault(0)
                    }
                    // A cancel that lands after the response was read still reports
                    // CODE_CANCELLED.
                    finish(call, if (call.isCanceled()) UploadApi.CODE_CANCELLED else code)
                }
            })
        }
        // 0 means only that the call was enqueued; the outcome comes later through the callback.
        return 0
    }

    /** Cancels the upload in flight; its callback then gets [UploadApi.CODE_CANCELLED]. */
    fun cancel() {
        // Does nothing when idle. currentUpload stays set until finish runs for the cancelled
        // call.
        currentUpload?.cancel()
    }

    private fun finish(call: Call, code: Int) {
        synchronized(this) {
            // The identity check keeps a late finish of an older call from clearing a newer
            // upload.
            if (currentUpload === call) currentUpload = null
        }
        // Called outside the lock and after the slot is freed, so the callback may start the next
        // upload right away.
        uploadCallback?.onPublishComplete(UploadApi.Result(code))
    }

    private inner class ProgressBody(private val file: File) : RequestBody() {
        override fun contentType() = "video/mp4".toMediaType()

        /**
         * Gives the body a known length, so the request carries a Content-Length.
         */
        override fun contentLength() = file.length()

        override fun writeTo(sink: BufferedSink) {
            val total = file.length()
            var sent = 0L
            // Starts at -1 so that the first chunk always produces a report.
            var percent = -1L
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    // An empty file ends the loop at the first read, so no progress is reported
                    // and nothing is divided by its zero length.
                    if (n < 0) break
                    sink.write(buffer, 0, n)
                    sent += n
                    // One report per whole percent.
                    if (sent * 100 / total != percent) {
                        percent = sent * 100 / total
                        uploadCallback?.onPublishProgress(sent, total)
                    }
                }
            }
        }
    }
}
