/*
 * Lazily created key-value store named install that holds the first-install and privacy-agreement
 * flags under the keys below.
 */
package app.prefs.launch

import app.storage.kv.MmkvStore

class LaunchPrefs private constructor(preferenceID: String) : MmkvStore(preferenceID) {

    companion object {
        val instance: LaunchPrefs by lazy(LazyThreadSafetyMode.NONE) {
            LaunchPrefs("install")
        }

        const val FIRST_INSTALL_KEY = "is_first_install"
        const val AGREE_PRIVACY_KEY = "is_agree_privacy"
    }
}
