/*
 * Groups the interfaces through which the album loader and the media grid report to the picker
 * screen; the class holds nothing else.
 */
package app.core.ui.common.base.picker.internal.ui.adapter;

import android.database.Cursor;

import com.calvatro.comp.ui.base.selector.internal.entity.Album;
import com.calvatro.comp.ui.base.selector.internal.entity.Item;

/**
 * What the picker screen is told by its album loader and its media grid.
 */
public final class AlbumMediaCallbacks {

    /**
     * Private, so the class is never instantiated.
     */
    private AlbumMediaCallbacks() {
    }

    public interface OnMediaClickListener {
        /**
         * holderPosition is the grid position read at the moment of the tap.
         */
        void onMediaClick(Album album, Item item, int holderPosition);
    }

    /** The album cursor is gone; whatever shows it must let it go. */
    public interface OnResetListener {
        void onReset();
    }

    /** The albums were read: one row per album, the "all" album first. */
    public interface OnAlbumLoadListener {
        void onAlbumLoaded(Cursor cursor);
    }
}
