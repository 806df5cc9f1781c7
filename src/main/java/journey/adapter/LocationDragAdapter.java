/*
 * Adapts a list of locations to a drag-and-drop list built on the shared drag adapter base, which
 * receives the list through setItemList. Each row is inflated from the layout id given to the
 * constructor. The row's holder passes the grab handle id and the long-press flag on to the base
 * holder. Binding numbers the rows from 1 and stores each bound location as its row view's tag.
 */
package journey.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.travel.biz.guide.R;
import app.travel.biz.guide.ui.journey.drag.DragItemAdapter;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.calvatro.comp.api.journey.Location;

import java.util.List;

public class LocationDragAdapter extends DragItemAdapter<Location, LocationDragAdapter.LocationDragViewHolder> {
    private int layoutResId;

    private int grabHandleId;

    private boolean dragOnLongPress;

    public LocationDragAdapter(List<Location> list, int layoutResId, int grabHandleId, boolean dragOnLongPress) {
        this.layoutResId = layoutResId;
        this.grabHandleId = grabHandleId;
        this.dragOnLongPress = dragOnLongPress;
        setItemList(list);
    }

    @Override
    public long getUniqueItemId(int position) {
        return 0L;
    }

    @Override
    public void onBindViewHolder(@NonNull LocationDragViewHolder holder, int position) {
        // The base bind runs first, and then the position text is set one-based, so position 0
        // shows 1.
        super.onBindViewHolder(holder, position);
        // 更新数据
        holder.positionText.setText("" + (position + 1));

        // 通过setTag()保存Item中的数据
        holder.itemView.setTag(itemList.get(position));
    }

    @NonNull
    @Override
    public LocationDragViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so the parent's layout
        // params apply and the list attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new LocationDragViewHolder(view);
    }

    public class LocationDragViewHolder extends DragItemAdapter.DragViewHolder {

        public TextView titleText;
        public TextView positionText;
        public TextView subtitleText;

        public LocationDragViewHolder(final View itemView) {
            // The handle id and the long-press flag are read from the outer adapter, which is why
            // this holder is an inner class.
            super(itemView, grabHandleId, dragOnLongPress);

            titleText = itemView.findViewById(R.id.planed_item_title);
            positionText = itemView.findViewById(R.id.planed_item_position);
            subtitleText = itemView.findViewById(R.id.planed_item_sub_title);
        }

        @Override
        public void onItemClicked(View v) {

            Toast.makeText(v.getContext(), "Item clicked", Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean onItemLongClicked(View v) {

            Toast.makeText(v.getContext(), "Item long clicked", Toast.LENGTH_SHORT).show();
            return true;
        }
    }
}
