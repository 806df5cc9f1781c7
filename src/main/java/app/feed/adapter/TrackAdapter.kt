/*
 * Lists plain strings, one item_track row each, with the text in tv_track_text. A tap on a row,
 * handled through clickWithTrigger, reports that row's string to the optional listener. The
 * constructor list is read directly, and no method here changes it or notifies the adapter of
 * changes.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.feed.inject.AppResources.LayoutIds
import app.feed.inject.AppResources.ViewIds

class TrackAdapter constructor(
    val context: Context,
    val items: ArrayList<String>
) : RecyclerView.Adapter<TrackAdapter.TrackViewHolder>() {

    class TrackViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    /**
     * While this is null, taps are ignored.
     */
    var listener: TrackListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val view = holder.itemView
        val text = items[position]
        view.findViewById<TextView>(ViewIds.tv_track_text).text = text
        // The click lambda captures the string bound here, so after recycling the listener gets
        // the row's current text.
        view.clickWithTrigger {
            this.listener?.onTrackSelected(text)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val view = LayoutInflater.from(this.context).inflate(LayoutIds.item_track, parent, false)
        return TrackViewHolder(view)
    }

    interface TrackListener {
        fun onTrackSelected(type: String)
    }

}
