/*
 * Spaces the cells of a two-column grid by item position. Every item gets a 5dp top gap, and the
 * 5dp between the columns is split as 2.5dp on each cell's inner side.
 */
package app.feed.ui.rank

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils

class FeedItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        /*偶数项为:0 2 4 6 .. Item
     */
        val position = parent.getChildAdapterPosition(view)
        // Even positions (0, 2, 4...) take their gap on the right and odd ones on the left. This
        // matches the columns only with two spans and one span per item.
        if (position % 2 == 0) {
            outRect.left = 0
            outRect.top = ScreenUtils.dp2px(view.context, 5f)
            outRect.right = ScreenUtils.dp2px(view.context,  2.5f)
            outRect.bottom = 0
        } else {
            outRect.left = ScreenUtils.dp2px(view.context,  2.5f)
            outRect.top = ScreenUtils.dp2px(view.context, 5f)
            outRect.right = 0
            outRect.bottom = 0
        }
    }
}
