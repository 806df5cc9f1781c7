/*
 * Shows groups of city cover images in one of three row layouts, chosen by how many images a group
 * holds. Each cover is loaded with Glide into ratio-sized image views. getItemViewType maps the
 * image count to a type code, and onCreateViewHolder inflates the layout for that code.
 * onBindViewHolder then dispatches on the holder's class to fill one, three or five image slots.
 * Only the single-image layout sets a click handler, which starts the city destination screen.
 */
package app.travel.favorite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvatro.bizs.travelguide.ui.favorite.RatioImageView
import com.calvatro.bizs.travelguide.ui.favorite.activity.CityDestinationActivity
import app.travelguide.R
import favorite.model.CityImageGroup

class CityListAdapter(val context: Context, val cityGroups: ArrayList<CityImageGroup>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = cityGroups.size

    /**
     * Maps image count to a type code: 0 to 2 images give 0, 3 or 4 give 1, and 5 or more give 2.
     * A group of 4 images therefore shows only its first three.
     */
    override fun getItemViewType(position: Int): Int {
        val group = cityGroups[position]
        return when (group.images.size) {
            in 0..2 -> {
                0
            }
            in 3..4 -> {
                1
            }
            else -> {
                2
            }
        }
    }

    /**
     * Chooses which slots to fill by the holder's class rather than the view type. The holder that
     * onCreateViewHolder built for the same code therefore decides which indices are read.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = cityGroups[position]
        when (holder) {
            is TypeOneViewHolder -> {
                with(holder) {
                    // Only the first image is shown in this layout, even when the group holds two.
                    Glide.with(itemView.context).load(group.images[0].covers)
                        .into(itemView.findViewById<RatioImageView>(R.id.imgLargeTop))
                    // A new listener is set on each bind, replacing any one left on a recycled
                    // view.
                    itemView.setOnClickListener(object :
                        View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Ignores the group and position and starts the destination screen
                            // with only the context.
                            CityDestinationActivity.start(itemView.context)
                        }
                    })
                }
            }

            is TypeThreeViewHolder -> {
                // Reads indices 0 to 2, which a group needs at least three images to supply; the
                // type code guarantees this.
                with(holder) {
                    Glide.with(itemView.context).load(group.images[0].covers)
                        .into(itemView.findViewById<RatioImageView>(R.id.imgLeft))
                    Glide.with(itemView.context).load(group.images[1].covers)
                        .into(itemView.findViewById<RatioImageView>(R.id.imgCenter))
                    Glide.with(itemView.context).load(group.images[2].covers)
                        .into(itemView.findViewById<RatioImageView>(R.id.imgRight))
                }
            }
            is TypeFiveViewHolder -> {
                // Reads exactly indices 0 to 4, so images past the fifth are not displayed.
                with(holder) {
                    Glide.with(itemView.context).load(group.images[0].covers)
                        .into(itemView.findViewById<RatioImageView>(R.id.imgLargeLeft))
                    Glide.with(itemView.context).load(group.images[1].covers)
                        .into(itemView.findViewById<RatioImageView>(R.id.imgLargeRight))
                    Glide.with(itemView.context).load(group.images[2].covers)
                        .into(itemView.findViewById<RatioImageView>(R.id.imgBottomOne))
                    Glide.with(itemView.context).load(group.images[3].covers)
                        .into(itemView.findViewById<RatioImageView>(R.id.imgBottomTwo))
                    Glide.with(itemView.context).load(group.images[4].covers)
                        .into(itemView.findViewById<RatioImageView>(R.id.imgBottomThree))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These codes must match those returned by getItemViewType. Any code other than 0 or 1
        // falls through to the five-image layout.
        return when (viewType) {
            0 -> {
                TypeOneViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.module_travel_recycler_item_city_type_one, parent, false)
                )
            }
            1 -> {
                TypeThreeViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.module_travel_recycler_item_city_type_three, parent, false)
                )
            }
            else -> {
                TypeFiveViewHolder(
                    LayoutInflater.from(context)
                        .inflate(R.layout.module_travel_recycler_item_city_type_five, parent, false)
                )
            }
        }
    }

    /**
     * Plain holders that exist only so onBindViewHolder can tell the three layouts apart by class.
     * Their image views are looked up again on each bind.
     */
    class TypeOneViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class TypeThreeViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class TypeFiveViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
