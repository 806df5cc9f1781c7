/*
 * Adds spacing around the items of a two-column list, picking the column from whether the adapter
 * position is even or odd.
 */
package app.user.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils

class TwoColumnSpacingDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION is -1, and -1 % 2 is -1 in Kotlin, so such a view gets the second-column
        // insets.
        val itemPosition = parent.getChildAdapterPosition(view)

        // 计算每列的索引
        val column = itemPosition % 2

        // Outer edges get 7 dp and each inner side 2.5 dp, giving a 5 dp gap between columns,
        // equal to the bottom spacing.
        if (column == 0) { // 第一列
            outRect.left = ScreenUtils.dp2px(context, 7.0f)
            outRect.right = ScreenUtils.dp2px(context, 2.5f)
        } else { // 第二列
            outRect.left = ScreenUtils.dp2px(context, 2.5f)
            outRect.right = ScreenUtils.dp2px(context, 7.0f)
        }

        // 设置底部间距
        outRect.top = 0
        outRect.bottom = ScreenUtils.dp2px(context, 5.0f)
    }
}
