/*
 * Turns a Uri for captured media into a CaptureResult holding a filesystem path. A file Uri gives
 * its own path. Any other Uri is queried through the ContentResolver for the MediaStore data
 * column, and the cursor is closed before returning.
 */
package app.core.ui.common.base.picker.internal.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.core.ui.common.base.picker.internal.model.CaptureResult;

/**
 * Finds the file path of a video's URI: the MediaStore's data column for a content URI, the path
 * itself for a file URI.
 */
public final class CaptureResultResolver {

    private CaptureResultResolver() {
    }

    public static CaptureResult resolve(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new CaptureResult(uri.getPath());
        }
        // On the query branch, a missing cursor, an empty result or a null column value leaves
        // this empty rather than null.
        String path = "";
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    if (data != null) {
                        path = data;
                    }
                }
            } finally {
                // Closed in finally so that an exception from getColumnIndexOrThrow, thrown when
                // the column is absent, still releases the cursor.
                cursor.close();
            }
        }
        return new CaptureResult(path);
    }
}
