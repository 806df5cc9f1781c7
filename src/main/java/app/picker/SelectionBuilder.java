/*
 * Fluent builder: the constructor takes a spec from SelectionSpec.getCleanInstance, and each
 * setter writes one option into it and returns this, so calls chain in any order. Only
 * maxSelectable and spanCount check their input. forResult ends the chain by launching the given
 * activity; the Intent it sends carries no extras, so every option set here travels only in that
 * spec.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.Set;

import app.core.ui.common.base.picker.internal.entity.SelectionSpec;
import app.picker.engine.ImageEngine;

/**
 * Collects the options of one pick into the shared {@link SelectionSpec} and starts the picker.
 */
public final class SelectionBuilder {
    /**
     * The host that started the picker matches this code in its onActivityResult to recognise the
     * picker's result.
     */
    public static final int REQUEST_CODE_PICK = 23;

    private final MediaSelector mediaSelector;
    private final SelectionSpec selectionSpec;

    /**
     * Package-private, so only app.picker code creates builders; the MIME set is stored as given,
     * not copied.
     */
    SelectionBuilder(MediaSelector mediaSelector, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mediaSelector = mediaSelector;
        selectionSpec = SelectionSpec.getCleanInstance();
        selectionSpec.mimeTypeSet = mimeTypes;
        selectionSpec.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionBuilder theme(int themeId) {
        selectionSpec.themeId = themeId;
        return this;
    }

    public SelectionBuilder countable(boolean countable) {
        selectionSpec.countable = countable;
        return this;
    }

    public SelectionBuilder capture(boolean enable) {
        selectionSpec.captureEnabled = enable;
        return this;
    }

    /**
     * A value below 1 throws IllegalArgumentException before the spec changes, so the old value
     * stays: maxSelectable(0) throws, maxSelectable(1) stores 1.
     */
    public SelectionBuilder maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        selectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionBuilder showSingleMediaType(boolean showSingleMediaType) {
        selectionSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    /**
     * Stored without any check; whatever int is passed reaches the spec as is.
     */
    public SelectionBuilder restrictOrientation(int orientation) {
        selectionSpec.requestedOrientation = orientation;
        return this;
    }

    public SelectionBuilder showPreview(boolean showPreview) {
        selectionSpec.showPreview = showPreview;
        return this;
    }

    /**
     * Same guard as maxSelectable: spanCount(0) throws and leaves the spec as it was, spanCount(4)
     * stores 4.
     */
    public SelectionBuilder spanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("spanCount cannot be less than 1");
        }
        selectionSpec.spanCount = spanCount;
        return this;
    }

    public SelectionBuilder imageEngine(ImageEngine imageEngine) {
        selectionSpec.imageEngine = imageEngine;
        return this;
    }

    /**
     * Starts the picker screen for a result (request code {@link #REQUEST_CODE_PICK}) from the
     * host fragment, or else the host activity; does nothing once the host is gone.
     */
    public void forResult(Class<? extends Activity> pickerActivity) {
        // A null activity ends the call before any Intent is built.
        Activity activity = mediaSelector.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, pickerActivity);
        // A non-null fragment takes precedence, so the result reaches that fragment's
        // onActivityResult instead of the activity's.
        Fragment fragment = mediaSelector.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQUEST_CODE_PICK);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE_PICK);
        }
    }
}
