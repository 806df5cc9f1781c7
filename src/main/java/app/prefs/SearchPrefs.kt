/*
 * Single lazily created key-value store named search, with the key that search history is kept
 * under.
 */
package app.prefs

import app.storage.kv.MmkvStore

class SearchPrefs private constructor(preferenceID: String) : MmkvStore(preferenceID) {

    companion object {
        val instance: SearchPrefs by lazy(LazyThreadSafetyMode.NONE) {
            SearchPrefs("search")
        }
        const val SEARCH_HISTORY_KEY = "search_history"
    }
}
