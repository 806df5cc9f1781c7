/*
 * Shows video cover cards at a fixed size derived from the screen width and opens a feed player
 * when one is tapped. Each bind sizes the card root and cover image to cardWidth by cardHeight and
 * loads the cover at that size. It also sets a click that routes with the adapter's lid and
 * category. replaceVideos swaps the list contents and redraws.
 */
package app.travel.favorite.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.travelguide.config.AppResources
import app.click.clickWithTrigger
import app.image.ImageLoader
import app.device.ScreenUtils
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationVideoInfo
import com.makeramen.roundedimageview.RoundedImageView
import com.alibaba.android.arouter.launcher.ARouter

class LocationVideoAdapter(
    val context: Context,
    val videos: ArrayList<LocationVideoInfo>,
    val lid: String,
    var category: Int
) : RecyclerView.Adapter<LocationVideoAdapter.VideoViewHolder>() {

    /**
     * Half the display width after subtracting 19 dp, which equals the 7 + 2.5 + 2.5 + 7 dp side
     * insets that SpacingItemDecoration gives a two-card row. It is computed once, on first use.
     * For a 1080 px display where dp2px(19f) is 57, this is 1023 / 2 = 511.
     */
    private val cardWidth by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19f)) / 2
    }

    /**
     * The same width scaled by 3/2 in integer steps from left to right: 511 * 3 = 1533, then / 2 =
     * 766.
     */
    private val cardHeight by lazy {
        ((ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19f)) / 2 * 3 / 2)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val videoInfo = videos[position]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(AppResources.Id.tv_video_des).text = videoInfo.videoDesc

        var params = itemView.findViewById<RelativeLayout>(AppResources.Id.layout_city_root).layoutParams
        params.width = cardWidth
        params.height = cardHeight
        itemView.findViewById<RelativeLayout>(AppResources.Id.layout_city_root).layoutParams = params

        params = itemView.findViewById<RoundedImageView>(AppResources.Id.iv_city_cover).layoutParams
        params.width = cardWidth
        params.height = cardHeight
        itemView.findViewById<RoundedImageView>(AppResources.Id.iv_city_cover).layoutParams = params
        ImageLoader.load(
            itemView.context,
            cardWidth,
            cardHeight,
            itemView.findViewById<RoundedImageView>(AppResources.Id.iv_city_cover),
            videoInfo.coverUrl
        )

        itemView.clickWithTrigger {
            // category is read when the click runs, so a change to it after binding is picked up.
            // No field of the clicked video is passed.
            ARouter.getInstance().build("/feed/play/feed")
                .withString("lid", lid)
                .withString("tag", "cityVideo")
                .withInt("category", category)
                .navigation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(AppResources.Layout2.item_city_detail, parent, false)
        return VideoViewHolder(itemView)
    }

    fun replaceVideos(videoInfo: List<LocationVideoInfo>) {
        // videos is the caller's own list, so this changes it too. Passing that same list in
        // clears it before copying, which leaves it empty.
        videos.clear()
        videos.addAll(videoInfo)
        notifyDataSetChanged()
    }

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
