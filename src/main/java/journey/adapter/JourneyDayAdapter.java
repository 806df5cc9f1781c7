/*
 * Feeds a list view with one row per string in the list passed in, and shows each string as the
 * title of an inflated row. The adapter keeps a reference to the caller's list, so changes to that
 * list appear after the view is told to refresh.
 */
package journey.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.travel.biz.guide.R;

import java.util.List;

public class JourneyDayAdapter extends BaseAdapter {
    public List<String> days;
    public Context context;
    public LayoutInflater inflater;

    public JourneyDayAdapter(Context context, List<String> days) {
        super();
        this.days = days;
        this.context = context;
    }

    @Override
    public int getCount() {

        // The row count follows the list's current size, so the list must not be null.
        return days.size();

    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays tied to a string only while the list order is
        // unchanged.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {


        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_city_list, null);
        TextView title = view.findViewById(R.id.list_title);
        TextView subtitle = view.findViewById(R.id.list_sub_title);
        title.setText(days.get(position));
        return view;
    }


}
