/*
 * Runs the pick, crop and compress chain for one activity. openCamera or openAlbum starts a system
 * screen, and the activity must pass its results to onActivityResult. That method turns each
 * result into a file in the cache photo folder and calls picked, which either delivers the file or
 * starts the crop screen, whose result is delivered in turn. deliver may re-encode the picture
 * with the static settings before one path reaches the callback. The files of the pending request
 * live in instance fields, so only the latest one is used.
 */
package com.base.module.user.feature.photo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * 拍照/相册选图工具: the system camera or gallery picks the picture, the system crop screen
 * crops it when cropping is on, and the result is scaled and compressed into the app's cache
 * before its path reaches the callback.
 */
public class TakePhotoUtil {

    /**
     * Static settings shared by every helper; they are read when a result arrives, not when the
     * request starts.
     */
    public static boolean isCropEnabled = true;
    public static boolean isCompressEnabled = false;
    public static int compressQuality = 100;
    /**
     * 0 keeps the screen's size as the limit.
     */
    public static int maxWidth = 0;
    public static int maxHeight = 0;
    public static Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private static final int REQUEST_CAMERA = 5101;
    private static final int REQUEST_ALBUM = 5102;
    private static final int REQUEST_CROP = 5103;

    /**
     * Holds the last helper; the weak reference lets its activity be collected even while this
     * field stays.
     */
    private static TakePhotoUtil instance;

    private final WeakReference<Activity> activityRef;
    private Callback callback;
    private File cameraFile;
    private File cropFile;

    private TakePhotoUtil(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * One helper per activity: another activity gets a new one, with no callback yet.
     */
    public static TakePhotoUtil getInstance(Activity activity) {
        // A collected activity reads as null, which differs from any live activity passed in, so a
        // new helper replaces it; the same activity keeps its callback and pending files.
        if (instance == null || instance.activityRef.get() != activity) {
            instance = new TakePhotoUtil(activity);
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void openCamera() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // The camera writes into this file through the FileProvider uri; the grant flags let it
        // write there.
        cameraFile = newFile(activity, "camera_", ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, REQUEST_CAMERA);
    }

    public void openAlbum() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(activity, intent, REQUEST_ALBUM);
    }

    /**
     * The activity hands every result here; only this helper's requests are handled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = activityRef.get();
        // Cancelled or failed results end here with no callback at all.
        if (activity == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQUEST_CAMERA && cameraFile != null) {
                picked(activity, cameraFile);
            } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
                // The picked content uri is copied into a cache file so that crop and compress get
                // a real path and a FileProvider uri.
                File copy = newFile(activity, "album_", ".jpg");
                InputStream in = activity.getContentResolver().openInputStream(data.getData());
                if (in == null) {
                    throw new IOException("cannot read " + data.getData());
                }
                try (InputStream input = in; OutputStream out = new FileOutputStream(copy)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = input.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                picked(activity, copy);
            } else if (requestCode == REQUEST_CROP && cropFile != null) {
                deliver(activity, cropFile);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private void picked(Activity activity, File file) throws IOException {
        if (!isCropEnabled) {
            deliver(activity, file);
            return;
        }
        cropFile = newFile(activity, "crop_", ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriOf(activity, file), "image/*");
        intent.putExtra("crop", "true");
        // The crop is 1:1; outputX and outputY fix its size only when both limits are positive.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        if (maxWidth > 0 && maxHeight > 0) {
            intent.putExtra("outputX", maxWidth);
            intent.putExtra("outputY", maxHeight);
        }
        // The crop screen writes into cropFile rather than returning a bitmap in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(activity, cropFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(activity, intent, REQUEST_CROP);
    }

    private void deliver(Activity activity, File file) throws IOException {
        String path = file.getPath();
        if (isCompressEnabled) {
            Bitmap bitmap = getBitmap(activity, path);
            if (bitmap == null) {
                throw new IOException("not a picture: " + path);
            }
            // The suffix follows the format: PNG gives .png, JPEG .jpg, any other format .webp.
            String suffix = compressFormat == Bitmap.CompressFormat.PNG ? ".png" : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
            File out = newFile(activity, "compress_", suffix);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(compressFormat, compressQuality, os);
            }
            path = out.getPath();
        }
        if (callback != null) {
            callback.onSuccess(new String[]{path});
        }
    }

    /**
     * Decodes the picture no larger than maxWidth x maxHeight (the screen when those are 0).
     */
    public static Bitmap getBitmap(Context context, String path) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = maxWidth > 0 ? maxWidth : metrics.widthPixels;
        int height = maxHeight > 0 ? maxHeight : metrics.heightPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size. For a file that is no picture outWidth is -1, the loop never runs,
        // decoding returns null and deliver raises an IOException.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while halving again would still reach either limit. A 4000x3000
        // picture on a 1080x2340 screen stops at sample 2, because 1000 and 750 are under the
        // limits; the roughly 2000x1500 result is then scaled by min(0.54, 1.56) to 1080x810.
        while (options.outWidth / (sample * 2) >= width || options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || (bitmap.getWidth() <= width && bitmap.getHeight() <= height)) {
            return bitmap;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Math.max keeps each side at least one pixel after rounding.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    private static File newFile(Context context, String prefix, String suffix) {
        // The external cache when there is one, else the internal cache; each name is the prefix,
        // the current milliseconds and the suffix.
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "photo");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + suffix);
    }

    private static Uri uriOf(Context context, File file) {
        // The manifest must declare a FileProvider under packageName.fileprovider whose paths
        // cover the cache photo folder; getUriForFile throws IllegalArgumentException otherwise.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public interface Callback {
        void onSuccess(String[] selectImagePaths);

        void onError(Exception e);
    }
}
