package app.ui.base

import android.view.View
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ViewCacheFragment : HiltFragmentBase() {

    private var viewCache: HashMap<Int, View>? = null

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            // Returns null without caching before onCreateView or after the view is destroyed.
            view = (getView() ?: return null).findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    /**
     * The fragment outlives its view, so entries pointing into the destroyed hierarchy are
     * cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

}
