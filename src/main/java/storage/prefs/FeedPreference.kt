/*
 * Exposes one shared MmkvStore with ID "feed_video", created on first use, plus the key for feed
 * video data.
 */
package storage.prefs

import app.storage.kv.MmkvStore

/**
 * feed流视频相关的存储
 */
class FeedPreference private constructor(preferenceID: String) : MmkvStore(preferenceID) {

    companion object {

        /**
         * LazyThreadSafetyMode.NONE skips locking, so first access should come from one thread.
         */
        private val lazyInstance: Lazy<FeedPreference> =
            lazy(
                LazyThreadSafetyMode.NONE
            ) { FeedPreference(
                "feed_video"
            ) }

        val instance: FeedPreference
            get() = lazyInstance.value

        // feed流视频
        const val KEY_FEED_VIDEO = "feed_video"

    }

}
