/*
 * Key-value store named ad_content that holds a paused ad image's URL and data.
 */
package app.prefs

import app.storage.kv.MmkvStore

class AdContentPrefs private constructor(preferenceID: String) : MmkvStore(preferenceID) {

    companion object {
        /**
         * This lazy has no locking, so the first access must not race across threads.
         */
        val instance: AdContentPrefs by lazy(LazyThreadSafetyMode.NONE) {
            AdContentPrefs("ad_content")
        }
        const val PAUSE_URL_KEY = "ad_image_pause_url"
        const val PAUSE_DATA_KEY = "ad_image_pause_data"
    }
}
