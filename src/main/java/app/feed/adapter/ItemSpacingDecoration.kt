/*
 * Adds insets for a two-column grid: each item gets 7dp on its outer side, 2.5dp toward the other
 * column and 5dp below. Columns therefore sit 5dp apart, and a row's horizontal insets total 19dp,
 * the amount FeedVideoAdapter subtracts before halving.
 */
package app.feed.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils

class ItemSpacingDecoration(val context: Context) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // Even positions form the left column, odd ones the right column
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = ScreenUtils.dp2px(context, 7f)
            outRect.top = 0
            outRect.right = ScreenUtils.dp2px(context, 2.5f)
            outRect.bottom = ScreenUtils.dp2px(context, 5f)
        } else {
            // A view with no adapter position (-1) also lands here, since -1 % 2 is -1.
            outRect.left = ScreenUtils.dp2px(context, 2.5f)
            outRect.top = 0
            outRect.right = ScreenUtils.dp2px(context, 7f)
            outRect.bottom = ScreenUtils.dp2px(context, 5f)
        }
    }
}
