/*
 * Relays swipe events from the rows to one listener: swipeStarted and swiped pass their arguments
 * straight to the OnSwipeListener given at construction, which is called without a null check. The
 * helper keeps no state of its own.
 */
package app.travelguide.feature.guide.ui.journey.drag;

import com.calvatro.bizs.travelguide.ui.journey.dragListview.ListSwipeItem;

/**
 * Tells the swipe listener of a DragListView when a row starts being swiped and when it has been
 * swiped off to one side.
 */
public class ListSwipeHelper {

    public interface OnSwipeListener {
        void onItemSwipeStarted(ListSwipeItem item);

        void onItemSwiped(ListSwipeItem item, ListSwipeItem.SwipeDirection swipedDirection);
    }

    private final OnSwipeListener listener;

    public ListSwipeHelper(OnSwipeListener listener) {
        this.listener = listener;
    }

    public void swipeStarted(ListSwipeItem item) {
        listener.onItemSwipeStarted(item);
    }

    public void swiped(ListSwipeItem item, ListSwipeItem.SwipeDirection direction) {
        listener.onItemSwiped(item, direction);
    }
}
