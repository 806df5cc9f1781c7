/*
 * Shows the chosen locations followed by one extra trailing row that opens the location search
 * screen. getItemCount adds one to the list size, getItemViewType marks that last index as type 1,
 * and onCreateViewHolder inflates a different layout per type so onBindViewHolder can branch on
 * the holder class. The locations list is shared with the caller: addLocation appends to it and
 * each row's delete control removes from it, and both then refresh the whole list.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.inject.AppResources
import com.calvatro.bizs.feed.api.LocationParams
import com.calvatro.bizs.feed.ui.activity.SearchLocationActivity

class LocationAdapter3(val context: Context, val locations: ArrayList<LocationParams>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The new entry lands just before the add row; a full refresh is used because the add row's
     * hint text also depends on the list size.
     */
    fun addLocation(info: LocationParams){
        this.locations.add(info)
        notifyDataSetChanged()
    }
    class LocationItemHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    class AddLocationHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    // One extra row at the end for the "add location" entry
    override fun getItemCount(): Int {
        return locations.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 2 locations, positions 0 and 1 are type 0 and position 2 is type 1;
        // with an empty list, position 0 is the add row.
        return if (position == locations.size){1}else{0}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is LocationItemHolder){
            val info = locations[position]
            val itemView = holder.itemView
            itemView.findViewById<TextView>(AppResources.ViewIds.tv_poi_name).text = info.poiName
            itemView.findViewById<TextView>(AppResources.ViewIds.tv_delete).setOnClickListener {
                locations.removeAt(position)
                notifyDataSetChanged()
            }
        }else if(holder is AddLocationHolder){
            val itemView = holder.itemView

            // The hint differs depending on whether any location exists, so it changes after the
            // first add or the last delete.
            if(locations.size > 0){
                itemView.findViewById<TextView>(AppResources.ViewIds.tv_add_tips).text = "（继续添加）"
            }else{
                itemView.findViewById<TextView>(AppResources.ViewIds.tv_add_tips).text = "（可添加多个）"
            }
            itemView.setOnClickListener {
                // The chosen location is not handled here; it comes back only through addLocation.
                SearchLocationActivity.start(itemView.context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only viewType 0 gets a location row; any other value gets the add layout.
        if (viewType == 0){
            val view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_video_place,parent,false)
            return LocationItemHolder(view)
        }
        else{
            val view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_place_add,parent,false)
            return AddLocationHolder(view)
        }
    }

}
