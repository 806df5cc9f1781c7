/*
 * A ScrollView whose height can be capped by a maxHeight style attribute read once when it is
 * built. When the cap is positive, measuring replaces the parent's height constraint with an
 * AT_MOST limit of that size. When it is not, measuring is left as usual.
 */
package com.calvatro.bizs.feed.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ScrollView
import app.feed.inject.AppResources

class MaxHeightScrollView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ScrollView(context, attrs, defStyleAttr) {
    private var maxHeight = 0

    init {
        if (context != null) {
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, AppResources.Styleables.MyScrollView)
            // Stays 0 when the attribute is not set, which turns off the cap.
            maxHeight = typedArray.getLayoutDimension(
                AppResources.Styleables.MyScrollView_maxHeight,
                maxHeight
            )
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxValue = maxHeight
        // With maxHeight 400, content 1000 tall measures to 400 and content 200 tall stays at 200;
        // the parent's own height spec is ignored.
        if (maxValue > 0) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(maxValue, MeasureSpec.AT_MOST)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
