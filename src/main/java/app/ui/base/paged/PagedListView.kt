package app.ui.base.paged

import android.view.View

/**
 * A page that shows a paged list: the list view, its content view and the next-page load.
 */
interface PagedListView {

    fun getListView(): View? = null

    fun getContentView(): View? = getListView()

    fun loadNextPage() {}
}
