/*
 * Exposes the AppCompat actionBarSize attribute id under a local nested attr class.
 */
package app.device;

/**
 * Theme attributes the status bar helpers resolve.
 */
public final class UtilsAttrs {

    public static final class attr {
        public static final int actionBarSize = androidx.appcompat.R.attr.actionBarSize;
    }
}
