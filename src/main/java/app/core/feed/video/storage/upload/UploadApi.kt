/*
 * Declares what a video upload takes, the result and progress callback it reports through, and the
 * codes it uses.
 */
package app.core.feed.video.storage.upload

/**
 * What an upload takes and what it reports back to its callback.
 */
object UploadApi {

    /**
     * All three start empty, and UploadClient refuses to start while vid or securityToken is
     * empty.
     */
    class UploadParams {
        var securityToken: String = ""
        var videoPath: String = ""
        var vid: String = ""
    }

    /**
     * code 0 = the file is stored, CODE_CANCELLED = cancelled, anything else = failed.
     */
    class Result(val code: Int)

    interface Callback {
        fun onPublishProgress(uploadBytes: Long, totalBytes: Long)
        fun onPublishComplete(result: Result?)
    }

    const val CODE_CANCELLED = 1017
    /**
     * ERR_BAD_PARAMS and ERR_BUSY come back from UploadClient.startUpload, while ERR_NETWORK
     * arrives inside a Result.
     */
    const val ERR_BAD_PARAMS = -1
    const val ERR_BUSY = -2
    const val ERR_NETWORK = -3
}
