/*
 * Fragment base that runs a fixed sequence of overridable setup hooks on the first resume of each
 * view, caches view lookups by id, and detects login changes stored in LoginPreference.
 * onDestroyView clears the cache and resets the initialized flag, so a recreated view repeats the
 * setup on its next resume. Subclasses override only the empty hooks they need.
 */
package app.ui.base

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import storage.prefs.LoginPreference

@AndroidEntryPoint
abstract class ViewCacheFragment : HiltFragmentBase() {

    private var viewCache: HashMap<Int, View>? = null

    private var initialized = false

    /**
     * Null until isLoginChanged first runs, which separates "not recorded yet" from a recorded
     * false.
     */
    private var knownLoginState: Boolean? = null

    private var knownUserUid: String? = null

    /**
     * The first resume of each view runs the page's one-time setup hooks.
     */
    override fun onResume() {
        super.onResume()
        if (!initialized) {
            initialized = true
            initTabs()
            observeViewModel()
            observeData()
            initData()
            loadData()
            refreshData()
            lazyInit()
        }
    }

    open fun lazyInit() {}

    open fun initTabs() {}

    open fun observeViewModel() {}

    open fun observeData() {}

    open fun initData() {}

    open fun loadData() {}

    open fun refreshData() {}

    /**
     * True when the stored login state or signed-in user differs from the one seen at the
     * previous call (the first call only records them).
     */
    fun isLoginChanged(): Boolean {
        val loginState = LoginPreference.instance.getBoolean(LoginPreference.KEY_LOGIN_STATE, false)
        val userUid = LoginPreference.instance.getString(LoginPreference.KEY_USER_UID)
        // The first call returns false because nothing is recorded yet. If the stored state later
        // goes from true to false, or the uid changes, one call returns true and later calls
        // return false until the stored values change again.
        val changed = knownLoginState != null && (knownLoginState != loginState || knownUserUid != userUid)
        knownLoginState = loginState
        knownUserUid = userUid
        return changed
    }

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            // Returns null when the fragment has no view, without adding a cache entry.
            view = (getView() ?: return null).findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
        initialized = false
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

}
