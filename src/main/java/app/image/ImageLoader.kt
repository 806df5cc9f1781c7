/*
 * Wraps Glide: every call builds one request with Glide.with(context).load(source) and loads it
 * into the ImageView. Sized calls add override(width, height), and the round and avatar variants
 * also apply circleCrop. Most public names are aliases: loadImage, loadUrl, loadResource and
 * loadDrawable reach load. The round, round-res and avatar names reach loadRound, and the
 * top-level loadUri also reaches load.
 */
package app.image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import android.graphics.drawable.Drawable
import java.io.File

/**
 * 图片加载: every call loads its source (a url, Uri, File or drawable id) into the view, sized to
 * the given pixels when they are given.
 */
object ImageLoader {

    /**
     * source goes to Glide as it is, so a String url, Uri, File or Int drawable id all use this
     * one path.
     */
    fun load(context: Context, width: Int, height: Int, view: ImageView, source: Any?) {
        request(context, source).override(width, height).into(view)
    }

    fun loadImage(context: Context, width: Int, height: Int, view: ImageView, url: String?) =
        load(context, width, height, view, url)

    /**
     * No override here, so Glide sizes the image from the view's own dimensions.
     */
    fun loadImage(context: Context, view: ImageView, url: String?) {
        request(context, url).into(view)
    }

    fun loadUrl(context: Context, width: Int, height: Int, view: ImageView, url: String?) =
        load(context, width, height, view, url)

    fun loadResource(context: Context, width: Int, height: Int, view: ImageView, @DrawableRes res: Int) =
        load(context, width, height, view, res)

    fun loadDrawable(context: Context, width: Int, height: Int, view: ImageView, @DrawableRes res: Int) =
        load(context, width, height, view, res)

    fun loadRoundImage(context: Context, width: Int, height: Int, view: ImageView, url: String?) =
        loadRound(context, width, height, view, url)

    fun loadRoundImageRes(context: Context, width: Int, height: Int, view: ImageView, @DrawableRes res: Int) =
        loadRound(context, width, height, view, res)

    fun loadRoundUrl(context: Context, width: Int, height: Int, view: ImageView, url: String?) =
        loadRound(context, width, height, view, url)

    fun loadRoundRes(context: Context, width: Int, height: Int, view: ImageView, @DrawableRes res: Int) =
        loadRound(context, width, height, view, res)

    fun loadAvatar(context: Context, width: Int, height: Int, view: ImageView, url: String?) =
        loadRound(context, width, height, view, url)

    fun loadAvatarResource(context: Context, width: Int, height: Int, view: ImageView, @DrawableRes res: Int) =
        loadRound(context, width, height, view, res)

    /**
     * Also unsized: it loads a local file at the view's size.
     */
    fun display(context: Context, view: ImageView, file: File) {
        request(context, file).into(view)
    }

    /**
     * The image is first sized to width by height, then circleCrop cuts it to a circle.
     */
    private fun loadRound(context: Context, width: Int, height: Int, view: ImageView, source: Any?) {
        request(context, source).override(width, height).circleCrop().into(view)
    }

    /**
     * Glide.with(context) ties the request to the lifecycle of that context, so the load is
     * cleared when its host is destroyed.
     */
    private fun request(context: Context, source: Any?): RequestBuilder<Drawable> =
        Glide.with(context).load(source)
}

/**
 * Top-level function outside the object, callable without the ImageLoader prefix; it is the sized
 * load for a Uri.
 */
fun loadUri(context: Context, width: Int, height: Int, view: ImageView, uri: android.net.Uri) =
    ImageLoader.load(context, width, height, view, uri)
