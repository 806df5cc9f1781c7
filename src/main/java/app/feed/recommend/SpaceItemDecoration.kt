/*
 * Gives a two-column grid 7dp outer margins, a 5dp gap between columns, 5dp below each cell and no
 * top space. The side a cell sits on is taken from whether its adapter position is even or odd.
 */
package app.feed.recommend

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils

class SpaceItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed can report NO_POSITION (-1). In Kotlin -1 % 2 is -1, so it takes
        // the odd branch.
        val position = parent.getChildAdapterPosition(view)
        // Position 0 gets 7dp left and 2.5dp right, and position 1 gets 2.5dp left and 7dp right.
        // Their inner edges add up to the 5dp gap.
        if ((position % 2) == 0) {
            outRect.left = ScreenUtils.dp2px(context, 7F)
            outRect.top = 0
            outRect.right = ScreenUtils.dp2px(context, 2.5F)
            outRect.bottom = ScreenUtils.dp2px(context, 5F)
        } else {
            outRect.left = ScreenUtils.dp2px(context, 2.5F)
            outRect.top = 0
            outRect.right = ScreenUtils.dp2px(context, 7F)
            outRect.bottom = ScreenUtils.dp2px(context, 5F)
        }
    }
}
