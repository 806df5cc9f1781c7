/*
 * Provides a TextView that always reports itself as focused, so marquee ellipsizing scrolls
 * without the view holding real focus.
 */
package com.calvatro.bizs.feed.ui.recommend

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 通过重写[isFocused]方法欺骗系统, 使其认为该TextView一直处于焦点状态, 从而达成跑马灯效果
 */
class MarqueeTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returning true unconditionally also means every focus-dependent check on this view treats it
     * as focused.
     */
    override fun isFocused(): Boolean = true
}
