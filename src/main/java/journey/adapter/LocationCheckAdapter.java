/*
 * Shows a list of locations as rows with a checkbox and tracks checked positions in a map from
 * position to flag. The map is static, so every instance shares it. Each constructor replaces the
 * map with a new one and fills it with false for each current position. getView then reads the map
 * to set each row's checkbox. Rows are reused through a holder kept as the view's tag.
 */
package journey.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.travel.biz.guide.R;

import com.calvatro.comp.api.journey.Location;

import java.util.HashMap;
import java.util.List;

public class LocationCheckAdapter extends BaseAdapter {
    public Context context;
    public List<Location> locations;

    /**
     * Keyed by row position rather than by location, so the flags stay with positions if the list
     * is reordered.
     */
    public static HashMap<Integer, Boolean> selectionMap;

    public LocationCheckAdapter(Context context, List<Location> locations) {
        this.locations = locations;
        this.context = context;
        selectionMap = new HashMap<>();
        this.initSelection();
    }

    public static HashMap<Integer, Boolean> getSelectionMap() {
        return selectionMap;
    }

    public static void setSelectionMap(HashMap<Integer, Boolean> isSelected) {
        LocationCheckAdapter.selectionMap = isSelected;
    }

    /**
     * Puts false for positions 0 to size minus one, overwriting any existing entries; with 3
     * locations the map becomes {0=false, 1=false, 2=false}.
     */
    public void initSelection() {
        for (int i = 0; i < locations.size(); i++) {
            this.getSelectionMap().put(i, false);

        }
    }

    @Override
    public int getCount() {

        return locations.size();
    }

    @Override
    public Object getItem(int position) {
        return locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LocationCheckViewHolder holder = null;
        // Only a new row is inflated and given a holder; a recycled row gets its holder back from
        // the tag.
        if (convertView == null) {
            holder = new LocationCheckViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_location_check_list, null);
            holder = new LocationCheckViewHolder();
            holder.checkBox = convertView.findViewById(R.id.check_item);
            holder.nameText = convertView.findViewById(R.id.schedule_name);
            holder.detailText = convertView.findViewById(R.id.location_detail);
            convertView.setTag(holder);
        } else {
            holder = (LocationCheckViewHolder) convertView.getTag();
        }

        Location location = locations.get(position);
        // The checkbox is set on every bind because a recycled row may still show another
        // position's state.
        holder.checkBox.setChecked(getSelectionMap().get(position));

        return convertView;
    }


    public static class LocationCheckViewHolder {
        public CheckBox checkBox;
        public TextView nameText;
        public TextView detailText;


    }
}
