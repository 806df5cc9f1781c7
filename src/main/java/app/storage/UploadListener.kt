package app.storage

/**
 * Callbacks for an upload, held in UploadManager.listener.
 */
interface UploadListener {
    fun onStart()
    fun onProgress(progress: Int, total: Long)
    fun onCoverReady(cover: String)
    fun onCancel()
    fun onFailure()
}
