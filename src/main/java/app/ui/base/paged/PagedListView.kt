/*
 * Contract for paged screens; loadNextPage does nothing by default and getListView may return
 * null.
 */
package app.ui.base.paged

import android.view.View

/**
 * A page of a paged list: the view that shows the list, and the load of its next page.
 */
interface PagedListView {

    fun getListView(): View?

    fun loadNextPage() {}
}
