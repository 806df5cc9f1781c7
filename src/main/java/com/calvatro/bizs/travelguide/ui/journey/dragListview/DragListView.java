/*
 * Wraps a RecyclerView in a frame and drives drags and swipes through one ItemTouchHelper
 * callback. The adapter's drag-start callback starts each drag. During the drag, onMove reorders
 * the adapter step by step and onChildDraw moves the optional drag item over the hidden row.
 * clearView then restores the row and reports the whole move once. dragStartPosition and
 * draggedView carry a drag from onSelectedChanged to clearView, so only one drag is followed at a
 * time. Swipes need both a swipe listener and a ListSwipeItem row.
 */
package com.calvatro.bizs.travelguide.ui.journey.dragListview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.travel.biz.guide.ui.journey.drag.DragItemAdapter;
import app.travelguide.feature.guide.ui.journey.drag.DragItem;
import app.travelguide.feature.guide.ui.journey.drag.ListSwipeHelper;

/**
 * A list whose rows can be reordered by dragging them from their grab handle and, with a swipe
 * listener, swiped off to the left or right. While a row is dragged, the custom drag item (when
 * set) follows the finger in place of the row.
 */
public class DragListView extends FrameLayout {

    /**
     * Told of a drag's start, of each drawn frame while it moves, and, once it ends, of the whole
     * move as start and end adapter positions.
     */
    public interface DragListListener {
        void onItemDragStarted(int position);

        void onItemDragging(int itemPosition, float x, float y);

        void onItemMoved(int fromPosition, int toPosition);
    }

    private final DragItemRecyclerView recyclerView;
    private final ItemTouchHelper touchHelper;
    private DragItemAdapter adapter;
    private DragItem dragItem;
    private DragListListener dragListListener;
    private ListSwipeHelper swipeHelper;
    private boolean canDragHorizontally = true;
    private boolean canDragVertically = true;
    /**
     * Adapter position where the current drag began; NO_POSITION between drags.
     */
    private int dragStartPosition = RecyclerView.NO_POSITION;
    /**
     * Row view of the drag in progress, null otherwise; clearView uses it to tell the end of a
     * drag from the end of a swipe.
     */
    private View draggedView;

    public DragListView(Context context) {
        this(context, null);
    }

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new DragItemRecyclerView(context);
        // Added first, so a drag item view added later is drawn above the list.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchHelper = new ItemTouchHelper(new TouchCallback());
        touchHelper.attachToRecyclerView(recyclerView);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(DragItemAdapter adapter, boolean hasFixedItemSize) {
        this.adapter = adapter;
        recyclerView.setHasFixedSize(hasFixedItemSize);
        // The adapter's holders start drags through this callback, the only way a drag begins
        // since long press is turned off.
        adapter.setDragStartCallback(new DragItemAdapter.DragStartCallback() {
            @Override
            public void startDrag(DragItemAdapter.DragViewHolder holder) {
                touchHelper.startDrag(holder);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public DragItemAdapter getAdapter() {
        return adapter;
    }

    public void setCanDragHorizontally(boolean canDragHorizontally) {
        this.canDragHorizontally = canDragHorizontally;
    }

    public void setCanDragVertically(boolean canDragVertically) {
        this.canDragVertically = canDragVertically;
    }

    public void setCustomDragItem(DragItem dragItem) {
        if (this.dragItem != null) {
            // The old drag item view is taken out first, so two are never stacked in the frame.
            removeView(this.dragItem.getDragItemView());
        }
        this.dragItem = dragItem;
        if (dragItem != null) {
            addView(dragItem.getDragItemView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setDragListListener(DragListListener dragListListener) {
        this.dragListListener = dragListListener;
    }

    public void setSwipeListener(ListSwipeHelper.OnSwipeListener swipeListener) {
        // Without a listener there is no helper, and getMovementFlags then allows no swipe.
        swipeHelper = swipeListener == null ? null : new ListSwipeHelper(swipeListener);
    }

    private class TouchCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Drag directions follow the two switches. Swipes are offered only with a helper and a
            // ListSwipeItem row, which also keeps the casts in onSelectedChanged and onSwiped
            // valid.
            int dragFlags = (canDragVertically ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0)
                    | (canDragHorizontally ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
            int swipeFlags = swipeHelper != null && viewHolder.itemView instanceof ListSwipeItem
                    ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Drags start from the holders' grab handles.
            return false;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                              @NonNull RecyclerView.ViewHolder to) {
            // Each step of the drag goes to the adapter at once; the listener hears the total move
            // only in clearView.
            adapter.changeItemPosition(from.getAdapterPosition(), to.getAdapterPosition());
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // ItemTouchHelper passes null when an action ends, and clearView handles that end
            // instead.
            if (viewHolder == null) {
                return;
            }
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                dragStartPosition = viewHolder.getAdapterPosition();
                draggedView = viewHolder.itemView;
                if (dragItem != null) {
                    dragItem.startDrag(draggedView);
                    // The row is hidden, not removed, so its space in the list stays while the
                    // drag item is shown in its place.
                    draggedView.setAlpha(0f);
                }
                if (dragListListener != null) {
                    dragListListener.onItemDragStarted(dragStartPosition);
                }
            } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && swipeHelper != null) {
                swipeHelper.swipeStarted((ListSwipeItem) viewHolder.itemView);
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive) {
                // The row's resting position plus the finger's offset gives where the dragged row
                // would be drawn.
                float x = viewHolder.itemView.getLeft() + dX;
                float y = viewHolder.itemView.getTop() + dY;
                if (dragItem != null) {
                    dragItem.setPosition(x, y);
                }
                if (dragListListener != null) {
                    dragListListener.onItemDragging(viewHolder.getAdapterPosition(), x, y);
                }
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Rows that were swiped rather than dragged end here with nothing more to do.
            if (viewHolder.itemView != draggedView) {
                return;
            }
            draggedView.setAlpha(1f);
            draggedView = null;
            if (dragItem != null) {
                dragItem.endDrag();
            }
            int endPosition = viewHolder.getAdapterPosition();
            int startPosition = dragStartPosition;
            // Reset before the listener runs, so a drag started from the listener begins with no
            // old start position.
            dragStartPosition = RecyclerView.NO_POSITION;
            // A drag that ends where it began, or whose row has left the adapter, is not reported.
            if (dragListListener != null && startPosition != RecyclerView.NO_POSITION
                    && endPosition != RecyclerView.NO_POSITION && startPosition != endPosition) {
                dragListListener.onItemMoved(startPosition, endPosition);
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // The count taken before the callback tells afterwards whether the listener removed
            // the row.
            int countBefore = adapter.getItemCount();
            swipeHelper.swiped((ListSwipeItem) viewHolder.itemView,
                    direction == ItemTouchHelper.LEFT || direction == ItemTouchHelper.START
                            ? ListSwipeItem.SwipeDirection.LEFT : ListSwipeItem.SwipeDirection.RIGHT);
            // A row the listener kept comes back into place.
            if (adapter.getItemCount() == countBefore && position != RecyclerView.NO_POSITION) {
                adapter.notifyItemChanged(position);
            }
        }
    }
}
