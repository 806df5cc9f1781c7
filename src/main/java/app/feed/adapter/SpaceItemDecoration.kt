/*
 * Sets the spacing around each RecyclerView child by its adapter position, so that odd and even
 * positions get mirrored horizontal gaps. Odd positions get 7 dp on the left and 2.5 dp on the
 * right, and even positions swap the two. Position 0, and any position that isn't above 0, takes
 * the odd-side layout. Every item gets 5 dp below it and no gap above it.
 */
package app.feed.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils

class SpaceItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        // The pixel values are computed again on each call, not cached.
        val mSpaceLeft = ScreenUtils.dp2px(context, 7f)
        val mSpaceRight = ScreenUtils.dp2px(context, 2.5f)
        val mSparseVertical = ScreenUtils.dp2px(context, 5f)
        val defaultVertical = 0
        // Gives -1 (RecyclerView.NO_POSITION) for a view without a position, which falls to the
        // else branch below.
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            // Example: position 3 is odd, so left = 7 dp and right = 2.5 dp, while position 4 gets
            // left = 2.5 dp and right = 7 dp.
            if (position % 2 == 1) {
                outRect.left = mSpaceLeft
                outRect.right = mSpaceRight
                outRect.top = defaultVertical
                outRect.bottom = mSparseVertical
            } else {
                outRect.left = mSpaceRight
                outRect.right = mSpaceLeft
                outRect.top = defaultVertical
                outRect.bottom = mSparseVertical
            }
        } else {
            outRect.left = mSpaceLeft
            outRect.right = mSpaceRight
            outRect.top = defaultVertical
            outRect.bottom = mSparseVertical
        }
    }

}
