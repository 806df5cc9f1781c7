/*
 * Fills fixed-size two-column cells with a video's cover image and description. Each cell opens
 * the feed player route for the adapter's location when tapped. The cell width and height are
 * computed lazily, once, from the display width. Every bind then reuses them, both for the layout
 * params and for the image load size.
 */
package app.travel.favorite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.image.ImageLoader
import app.travelguide.R
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationVideoInfo
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Holds one location id shared by all items. For example, if the display is 1080px wide and 19dp
 * converts to 57px, the width is (1080 - 57) / 2 = 511px. The height is then 511 * 3 / 2 = 766px,
 * because the division by two runs before the multiplication.
 */
class CityDetailAdapter(val context: Context, val videos: ArrayList<LocationVideoInfo>, val locationId: String) :
    RecyclerView.Adapter<CityDetailAdapter.CityDetailViewHolder>() {
    // Two columns sharing the screen width minus a 19dp gap
    private val itemWidth: Int by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19f)) / 2
    }

    // Height is 3:2 of the item width
    private val itemHeight: Int by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19f)) / 2 * 3 / 2
    }

    override fun getItemCount(): Int = videos.size

    /**
     * Resizes both the root layout and the cover view on every bind, so recycled views always
     * match the cached cell size.
     */
    override fun onBindViewHolder(holder: CityDetailAdapter.CityDetailViewHolder, position: Int) {
        val video = videos[position]
        with(holder.itemView) {
            val lp = findViewById<RelativeLayout>(R.id.layout_city_root).layoutParams
            lp.width = itemWidth
            lp.height = itemHeight
            // Assigning the params back makes the view request a new layout; changing width and
            // height on the existing object alone does not.
            findViewById<RelativeLayout>(R.id.layout_city_root).layoutParams = lp
            val coverLp = findViewById<RoundedImageView>(R.id.iv_city_cover).layoutParams
            coverLp.width = itemWidth
            coverLp.height = itemHeight
            findViewById<RoundedImageView>(R.id.iv_city_cover).layoutParams = coverLp
            findViewById<TextView>(R.id.tv_video_des).text = video.videoDesc
            // Passes the same cell size the cover view was just given, so the image is requested
            // at its displayed dimensions.
            ImageLoader.load(context, itemWidth, itemHeight, findViewById<RoundedImageView>(R.id.iv_city_cover), video.coverUrl)
            // Every cell sends identical extras: the adapter's locationId and a fixed tag. Neither
            // the position nor the video itself is passed to the route.
            clickWithTrigger {
                ARouter.getInstance().build("/feed/play/feed")
                    .withString("lid", locationId)
                    .withString("tag", "locationSpot")
                    .navigation()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityDetailViewHolder {
        return CityDetailViewHolder(
            LayoutInflater.from(context).inflate(R.layout.module_travel_recycler_item_city_detail, parent, false)
        )
    }

    class CityDetailViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
