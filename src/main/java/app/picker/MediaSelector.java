/*
 * Entry point for a media selection request, holding the Activity, and optionally the Fragment,
 * that starts it. Instance methods start a SelectionBuilder from a set of MimeTypes; the static
 * helpers read the selection back from the result Intent. Both hosts are held weakly, so either
 * getter may return null once the host has been collected.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

public final class MediaSelector {

    /**
     * Weak references keep this selector from holding a finished Activity or Fragment in memory.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;

    private MediaSelector(Activity activity) {
        this(activity, null);
    }

    public static MediaSelector fromActivity(Activity activity) {
        return new MediaSelector(activity);
    }

    public static MediaSelector fromFragment(Fragment fragment) {
        return new MediaSelector(fragment);
    }

    public static boolean isOriginalEnabled(Intent data) {
        // A result Intent without this extra is read as false.
        return data.getBooleanExtra("extra_result_original_enable", false);
    }

    public static List<String> getSelectionPaths(Intent data) {
        // Returns null if the Intent carries no such extra.
        return data.getStringArrayListExtra("extra_result_selection_path");
    }

    public static List<Uri> getSelectedUris(Intent data) {
        return data.getParcelableArrayListExtra("extra_result_selection");
    }

    public SelectionBuilder chooseMimeTypes(Set<MimeType> mimeTypes) {
        // Defaults to exclusive selection by media type.
        return chooseMimeTypesExclusive(mimeTypes, true);
    }

    public SelectionBuilder chooseMimeTypesExclusive(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionBuilder(MediaSelector.this, mimeTypes, mediaTypeExclusive);
    }

    @Nullable
    public Activity getActivity() {
        return activityRef.get();
    }

    @Nullable
    public Fragment getFragment() {
        return fragmentRef != null ? fragmentRef.get() : null;
    }

    private MediaSelector(Fragment fragment) {
        // The Activity comes from the Fragment, which returns null when the Fragment is not
        // attached.
        this(fragment.getActivity(), fragment);
    }

    private MediaSelector(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<Activity>(activity);
        // When built from an Activity, the Fragment is null, so getFragment() returns null.
        fragmentRef = new WeakReference<Fragment>(fragment);
    }
}
