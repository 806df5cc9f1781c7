/*
 * Nine video constants, each returning its MIME string from toString, while name still gives the
 * constant's name; ofVideo collects them all.
 */
package app.picker;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The media types a pick may be limited to, by their MIME type.
 */
public enum MimeType {
    MPEG("video/mpeg"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime"),
    THREEGPP("video/3gpp"),
    THREEGPP2("video/3gpp2"),
    MKV("video/x-matroska"),
    WEBM("video/webm"),
    TS("video/mp2ts"),
    AVI("video/avi");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofVideo() {
        // allOf picks up every constant, so a new one added here joins this set too; the wrapper
        // throws UnsupportedOperationException on any change.
        return Collections.unmodifiableSet(EnumSet.allOf(MimeType.class));
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
