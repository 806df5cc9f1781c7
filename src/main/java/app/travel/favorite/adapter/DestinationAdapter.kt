/*
 * Shows one row per entry in destinations, and each row opens the destination detail screen when
 * tapped. Binding sets only the click listener and fills no field from the list, so the list's
 * size alone decides how many rows appear.
 */
package app.travel.favorite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.travelguide.config.AppResources
import com.calvatro.bizs.travelguide.ui.favorite.activity.DestinationDetailActivity

class DestinationAdapter(
    val context: Context,
    val destinations: ArrayList<String>): RecyclerView.Adapter<DestinationAdapter.DestinationViewHolder>() {



    override fun getItemCount(): Int {
        return destinations.size
    }

    override fun onBindViewHolder(holder: DestinationViewHolder, position: Int) {
        val itemView = holder.itemView

        itemView.setOnClickListener(DestinationClickListener(itemView))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(AppResources.Layout2.item_destination, parent, false)
        return DestinationViewHolder(itemView)
    }

    class DestinationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class DestinationClickListener(private val itemView: View) : View.OnClickListener {
        override fun onClick(v: View) {
            // The arguments are fixed literals rather than values from destinations, so every row
            // starts the detail screen with the same data.
            DestinationDetailActivity.Launcher.start(
                itemView.context,
                "景点hahhaha","addressxiixix", "", "")
        }
    }
}
