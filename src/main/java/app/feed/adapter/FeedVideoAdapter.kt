/*
 * Shows feed videos as fixed-size cards in a RecyclerView, backed by the ArrayList the caller
 * passes in, which addVideos, clearVideos and replaceVideos change in place before redrawing every
 * row. Binding sizes each card's root and cover from the screen width, loads the cover at that
 * size and sets the description. Tapping a card first writes the whole current list as JSON to
 * FeedPreference under "feed_video". It then opens the player with the tapped item, its author
 * uid, its position and the offsetX and offsetY values the host has set.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.feed.inject.AppResources
import app.image.ImageLoader
import storage.prefs.FeedPreference
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.ui.activity.PlayFeedVideoActivity
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeedVideoAdapter(
    val context: Context, val feedVideos: ArrayList<FeedVideoInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One LinearLayoutManager, created on first use and set to horizontal scrolling; the same
     * instance is handed to every recommend row that is bound.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }
    private val recommendDecoration: TopicItemDecoration by lazy { TopicItemDecoration(context) }
    /**
     * Card width in pixels: the display width minus 19dp of insets, halved for two columns. For
     * example, a 1080px display where dp2px(19f) gives 57 yields (1080 - 57) / 2 = 511 by integer
     * division.
     */
    private val itemWidth: Int by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(
            context,
            19f
        )) / 2
    }
    /**
     * Card height halves the same span, multiplies by 3, then halves again, with integer division
     * at each step, so cards are 2:3 wide to tall; with the 511 example, 511 * 3 / 2 = 766.
     */
    private val itemHeight: Int by lazy {
        ((ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(
            context,
            19f
        )) / 2 * 3) / 2
    }

    var currentPage: Int = 0
    var totalCount: Int = 0
    /**
     * offsetX and offsetY are passed unchanged to the player on each card tap and are not written
     * in this class, so the host must keep them current.
     */
    var offsetX: Int = 0
    var offsetY: Int = 0

    /**
     * Moshi adapter for List<FeedVideoInfo>, built on the first tap and reused for every later
     * serialization.
     */
    private val moshiAdapter: JsonAdapter<List<FeedVideoInfo>> by lazy {
        Moshi.Builder().build().adapter(
            Types.newParameterizedType(List::class.java, FeedVideoInfo::class.java)
        )
    }

    /**
     * Appends after the existing items and redraws all rows, so later pages extend the list;
     * duplicates are not filtered.
     */
    fun addVideos(datas: List<FeedVideoInfo>) {
        feedVideos.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return feedVideos.size
    }

    /**
     * Empties the shared list, so getItemCount returns 0 and no rows are bound.
     */
    fun clearVideos() {
        feedVideos.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feedVideoInfo = feedVideos[position]
        if (holder is RecommendViewHolder) {
            holder.itemView.findViewById<RecyclerView>(AppResources.ViewIds.rv_recommend_follow).layoutManager =
                layoutManager
            // The decoration is removed before it is added, so rebinding the same holder never
            // attaches it twice.
            holder.itemView.findViewById<RecyclerView>(AppResources.ViewIds.rv_recommend_follow)
                .removeItemDecoration(recommendDecoration)
            holder.itemView.findViewById<RecyclerView>(AppResources.ViewIds.rv_recommend_follow)
                .addItemDecoration(recommendDecoration)
            // A new child adapter with an empty list is created on every bind.
            holder.itemView.findViewById<RecyclerView>(AppResources.ViewIds.rv_recommend_follow).adapter =
                RecommendChildAdapter(holder.itemView.context, arrayListOf())
        } else if (holder is FollowVideoViewHolder) {
            val rlFollowVideoRoot = holder.itemView.findViewById<RelativeLayout>(AppResources.ViewIds.layout_follow_root)
            val rlLayoutParam = rlFollowVideoRoot.layoutParams
            rlLayoutParam.width = itemWidth
            rlLayoutParam.height = itemHeight
            // Reassigning layoutParams makes the root request a new layout at itemWidth by
            // itemHeight; the cover below gets the same size so it fills the card.
            rlFollowVideoRoot.layoutParams = rlLayoutParam

            val ivHomeItemImage = holder.itemView.findViewById<RoundedImageView>(AppResources.ViewIds.iv_follow_cover)
            val ivLayoutParams = ivHomeItemImage.layoutParams
            ivLayoutParams.width = itemWidth
            ivLayoutParams.height = itemHeight
            ivHomeItemImage.layoutParams = ivLayoutParams

            // The cover is loaded at the card's pixel size.
            ImageLoader.load(
                holder.itemView.context,
                itemWidth,
                itemHeight,
                holder.itemView.findViewById<RoundedImageView>(AppResources.ViewIds.iv_follow_cover),
                feedVideoInfo.coverUrl
            )
            holder.itemView.findViewById<TextView>(AppResources.ViewIds.tv_video_des).text = feedVideoInfo.videoDesc
            // The list is serialized when the card is tapped, not when it is bound, so the stored
            // JSON includes items added after this row was bound.
            holder.itemView.clickWithTrigger {
                // The whole list is stored so the player screen can page through it
                FeedPreference.instance.putString(
                    "feed_video",
                    moshiAdapter.toJson(feedVideos)
                )
                // position is the index this row had when it was bound.
                PlayFeedVideoActivity.startFollowVideo(
                    holder.itemView.context,
                    feedVideoInfo,
                    feedVideoInfo.author.uid,
                    position,
                    offsetX,
                    offsetY
                )
            }
        }
    }

    class RecommendViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class FollowVideoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Every row inflates the follow-video layout, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FollowVideoViewHolder(
            LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_follow_video, parent, false)
        )
    }

    /**
     * Clears and refills the same ArrayList instance, so the caller's reference stays valid; an
     * empty input leaves no rows.
     */
    fun replaceVideos(allVideos: List<FeedVideoInfo>) {
        feedVideos.clear()
        feedVideos.addAll(allVideos)
        notifyDataSetChanged()
    }
}
