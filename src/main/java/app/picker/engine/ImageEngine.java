/*
 * Glide-backed thumbnail loader whose method subclasses may override.
 */
package app.picker.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads the thumbnails of the picker's grid and album list.
 */
public class ImageEngine {

    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // Requests a resize-by-resize square and center-crops into it: resize 200 gives a 200x200
        // crop.
        Glide.with(context).load(uri).override(resize, resize).centerCrop().into(imageView);
    }
}
