/*
 * Loads a URL into this ImageView through Glide, showing the optional placeholder drawable until
 * the image arrives.
 */
package app.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 使用[com.bumptech.glide.Glide]加载图片的工具类
 */

/**
 * 加载网络图片
 */
fun ImageView.glideLoad(
    url: String,
    placeholderDrawable: Drawable? = null,
) {
    Glide.with(this).load(url).placeholder(placeholderDrawable)
        .into(this)
}
