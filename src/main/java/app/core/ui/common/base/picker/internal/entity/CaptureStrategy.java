/*
 * Holds, immutably, whether a captured video is public and the file authority it is shared
 * through; the constructor fixes both.
 */
package app.core.ui.common.base.picker.internal.entity;

/**
 * Where a captured video is stored: public or app-private, shared through this file authority.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
