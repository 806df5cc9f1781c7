/*
 * Callbacks for an upload's life: start with a cover, progress, error, cancellation and
 * completion.
 */
package app.storage

interface UploadListener {
    fun onError()
    fun onProgress(percent: Int, totalSize: Long)
    fun onUploadStart(cover: String)
    fun onCancel()
    fun onCompleted()
}
