/*
 * Fills a two-column grid from a fixed list of FeedVideoInfo. Each cell is sized from the screen
 * width, gets its cover loaded by Glide, and shows the description text. The holder holds no view
 * references, so every bind looks up its views by id.
 */
package app.feed.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils
import com.bumptech.glide.Glide
import com.calvatro.bizs.feed.R
import com.calvatro.bizs.feed.data.FeedVideoInfo

class FeedVideoListAdapter(val context: Context, val videoInfos: ArrayList<FeedVideoInfo>) : RecyclerView.Adapter<FeedVideoListAdapter.FeedVideoListViewHolder>() {

    /**
     * Lazy, so it is computed on first bind and then kept for the adapter's lifetime. The 19dp
     * equals the horizontal insets SpaceItemDecoration gives one row (7 + 2.5 + 2.5 + 7). On a
     * 1080px screen where 19dp is 57px, this gives (1080 - 57) / 2 = 511.
     */
    private val itemWidth by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19F)) / 2
    }
    private val itemHeight by lazy {
        // Keeps a 2:3 width-to-height cell. With a 511 width, 511 * 3 / 2 = 766 in integer math.
        itemWidth * 3 / 2
    }

    class FeedVideoListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun getItemCount(): Int {
        return videoInfos.size
    }

    override fun onBindViewHolder(holder: FeedVideoListViewHolder, position: Int) {
        val feedVideoInfo = videoInfos[position]
        // The root and the cover both get the computed size, so the cell keeps its size before the
        // image has loaded.
        holder.itemView.apply {
            val rlVideoInfo = findViewById<RelativeLayout>(R.id.layout_city_root)
            val rlVideoInfoLayoutParams = rlVideoInfo.layoutParams
            rlVideoInfoLayoutParams.width = itemWidth
            rlVideoInfoLayoutParams.height = itemHeight
            findViewById<RelativeLayout>(R.id.layout_city_root).layoutParams = rlVideoInfoLayoutParams

            val ivCover = findViewById<ImageView>(R.id.iv_video_cover)
            val ivCoverLayoutParams = ivCover.layoutParams
            ivCoverLayoutParams.width = itemWidth
            ivCoverLayoutParams.height = itemHeight
            findViewById<ImageView>(R.id.iv_video_cover).layoutParams = ivCoverLayoutParams
            Glide.with(holder.itemView.context).load(feedVideoInfo.coverUrl).into(findViewById<ImageView>(R.id.iv_video_cover))
            findViewById<TextView>(R.id.tv_video_des).text = feedVideoInfo.videoDesc
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedVideoListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_video_info, parent, false)
        return FeedVideoListViewHolder(itemView)
    }

}
