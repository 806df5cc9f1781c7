package com.calvatro.libs.utils.barlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Plain view that takes the status bar's place; its helpers give it the bar's height and colour.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
