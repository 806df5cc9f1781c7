/*
 * Gives every item in the RecyclerView a 12dp left inset and a 15dp bottom gap, converted to
 * pixels through ScreenUtils.dp2px, with no top or right space.
 */
package app.feed.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils

class RecommendItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.run {
            left = ScreenUtils.dp2px(context, 12f)
            top = 0
            right = 0
            bottom = ScreenUtils.dp2px(context, 15f)
        }
    }
}
