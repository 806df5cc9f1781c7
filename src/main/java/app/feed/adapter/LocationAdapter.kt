/*
 * Shows search-location results in a RecyclerView and opens a detail route when a row is tapped.
 * The passed ArrayList is the backing store, and updateLocations replaces its contents and redraws
 * every row. Both the row text and the route depend on locationLevel: level 0 rows show poiName
 * and open the scenic-spot route, and every other level shows the city and opens the city-detail
 * route with country, province and city as extras.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils
import app.feed.inject.AppResources
import app.image.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.feed.data.SearchLocation
import com.makeramen.roundedimageview.RoundedImageView

class LocationAdapter(val context: Context, val list: ArrayList<SearchLocation>): RecyclerView.Adapter<LocationAdapter.LocationViewHolder>() {
    class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Mutates the constructor's list in place instead of swapping in a new one, so any outside
     * reference to that list sees the new contents.
     */
    fun updateLocations(list: List<SearchLocation>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val loc = list[position]
        val v = holder.itemView
        // Only the first cover URL is used. With none, an empty string is passed on to both the
        // image loader and the click route.
        var cover = if (loc.coverUrl.isNotEmpty()) {
            loc.coverUrl[0]
        } else {
            ""
        }
        if (loc.locationLevel == 0) {
            v.findViewById<TextView>(AppResources.ViewIds.tv_location_name).text = loc.poiName
            v.findViewById<TextView>(AppResources.ViewIds.tv_location_tag_name).text = loc.address

        } else {
            v.findViewById<TextView>(AppResources.ViewIds.tv_location_name).text = loc.city
            v.findViewById<TextView>(AppResources.ViewIds.tv_location_tag_name).text = loc.address
        }
        val view = v.findViewById<RoundedImageView>(AppResources.ViewIds.iv_location_cover)

        // Converted from dp so the requested image size matches the 80×60 dp cover at any screen
        // density.
        val itemWidth = ScreenUtils.dp2px(v.context, 80f)
        val itemHeight = ScreenUtils.dp2px(v.context, 60f)
        ImageLoader.load(v.context, itemWidth, itemHeight, view, cover)

        // A new listener is set on each bind and replaces the one left by the row's previous item,
        // so a recycled row opens its current location.
        v.setOnClickListener(LocationClickListener(cover, loc))
    }

    /**
     * Captures the cover and location at bind time and sends different routes and extras depending
     * on locationLevel.
     */
    class LocationClickListener(private val cover: String, private val loc: SearchLocation) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (loc.locationLevel == 0) {
                ARouter.getInstance()
                    .build("/city/scenic_spot")
                    .withString("name", loc.poiName)
                    .withString("address", loc.address)
                    .withString("lid", loc.lid)
                    .withString("header_cover", cover)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/city/detail")
                    .withString("lid", loc.lid)
                    .withString("header_cover", cover)
                    .withString("country", loc.country)
                    .withString("province", loc.province)
                    .withString("city", loc.city)
                    .navigation()
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_search_location, parent, false)
        return LocationViewHolder(view)
    }
}
