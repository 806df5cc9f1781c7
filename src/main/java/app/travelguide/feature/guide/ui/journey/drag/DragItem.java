/*
 * Keeps the floating copy of a row that follows the finger. The view is inflated without a parent
 * and starts hidden; startDrag lets a subclass's copyItemView fill it from the row, shows it and
 * puts it at the row's left and top, and endDrag hides it again.
 */
package app.travelguide.feature.guide.ui.journey.drag;

import android.content.Context;
import android.view.View;

/**
 * The view that follows the finger while a row of a DragListView is dragged. It is inflated from
 * the given layout; copyItemView fills it from the dragged row when the drag starts.
 */
public class DragItem {
    private final View dragView;

    public DragItem(Context context, int layoutId) {
        dragView = View.inflate(context, layoutId, null);
        dragView.setVisibility(View.GONE);
    }

    /**
     * Copies what the dragged row shows onto the drag view. Subclasses fill in their fields.
     */
    public void copyItemView(View clickedView, View dragView) {
    }

    public View getDragItemView() {
        return dragView;
    }

    public void startDrag(View clickedView) {
        copyItemView(clickedView, dragView);
        dragView.setVisibility(View.VISIBLE);
        setPosition(clickedView.getLeft(), clickedView.getTop());
    }

    /**
     * Moves by translation, so x and y count from where the parent laid the view out, not from the
     * screen.
     */
    public void setPosition(float x, float y) {
        dragView.setTranslationX(x);
        dragView.setTranslationY(y);
    }

    public void endDrag() {
        dragView.setVisibility(View.GONE);
    }
}
