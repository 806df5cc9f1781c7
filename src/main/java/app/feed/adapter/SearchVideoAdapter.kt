/*
 * Shows search-result videos as portrait cards in two columns, each with a Glide-loaded cover and
 * a description. Card size is computed once from the display width and applied to both the card
 * root and the cover on every bind. Tapping any card opens the video player screen for the current
 * search words, not for the tapped video.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.feed.inject.AppResources
import com.bumptech.glide.Glide
import com.calvatro.bizs.feed.data.SearchVideo
import com.calvatro.bizs.feed.ui.activity.PlayFeedVideoActivity

class SearchVideoAdapter(context: Context, videos: ArrayList<SearchVideo>, words: String) : RecyclerView.Adapter<SearchVideoAdapter.SearchVideoViewHolder>() {
    val context = context
    val videos = videos
    /**
     * Mutable, so the owner can change the query; each later tap passes whatever value it holds at
     * that moment.
     */
    var words = words
    /**
     * Half of the display width left after 19 dp of spacing. For example, on a 1080 px display
     * where 19 dp comes to 57 px, this gives (1080 - 57) / 2 = 511.
     */
    private val cardWidth by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19f)) / 2
    }
    /**
     * A 2:3 card in integer math; with the same numbers, 511 * 3 / 2 = 766.
     */
    private val cardHeight by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19f)) / 2 * 3 / 2
    }
    class SearchVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: SearchVideoViewHolder, position: Int) {
        val video = videos[position]
        holder.itemView.run {
            findViewById<RelativeLayout>(AppResources.id.layout_city_root).run {
                val params = layoutParams

                params.width = cardWidth
                params.height = cardHeight
                layoutParams = params
            }

            findViewById<ImageView>(AppResources.id.iv_city_cover).run {
                val params = layoutParams

                params.width = cardWidth
                params.height = cardHeight
                layoutParams = params
            }

            findViewById<TextView>(AppResources.id.tv_video_des).run {
                text = video.videoDesc
            }

            Glide.with(context).load(video.coverUrl).into(findViewById<ImageView>(AppResources.id.iv_city_cover))

            this.clickWithTrigger {
                PlayFeedVideoActivity.startSearch(context, words)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchVideoViewHolder {
        val v = LayoutInflater.from(context).inflate(AppResources.layout.item_search_composite, parent, false)
        return SearchVideoViewHolder(v)
    }

    /**
     * Clears and refills the list passed to the constructor, which is held rather than copied, so
     * the caller's list changes too.
     */
    fun replaceVideos(list: List<SearchVideo>) {
        videos.clear()
        videos.addAll(list)
        notifyDataSetChanged()
    }
}
