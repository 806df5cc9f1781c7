/*
 * Base RecyclerView adapter for a draggable list: setItemList stores the list by reference and
 * refreshes everything, while removeItem and changeItemPosition edit that same list and send
 * fine-grained notifications, so the caller's list must support remove and add. onBindViewHolder
 * links each holder to this adapter, and a holder's grab view then forwards a drag start to the
 * DragStartCallback set on it.
 */
package app.travel.biz.guide.ui.journey.drag;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter of a DragListView: holds the item list, moves an item when a drag passes over another
 * row and removes one on request. Its holders start a drag from their grab handle.
 */
public abstract class DragItemAdapter<T, VH extends DragItemAdapter.DragViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Set by the DragListView the adapter is given to; a holder asks it to start dragging.
     */
    public interface DragStartCallback {
        void startDrag(DragViewHolder holder);
    }

    protected List<T> itemList;
    /**
     * Null until setDragStartCallback runs; while null, holders refuse to start a drag.
     */
    private DragStartCallback dragStartCallback;

    public void setItemList(List<T> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public List<T> getItemList() {
        return itemList;
    }

    /**
     * Uses indexOf, so among equal items the first wins; an absent item gives -1, the value of
     * NO_POSITION.
     */
    public int getPositionForItem(T item) {
        return itemList == null ? RecyclerView.NO_POSITION : itemList.indexOf(item);
    }

    /**
     * Returns the removed item, or null when the position is outside the list.
     */
    public T removeItem(int position) {
        if (itemList == null || position < 0 || position >= itemList.size()) {
            return null;
        }
        T item = itemList.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    /**
     * Remove then insert, so indexes after the removal shift: moving 0 to 2 in [A, B, C] gives [B,
     * C, A], matching notifyItemMoved(0, 2).
     */
    public void changeItemPosition(int fromPosition, int toPosition) {
        if (itemList == null || fromPosition == toPosition) {
            return;
        }
        T item = itemList.remove(fromPosition);
        itemList.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setDragStartCallback(DragStartCallback dragStartCallback) {
        this.dragStartCallback = dragStartCallback;
    }

    public abstract long getUniqueItemId(int position);

    /**
     * Ids come from getUniqueItemId, which must keep one id per item across moves; RecyclerView
     * reads them only once stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return getUniqueItemId(position);
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Overrides must call super, or the holder keeps no adapter and its grab view never starts a
     * drag.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        ((DragViewHolder) holder).adapter = this;
    }

    public static abstract class DragViewHolder extends RecyclerView.ViewHolder {
        /**
         * The view whose touch or long press starts a drag; it is the whole row when the handle id
         * is not found there.
         */
        public View grabView;
        private DragItemAdapter<?, ?> adapter;

        /**
         * The drag starts when the grab view is touched, or when it is long pressed with
         * dragOnLongPress.
         */
        @SuppressLint("ClickableViewAccessibility")
        public DragViewHolder(final View itemView, int handleResId, boolean dragOnLongPress) {
            super(itemView);
            View handle = itemView.findViewById(handleResId);
            grabView = handle != null ? handle : itemView;
            if (dragOnLongPress) {
                grabView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return startDrag();
                    }
                });
            } else {
                grabView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning true consumes the down event, so a successful start leaves
                        // that press no click or long press; when startDrag fails the event passes
                        // on.
                        return event.getActionMasked() == MotionEvent.ACTION_DOWN && startDrag();
                    }
                });
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(v);
                }
            });
            // A view keeps one long-click listener, so when the grab view is the row in long-press
            // mode this would replace the drag listener; in that case onItemLongClicked is never
            // called.
            if (itemView != grabView || !dragOnLongPress) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return onItemLongClicked(v);
                    }
                });
            }
        }

        /**
         * False before the holder is bound or the callback is set, which lets the touch or long
         * press fall through.
         */
        private boolean startDrag() {
            if (adapter == null || adapter.dragStartCallback == null) {
                return false;
            }
            adapter.dragStartCallback.startDrag(this);
            return true;
        }

        public void onItemClicked(View view) {
        }

        public boolean onItemLongClicked(View view) {
            return false;
        }
    }
}
