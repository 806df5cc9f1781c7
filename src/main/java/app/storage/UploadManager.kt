/*
 * Process-wide holder of a single UploadListener. It is created lazily through a double-checked,
 * volatile singleton, so concurrent first calls share one instance.
 */
package app.storage

class UploadManager private constructor() {
    var listener: UploadListener? = null

    companion object {
        @Volatile
        private var instance: UploadManager? = null

        fun getInstance(): UploadManager {
            if (instance == null) {
                synchronized(UploadManager::class) {
                    if (instance == null) {
                        instance = UploadManager()
                    }
                }
            }
            return instance!!
        }
    }
}
