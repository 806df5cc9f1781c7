/*
 * Activity base that memoizes findViewById results by id in a lazily created map. clearViewCache
 * empties the map, so later lookups search the view tree again.
 */
package app.ui.base

import android.view.View
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ViewCacheActivity : HiltActivityBase() {

    private var viewCache: HashMap<Int, View>? = null

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

}
