/*
 * Shows a list of location results, each row giving a place name and an address, and reports the
 * tapped row to a listener that the owner sets. The adapter keeps the constructor's list and
 * changes it in place through addLocations and replaceLocations, each of which redraws every row.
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

class LocationAdapter2(context: Context, mList: ArrayList<LocationParams>) :
    RecyclerView.Adapter<LocationAdapter2.LocationViewHolder>() {
    class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    val context = context
    private val locations = mList
    /**
     * While this is null, taps on rows do nothing; it is read at tap time, so it can be set after
     * rows are bound.
     */
    var clickListener: LocationClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val v = LayoutInflater.from(context).inflate(AppResources.layout.item_location_search, parent, false)
        return LocationViewHolder(v)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val info = locations[position]
        holder.itemView.run {
            findViewById<TextView>(AppResources.id.tv_location_name).text = info.poiName
            findViewById<TextView>(AppResources.id.tv_location_detail).text = info.address

            // Set again on each bind, so a recycled row reports the location it shows now rather
            // than an earlier one.
            this.setOnClickListener {
                clickListener?.onLocationClick(info)
            }
        }
    }

    override fun getItemCount(): Int {
        return locations.size
    }
    /**
     * Appends at the end but refreshes all rows, not only the new range.
     */
    fun addLocations(list: List<LocationParams>) {
        locations.addAll(list)
        notifyDataSetChanged()
    }

    fun replaceLocations(list: List<LocationParams>) {
        locations.clear()
        locations.addAll(list)
        notifyDataSetChanged()
    }

    interface LocationClickListener {
        fun onLocationClick(info: LocationParams)
    }
}
