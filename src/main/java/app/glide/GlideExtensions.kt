package app.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import f.g.a.b_2

/**
 * 使用[f.g.a.b_2]加载图片的工具类
 */

/**
 * 加载网络图片
 */
fun ImageView.glideLoad(
    url: String,
    placeholderDrawable: Drawable? = null,
) {
    // The url is not checked here, and a null placeholderDrawable is passed through as given.
    b_2.E(this).t(url).E0(placeholderDrawable)
        .p1(this)
}
