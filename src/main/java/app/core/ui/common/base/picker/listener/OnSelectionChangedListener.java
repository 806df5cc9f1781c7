/*
 * A single callback that code changing a selection can notify with its current and maximum counts.
 */
package app.core.ui.common.base.picker.listener;

/**
 * Told the selected count and the most that may be selected whenever the selection changes.
 */
public interface OnSelectionChangedListener {
    void onSelectionChanged(int selectedCount, int maxCount);
}
