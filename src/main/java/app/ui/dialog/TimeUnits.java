/*
 * Millisecond duration constants from one second up to 360 days, with a source-only annotation
 * type.
 */
package app.ui.dialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class TimeUnits {

    /**
     * Source retention means the annotation is dropped at compile time and is not visible at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceRetention {
    }

    public static final int ONE = 1;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    public static final int MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    public static final int MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;
    /**
     * Long is needed here: 30 days is 2,592,000,000 ms, beyond int's maximum of 2,147,483,647,
     * whereas one day, 86,400,000, fits in int.
     */
    public static final long MILLIS_PER_30_DAYS = 30L * MILLIS_PER_DAY;
    public static final long MILLIS_PER_360_DAYS = 360L * MILLIS_PER_DAY;
}
