/*
 * Shows a topic page as a header row followed by one tile per FeedVideoInfo. getItemViewType,
 * onCreateViewHolder and onBindViewHolder work together: type 0 at position 0 builds the header,
 * and every other position builds a video tile. The header shows "#topic" and uses the first
 * video's cover. The tile size is worked out once from the display width and used for both tiles
 * and the header cover. Tapping a tile opens PlayFeedVideoActivity through startTopicVideo with
 * that video and its author's uid. replaceVideos and addVideos change the constructor list and
 * rebind every row.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.feed.inject.AppResources.LayoutIds
import app.feed.inject.AppResources.ViewIds
import app.image.ImageLoader
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.ui.activity.PlayFeedVideoActivity
import com.makeramen.roundedimageview.RoundedImageView

class TopicAdapter2 constructor(
    val context: Context,
    val videos: ArrayList<FeedVideoInfo>,
    val topic: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Half of the display width minus 19dp, with integer division; for a 1080px display at density
     * 3, 19dp is 57px, so (1080-57)/2 = 511.
     */
    private val itemWidth: Int by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19f)) / 2
    }

    /**
     * Gives a 2:3 tile from the same width, again with integer math: 511*3 = 1533, then /2 = 766.
     */
    private val itemHeight: Int by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19f)) / 2 * 3 / 2
    }

    class VideoViewHolder constructor(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    class TopicHeaderViewHolder constructor(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        /**
         * Branches on the holder's class, which onCreateViewHolder chose from the view type.
         */
        when (holder) {
            is TopicHeaderViewHolder -> {
                val view = holder.itemView
                view.findViewById<TextView>(ViewIds.tv_topic_name).text = "#$topic"
                // getItemCount returns 0 for an empty list, so the header is bound only when
                // videos[0] exists.
                val feedVideo = videos[0]
                ImageLoader.loadImage(
                    view.context,
                    itemWidth,
                    itemHeight,
                    view.findViewById(ViewIds.iv_topic_cover),
                    feedVideo.coverUrl
                )
            }
            is VideoViewHolder -> {
                // position 0 is the header, so videos are shifted by one
                val currentItem = videos[position - 1]
                val view = holder.itemView
                // The root layout and the cover image are both resized on every bind, so every
                // tile uses the computed size and not the one in the layout file.
                val videoLayout = view.findViewById<RelativeLayout>(ViewIds.layout_topic_root)
                val layoutParam = videoLayout.layoutParams
                layoutParam.width = itemWidth
                layoutParam.height = itemHeight
                view.findViewById<RelativeLayout>(ViewIds.layout_topic_root).layoutParams = layoutParam

                val imageView = view.findViewById<RoundedImageView>(ViewIds.iv_video_cover)
                val imageParam = imageView.layoutParams
                imageParam.width = itemWidth
                imageParam.height = itemHeight
                view.findViewById<RoundedImageView>(ViewIds.iv_video_cover).layoutParams = imageParam

                ImageLoader.loadImage(
                    view.context,
                    itemWidth,
                    itemHeight,
                    view.findViewById(ViewIds.iv_video_cover),
                    currentItem.coverUrl
                )
                view.findViewById<TextView>(ViewIds.tv_video_des).text = currentItem.videoDesc
                // The lambda captures currentItem, so the tap opens the video bound here.
                view.clickWithTrigger {
                    PlayFeedVideoActivity.startTopicVideo(
                        view.context,
                        currentItem,
                        currentItem.author.uid
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only type 0 gets the header layout; any other type falls through to a video tile.
        if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(LayoutIds.item_topic_first, parent, false)
            return TopicHeaderViewHolder(view)
        }

        val view = LayoutInflater.from(context).inflate(LayoutIds.item_topic_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun getItemCount(): Int {
        // one extra row for the topic header
        return if (videos.isEmpty()) {
            0
        } else videos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }
        return 1
    }

    fun replaceVideos(videos: List<FeedVideoInfo>) {
        // Clears the same list the caller passed in, so the caller's list is emptied too.
        this.videos.clear()
        this.videos.addAll(videos)
        notifyDataSetChanged()
    }

    fun addVideos(videos: List<FeedVideoInfo>) {
        // If the list was empty before, this also makes the header appear, because the item count
        // jumps from 0 to size + 1.
        this.videos.addAll(videos)
        notifyDataSetChanged()
    }
}
