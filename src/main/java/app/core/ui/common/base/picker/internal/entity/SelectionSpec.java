/*
 * Holds the options of one pick in a single process-wide instance, created lazily through the
 * holder class. A builder calls getCleanInstance to reset every option and mark the pick enabled,
 * then fills in fields. The picker screens and adapters read the same instance through
 * getInstance, so a new clean instance changes what an open picker sees.
 */
package app.core.ui.common.base.picker.internal.entity;

import android.content.pm.ActivityInfo;

import java.util.Set;

import app.core.ui.common.base.picker.listener.OnSelectionChangedListener;
import app.picker.MimeType;
import app.picker.engine.ImageEngine;

/**
 * The options of the current pick, shared by the builder and the picker screen.
 */
public final class SelectionSpec {

    /** Told the picked videos' URIs and paths. */
    public interface ResultCallback {
        void onResult(java.util.List<android.net.Uri> uris, java.util.List<String> paths);
    }

    /**
     * Null means no MIME filter: mimeTypeNames then returns an empty array and the query takes
     * every video type.
     */
    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int requestedOrientation;
    public boolean countable;
    public int maxSelectable;
    public boolean captureEnabled;
    public CaptureStrategy captureStrategy;
    /**
     * Column count of the grid; the grid also divides the screen width by it to size thumbnails.
     */
    public int spanCount;
    public boolean showPreview;
    public ImageEngine imageEngine;
    /** Set for a pick started through the builder; the picker closes itself otherwise. */
    public boolean enabled;
    public ResultCallback resultCallback;
    public OnSelectionChangedListener onSelectionChangedListener;

    /**
     * Private, so the only instance is the holder's.
     */
    private SelectionSpec() {
        reset();
    }

    public static SelectionSpec getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Resets the shared instance in place, dropping earlier callbacks and options, then marks it
     * enabled. It must come before the builder sets options, or they would be wiped.
     */
    public static SelectionSpec getCleanInstance() {
        SelectionSpec selectionSpec = getInstance();
        selectionSpec.reset();
        selectionSpec.enabled = true;
        return selectionSpec;
    }

    private void reset() {
        mimeTypeSet = null;
        mediaTypeExclusive = true;
        showSingleMediaType = false;
        themeId = 0;
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        countable = false;
        maxSelectable = 1;
        captureEnabled = false;
        captureStrategy = null;
        spanCount = 3;
        showPreview = true;
        // A new ImageEngine on every reset, so one set for an earlier pick is not kept.
        imageEngine = new ImageEngine();
        enabled = false;
        resultCallback = null;
        onSelectionChangedListener = null;
    }

    public boolean isOrientationFixed() {
        return requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /** The MIME types of the pick as strings, for a MediaStore selection. */
    public String[] mimeTypeNames() {
        if (mimeTypeSet == null) {
            return new String[0];
        }
        String[] names = new String[mimeTypeSet.size()];
        int i = 0;
        for (MimeType type : mimeTypeSet) {
            names[i++] = type.toString();
        }
        return names;
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialisation runs it once.
     */
    private static final class InstanceHolder {
        private static final SelectionSpec INSTANCE = new SelectionSpec();
    }
}
