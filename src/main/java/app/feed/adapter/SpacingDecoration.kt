/*
 * Spaces the cards of a two-column grid, with wider margins at the screen edges than between the
 * columns and 5 dp below every card.
 */
package app.feed.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils

class SpacingDecoration(context: Context): RecyclerView.ItemDecoration() {
    val context = context

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {

        // A view with no adapter position gives -1, and -1 % 2 is -1 in Kotlin, so that view gets
        // the right-column insets.
        val position = parent.getChildAdapterPosition(view)

        // Two columns: even positions are the left column, odd ones the right
         if (position % 2 == 0) {
            // The left card gets 7 dp outside and 2.5 dp inside, and the right card the mirror, so
            // the columns sit 5 dp apart and the insets add up to 19 dp, the width the card
            // adapters subtract.
            outRect.left = ScreenUtils.dp2px(context, 7f)
            outRect.top = 0
            outRect.right = ScreenUtils.dp2px(context, 2.5f)
            outRect. bottom = ScreenUtils.dp2px(context, 5f)
        } else {
            outRect.left = ScreenUtils.dp2px(context, 2.5f)
            outRect.top = 0
            outRect.right = ScreenUtils.dp2px(context, 7f)
            outRect. bottom = ScreenUtils.dp2px(context, 5f)
        }

    }
}
