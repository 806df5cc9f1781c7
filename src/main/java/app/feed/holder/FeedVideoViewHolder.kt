/*
 * Binds one paged feed item into a looping video cell: the star count goes into a text view, and a
 * GSY player option builder is set up with the item's video URL and applied to the embedded
 * SimpleVideoView. The holder exposes that view through VideoViewProvider so other code can drive
 * playback. The builder is created once per holder and reused across rebinds, so each bind
 * overwrites every option it sets before calling build.
 */
package app.feed.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.base.holder.BaseItemViewHolder
import com.calvatro.bizs.feed.R
import com.calvatro.bizs.feed.data.FeedPagingItem
import com.calvatro.camp.videoplayer.SimpleVideoView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import player.view.VideoViewProvider

class FeedVideoViewHolder(itemView: View) : BaseItemViewHolder<FeedPagingItem>(itemView), VideoViewProvider {

    private val countText: TextView = itemView.findViewById<TextView>(R.id.tv_star)
    override val videoView: SimpleVideoView = itemView.findViewById<SimpleVideoView>(R.id.video_view)
    private val playerBuilder = GSYVideoOptionBuilder()

    override fun bind(data: FeedPagingItem) {
        countText.text = data.star.toString()

        // Null when the item carries no video, and it is passed to the builder as is.
        val playUrl = data.video?.url

        // The item id is the play tag and the current adapter position is the play position, so a
        // player instance can be matched to the list entry it was built for.
        playerBuilder.setIsTouchWiget(false)
                .setUrl(playUrl)
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLooping(true)
                .setPlayTag(data.id)
                .setPlayPosition(bindingAdapterPosition)
                .build(videoView)
    }

    companion object Factory {
        fun create(parent: ViewGroup): FeedVideoViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_feed_video, parent, false)
            return FeedVideoViewHolder(view)
        }
    }
}
