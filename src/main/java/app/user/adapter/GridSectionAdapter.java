/*
 * Binds a list of CountryInfo entries into grid cells grouped by first letter, and implements
 * SectionIndexer with the letter's char code as the section number. For each cell, getView
 * inflates or reuses a view and fills in the letter and the getChName text. It then asks
 * getPositionForSection whether this position is the first one with its letter. Only such a group
 * head shows its letter, plus a divider when it is not at position 0. Grouping is correct only
 * when items are already ordered so that equal letters sit next to each other.
 */
package app.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import app.country.data.CountryInfo;

import module.ResourceIds;

import java.util.List;

public class GridSectionAdapter extends BaseAdapter implements SectionIndexer {
    private Context context = null;
    private List<CountryInfo> items = null;

    public GridSectionAdapter(Context context, List<CountryInfo> items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Scans from the start for the first item whose first letter's char equals section, returning
     * -1 if none matches. For letters A, A, B, section 'B' (66) yields 2. Each call is O(n), and
     * getView calls it for every bound cell; every item needs a non-empty first letter or charAt
     * throws.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String l = items.get(i).getFirstLetter();
            char firstChar = l.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The section number is the first letter's char code, so an item with "C" gives 67.
     */
    public int getSectionForPosition(int position) {
        return items.get(position).getFirstLetter().charAt(0);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // A new cell is inflated and its views cached in a ViewHolder tag only when no recycled
        // view is offered; otherwise the tag from the recycled view is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.item_grid_section, parent, false);
            viewHolder.title = (TextView) view.findViewById(ResourceIds.IdRes.grid_section_letter);
            viewHolder.subtitle = (TextView) view.findViewById(ResourceIds.IdRes.grid_section_name);
            viewHolder.divider = (View) view.findViewById(ResourceIds.IdRes.section_divider);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CountryInfo item = (CountryInfo) getItem(position);
        viewHolder.title.setText(item.getFirstLetter());
        viewHolder.subtitle.setText(item.getChName());
        // 这里是正确获取每一项的分段位置的方法
        int section = getSectionForPosition(position);
        // The item heads its group only if the first index carrying its section is this very
        // position; the first flag is only ever set to true in this adapter.
        if (position == getPositionForSection(section)) {
            // 标记该项为分组的第一项
            item.setFirst(true);
            viewHolder.title.setVisibility(View.VISIBLE);
            if(position > 0) {
                viewHolder.divider.setVisibility(View.VISIBLE);//显示分割线
            } else {
                viewHolder.divider.setVisibility(View.GONE);//隐藏分割线
            }
        } else {
            // INVISIBLE keeps the letter's space so non-head cells stay aligned. Both branches set
            // every visibility because a recycled view still carries the state from its last
            // position.
            viewHolder.title.setVisibility(View.INVISIBLE);
            viewHolder.divider.setVisibility(View.GONE);//隐藏分割线
        }
        return view;
    }

    /**
     * No section array is offered, so callers of getSections receive null.
     */
    public Object[] getSections() {
        // 不提供分段列表，直接返回null
        return null;
    }

    public class ViewHolder {
        public TextView title;
        public TextView subtitle;
        public View divider;
    }

}
