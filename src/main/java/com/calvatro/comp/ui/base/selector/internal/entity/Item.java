/*
 * An immutable record of one video, built from a MediaStore cursor row by valueOf. The constructor
 * derives contentUri from the id, so every item points into the external video collection.
 */
package com.calvatro.comp.ui.base.selector.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * One video of an album, read from a MediaStore row; contentUri is the video's content URI.
 */
public class Item {
    public final long id;
    public final String mimeType;
    public final Uri contentUri;
    public final long size;
    public final long duration;

    public Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        // For example, id 42 gives the external video content URI with /42 appended.
        this.contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        this.size = size;
        this.duration = duration;
    }

    /**
     * Reads the current row, which must have the _ID, MIME_TYPE, SIZE and DURATION columns;
     * otherwise getColumnIndexOrThrow throws.
     */
    public static Item valueOf(Cursor cursor) {
        return new Item(
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION)));
    }

    public long getItemId() {
        // Same value as the id field.
        return id;
    }
}
