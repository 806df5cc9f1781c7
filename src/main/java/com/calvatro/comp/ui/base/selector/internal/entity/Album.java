/*
 * A value object for one picker album. It is built from an album cursor row by fromCursor or from
 * a Parcel by CREATOR, and writeToParcel writes it in that same field order. Only count can
 * change, through addCaptureCount; id, name and cover are fixed at construction.
 */
package com.calvatro.comp.ui.base.selector.internal.entity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One album of the picker: a media bucket, or every video ("all", id {@link #ALBUM_ID_ALL}).
 * Read from a row of the album cursor (columns {@link #COLUMN_ID}, {@link #COLUMN_NAME},
 * {@link #COLUMN_COVER}, {@link #COLUMN_COUNT}).
 */
public class Album implements Parcelable {
    /**
     * Minus one as a string, the id that isAll compares against.
     */
    public static final String ALBUM_ID_ALL = String.valueOf(-1);
    /**
     * Display name given to the album whose id is ALBUM_ID_ALL.
     */
    public static final String ALBUM_NAME_ALL = "全部视频";

    /**
     * Column names that fromCursor reads; getColumnIndexOrThrow throws IllegalArgumentException
     * when one is missing.
     */
    public static final String COLUMN_ID = "bucket_id";
    public static final String COLUMN_NAME = "bucket_display_name";
    public static final String COLUMN_COVER = "cover_uri";
    public static final String COLUMN_COUNT = "count";

    private final String id;
    private final String displayName;
    private final Uri coverUri;
    /**
     * Not final, because addCaptureCount raises it.
     */
    private long count;

    public Album(String id, String displayName, Uri coverUri, long count) {
        this.id = id;
        this.displayName = displayName;
        this.coverUri = coverUri;
        this.count = count;
    }

    /**
     * Reads the cursor's current row, so the cursor must already sit on a row. A null cover string
     * gives a null Uri instead of being parsed.
     */
    public static Album fromCursor(Cursor cursor) {
        String cover = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_COVER));
        return new Album(
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                cover == null ? null : Uri.parse(cover),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getCoverUri() {
        return coverUri;
    }

    public long getCount() {
        return count;
    }

    public boolean isAll() {
        // Compares the id string; a null id is never "all".
        return ALBUM_ID_ALL.equals(id);
    }

    public boolean isEmpty() {
        // After addCaptureCount, an album with 0 videos has count 1 and no longer counts as empty.
        return count == 0;
    }

    /** The capture cell counts as one more entry of the "all" album. */
    public void addCaptureCount() {
        count++;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, name, cover, count) must match the reads in createFromParcel.
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeParcelable(coverUri, 0);
        dest.writeLong(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            // Java evaluates the arguments left to right, so the reads follow the write order.
            return new Album(source.readString(), source.readString(),
                    source.readParcelable(Uri.class.getClassLoader()), source.readLong());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
