/*
 * Spaces items in a two-column layout. Each item gets 7.5dp on its inner side, which gives a 15dp
 * gutter between neighbours. Every item also gets 10dp below it and nothing above.
 */
package app.feed.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils

class TopicItemDecoration2(val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Parity of the adapter position picks the side: for example, position 4 gives 0 (gap on
        // the right) and 5 gives 1 (gap on the left). A position of -1 gives -1 and falls to the
        // else branch.
        val pos = parent.getChildAdapterPosition(view) % 2
        if (pos == 0) {
            outRect.left = 0
            outRect.top = 0
            outRect.right = ScreenUtils.dp2px(context, 7.5f)
            outRect.bottom = ScreenUtils.dp2px(context, 10f)
        } else {
            outRect.left = ScreenUtils.dp2px(context, 7.5f)
            outRect.top = 0
            outRect.right = 0
            outRect.bottom = ScreenUtils.dp2px(context, 10f)
        }
    }
}
