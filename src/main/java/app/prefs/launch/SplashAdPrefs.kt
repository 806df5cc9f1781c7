/*
 * Lazily created key-value store named splashAd, with keys for the splash ad's content and its
 * image name.
 */
package app.prefs.launch

import app.storage.kv.MmkvStore

class SplashAdPrefs private constructor(preferenceID: String) : MmkvStore(preferenceID) {

    companion object {
        val instance: SplashAdPrefs by lazy(LazyThreadSafetyMode.NONE) {
            SplashAdPrefs("splashAd")
        }

        const val AD_CONTENT_KEY = "ad_content"
        const val AD_IMAGE_NAME_KEY = "ad_iamge_name"
    }
}
