/*
 * Lists plain strings, one item_place_type row each, with the text in tv_place, and reports the
 * tapped row's string to an optional listener. The constructor list is read directly, and no
 * method here changes it.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.inject.AppResources.LayoutIds
import app.feed.inject.AppResources.ViewIds

class PlaceAdapter constructor(
    val context: Context,
    val items: ArrayList<String>
) : RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder>() {

    class PlaceViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * While this is null, taps do nothing.
     */
    var listener: PlaceListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val view = holder.itemView
        val text = items[position]
        view.findViewById<TextView>(ViewIds.tv_place).text = text
        // The click lambda captures the string bound here, so the listener gets the text currently
        // shown in the row.
        view.setOnClickListener {
            this.listener?.onPlaceSelected(text)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val view = LayoutInflater.from(this.context).inflate(LayoutIds.item_place_type, parent, false)
        return PlaceViewHolder(view)
    }

    interface PlaceListener {
        fun onPlaceSelected(type: String)
    }

}
