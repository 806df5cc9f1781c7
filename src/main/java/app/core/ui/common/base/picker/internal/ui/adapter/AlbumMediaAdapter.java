/*
 * Fills each row of the album list from the album cursor. newView inflates a row and bindView
 * reads the current row through Album.fromCursor to set its name, count and cover thumbnail.
 */
package app.core.ui.common.base.picker.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import app.core.ui.common.base.picker.internal.entity.SelectionSpec;
import app.device.ScreenUtils;
import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.selector.internal.entity.Album;

/**
 * The album list of the picker: name, number of videos and cover of each album row.
 */
public class AlbumMediaAdapter extends CursorAdapter {

    public AlbumMediaAdapter(Context context, Cursor cursor, boolean autoRequery) {
        // autoRequery is passed as is to CursorAdapter.
        super(context, cursor, autoRequery);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(AppResources.LayoutIds.album_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // Reads the row the adapter has moved the cursor to.
        Album album = Album.fromCursor(cursor);
        ((TextView) view.findViewById(AppResources.ViewIds.album_name)).setText(album.getDisplayName());
        ((TextView) view.findViewById(AppResources.ViewIds.album_media_count)).setText(String.valueOf(album.getCount()));
        // No thumbnail is requested when the album has no cover URI.
        if (album.getCoverUri() != null) {
            // 48 dp in pixels, such as 144 px at a density of 3.
            int size = ScreenUtils.INSTANCE.dp2px(context, 48f);
            SelectionSpec.getInstance().imageEngine.loadThumbnail(context, size,
                    (ImageView) view.findViewById(AppResources.ViewIds.album_cover), album.getCoverUri());
        }
    }
}
