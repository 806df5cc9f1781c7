/*
 * Keeps the selected content URIs in one list, which saveState writes into a Bundle and
 * restoreState puts back after the screen is recreated; the selection limit comes from the shared
 * SelectionSpec.
 */
package app.core.ui.common.base.picker.internal.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import app.core.ui.common.base.picker.internal.entity.SelectionSpec;

/**
 * The videos selected in the picker (by content URI), kept across a recreation of the screen.
 */
public class MediaSelectionHelper {
    private static final String STATE_SELECTION = "state_selection";

    private final Context context;
    private ArrayList<Uri> selected = new ArrayList<>();

    public MediaSelectionHelper(Context context) {
        this.context = context;
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // A bundle without this key leaves the current list in place (empty on a fresh helper)
        // instead of replacing it with null.
        ArrayList<Uri> saved = savedInstanceState.getParcelableArrayList(STATE_SELECTION);
        if (saved != null) {
            selected = saved;
        }
    }

    public void saveState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, selected);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public int getMaxCount() {
        return SelectionSpec.getInstance().maxSelectable;
    }
}
