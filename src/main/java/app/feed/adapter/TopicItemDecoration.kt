/*
 * Adds a 10dp gap, converted to pixels by ScreenUtils.dp2px, to the right of every item and no
 * space on the other three sides.
 */
package app.feed.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils

class TopicItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.run {
            left = 0
            top = 0
            right = ScreenUtils.dp2px(context, 10f)
            bottom = 0
        }
    }
}
