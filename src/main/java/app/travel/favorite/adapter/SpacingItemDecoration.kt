/*
 * Adds spacing for items laid out two per row. The side insets are mirrored, so the outer edges
 * get 7 dp and the inner gap totals 5 dp.
 */
package app.travel.favorite.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils

/**
 * 间距
 */
class SpacingItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // Even adapter positions get the left-column insets. A view with no adapter position gives
        // -1, whose remainder is -1, so it takes the right-column insets.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = ScreenUtils.dp2px(context, 7f)
            outRect.top = 0
            outRect.right = ScreenUtils.dp2px(context, 2.5f)
            outRect.bottom = ScreenUtils.dp2px(context, 5f)
        } else {
            outRect.left = ScreenUtils.dp2px(context, 2.5f)
            outRect.top = 0
            outRect.right = ScreenUtils.dp2px(context, 7f)
            outRect.bottom = ScreenUtils.dp2px(context, 5f)
        }
    }

}
