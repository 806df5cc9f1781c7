/*
 * Builds the picker's album list on a background thread and hands it to the host on the main
 * thread. load reads every allowed video newest first, groups them by bucket into a MatrixCursor
 * whose first row is the "all" album, and delivers it through OnAlbumLoadListener. release marks
 * the object finished so a late result is closed instead of delivered, and tells OnResetListener
 * once. init must run before load. The static selection helpers are shared with
 * AlbumMediaFragment's per-album query.
 */
package app.core.ui.common.base.picker.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ui.common.base.picker.internal.entity.SelectionSpec;
import app.core.ui.common.base.picker.internal.ui.adapter.AlbumMediaCallbacks;

import com.calvatro.comp.ui.base.selector.internal.entity.Album;
import com.calvatro.comp.ui.base.selector.internal.entity.Item;

/**
 * Reads the albums of the videos the pick allows from the MediaStore (off the main thread) and
 * remembers which album is shown.
 */
public class SelectedItemCollection {
    private static final String STATE_CURRENT_SELECTION = "state_current_selection";

    /**
     * One single-thread executor shared by every instance, so album loads run one at a time in
     * submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** Told when the selection of the grid changed. */
    public interface OnSelectionChangeListener {
        void onUpdate();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private AlbumMediaCallbacks.OnAlbumLoadListener loadListener;
    private AlbumMediaCallbacks.OnResetListener resetListener;
    private int currentPosition;
    private boolean released;

    /**
     * One object must implement both listener types. Only the application context is kept, so the
     * background query does not hold the activity.
     */
    public <C extends AlbumMediaCallbacks.OnAlbumLoadListener & AlbumMediaCallbacks.OnResetListener> void init(
            FragmentActivity activity, C callbacks) {
        context = activity.getApplicationContext();
        loadListener = callbacks;
        resetListener = callbacks;
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A Bundle without the key gives 0, the "all" row.
            currentPosition = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void saveState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, currentPosition);
    }

    public void load() {
        // Read on the calling thread, so a later spec change does not affect a load already
        // queued.
        final String[] mimeTypes = SelectionSpec.getInstance().mimeTypeNames();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Cursor albums = queryAlbums(context, mimeTypes);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // After release no one takes the cursor, so it is closed here. Otherwise
                        // the listener owns it and must close it.
                        if (released) {
                            albums.close();
                        } else {
                            loadListener.onAlbumLoaded(albums);
                        }
                    }
                });
            }
        });
    }

    /**
     * Safe to call twice; onReset runs once. A query already running is not stopped, and its
     * cursor is closed on arrival.
     */
    public void release() {
        if (!released) {
            released = true;
            if (resetListener != null) {
                resetListener.onReset();
            }
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /** The selection of videos of the given MIME types, and of one bucket unless bucketId is null. */
    static String videoSelection(String[] mimeTypes, String bucketId) {
        // With types {"video/mp4","video/3gpp"} and bucket "42" this gives "_size>0 AND mime_type
        // IN (?,?) AND bucket_id=?". The size test leaves out zero-byte entries.
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.SIZE + ">0");
        if (mimeTypes.length > 0) {
            selection.append(" AND ").append(MediaStore.MediaColumns.MIME_TYPE).append(" IN (");
            for (int i = 0; i < mimeTypes.length; i++) {
                selection.append(i == 0 ? "?" : ",?");
            }
            selection.append(")");
        }
        if (bucketId != null) {
            selection.append(" AND ").append(MediaStore.Video.VideoColumns.BUCKET_ID).append("=?");
        }
        return selection.toString();
    }

    static String[] videoSelectionArgs(String[] mimeTypes, String bucketId) {
        // The arguments follow the placeholder order, the types first and then the bucket, giving
        // {"video/mp4","video/3gpp","42"} for the example above.
        String[] args = new String[mimeTypes.length + (bucketId != null ? 1 : 0)];
        System.arraycopy(mimeTypes, 0, args, 0, mimeTypes.length);
        if (bucketId != null) {
            args[mimeTypes.length] = bucketId;
        }
        return args;
    }

    /** The videos of one album (bucketId null = all), newest first. */
    public static Cursor queryVideos(Context context, String[] mimeTypes, String bucketId) {
        // May return null; both callers check for it before reading.
        return context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                        MediaStore.MediaColumns.SIZE, MediaStore.Video.VideoColumns.DURATION,
                        MediaStore.Video.VideoColumns.BUCKET_ID, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME},
                videoSelection(mimeTypes, bucketId), videoSelectionArgs(mimeTypes, bucketId),
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }

    /** One row per bucket holding videos, after the "all" row; each with its newest video as cover. */
    private static Cursor queryAlbums(Context context, String[] mimeTypes) {
        // The "_id" column is the row id a CursorAdapter needs.
        MatrixCursor albums = new MatrixCursor(new String[]{"_id", Album.COLUMN_ID, Album.COLUMN_NAME,
                Album.COLUMN_COVER, Album.COLUMN_COUNT});
        // Insertion order is kept and rows arrive newest first, so albums are listed by their
        // newest video and each album's cover is that video.
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        int total = 0;
        String allCover = null;
        Cursor videos = queryVideos(context, mimeTypes, null);
        if (videos != null) {
            try {
                while (videos.moveToNext()) {
                    Item item = Item.valueOf(videos);
                    String cover = item.contentUri.toString();
                    String bucketId = videos.getString(videos.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_ID));
                    String bucketName = videos.getString(videos.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME));
                    if (allCover == null) {
                        allCover = cover;
                    }
                    total++;
                    Object[] bucket = buckets.get(bucketId);
                    if (bucket == null) {
                        // Each value holds id, name, cover and count, with the count as a Long so
                        // it can be stored and incremented in place.
                        buckets.put(bucketId, new Object[]{bucketId, bucketName, cover, 1L});
                    } else {
                        bucket[3] = (Long) bucket[3] + 1;
                    }
                }
            } finally {
                videos.close();
            }
        }
        long row = 0;
        // The "all" row is always added. With no videos its cover is null and its count 0.
        // Example: videos A (bucket 1), B (bucket 2) and C (bucket 1) give all(3, cover A), bucket
        // 1 (2, cover A), bucket 2 (1, cover B).
        albums.addRow(new Object[]{row++, Album.ALBUM_ID_ALL, Album.ALBUM_NAME_ALL, allCover, (long) total});
        for (Object[] bucket : buckets.values()) {
            albums.addRow(new Object[]{row++, bucket[0], bucket[1], bucket[2], bucket[3]});
        }
        return albums;
    }
}
