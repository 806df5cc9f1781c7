/*
 * Shows a user's videos as portrait cards sized from the display width, each with a cover and a
 * description. Tapping a card writes the whole current list as JSON to the preference store and
 * opens the player route with the tapped index, so the player can start from that video. The uid,
 * page and totalCount fields are only passed along in that route; page and totalCount are public,
 * are set from outside, and are sent as they stand at tap time.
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
import app.feed.inject.AppResources
import app.image.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.comp.api.user.UserVideoInfo
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import storage.prefs.FeedPreference

class UserVideoAdapter(context: Context,  videos: ArrayList<UserVideoInfo>, uid: String) : RecyclerView.Adapter<UserVideoAdapter.UserVideoViewHolder>() {
    var context: Context = context
    var videos: ArrayList<UserVideoInfo> = videos
    /**
     * Same sizing as the search cards: half of the display width left after 19 dp, with a height
     * of width * 3 / 2 in integer math, so a width of 511 gives a height of 766.
     */
    private val cardWidth by lazy {
        (ScreenUtils.getDisplayWidth(this.context) - ScreenUtils.dp2px(this.context, 19f)) / 2
    }
    private val cardHeight by lazy {
        (ScreenUtils.getDisplayWidth(this.context) - ScreenUtils.dp2px(this.context, 19f)) / 2 * 3 / 2
    }
    /**
     * Built on the first tap and then reused; the parameterized type lets Moshi write a List of
     * UserVideoInfo.
     */
    private val videoListAdapter by lazy {
        Moshi.Builder().build().adapter<List<UserVideoInfo>>(Types.newParameterizedType(List::class.java, UserVideoInfo::class.java))
    }
    /**
     * Starts empty and is set from the constructor argument in init, because that argument has the
     * same name.
     */
    var uid = ""
    var page = 0
    var totalCount = 0
    init {
        this.uid = uid
    }
    class UserVideoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserVideoViewHolder {
        val v = LayoutInflater.from(context).inflate(AppResources.layout.item_user_video, parent, false)
        return UserVideoViewHolder(v)
    }

    override fun onBindViewHolder(holder: UserVideoViewHolder, position: Int) {
        val info = videos[position]
        holder.itemView.run {
            findViewById<RelativeLayout>(AppResources.id.layout_work_root).run {
                val params = layoutParams

                params.width = cardWidth
                params.height = cardHeight
                layoutParams = params
            }

            findViewById<RoundedImageView>(AppResources.id.iv_video_cover).run {
                val params = layoutParams

                params.width = cardWidth
                params.height = cardHeight
                layoutParams = params
            }
            // The cover is loaded at the card size computed above, matching the view sizes just
            // set.
            ImageLoader.load(context, cardWidth, cardHeight, findViewById<RoundedImageView>(AppResources.id.iv_video_cover), info.coverUrl)
            findViewById<TextView>(AppResources.id.tv_video_des).run {
                text = info.videoDesc
            }
            this.clickWithTrigger {
                // The whole list is handed to the player screen through the preference store
                val json = videoListAdapter.toJson(videos)
                FeedPreference.instance.putString("feed_video", json)
                ARouter.getInstance().build("/feed/play/feed")
                    .withString("uid", uid)
                    .withString("tag", "product")
                    .withInt("position", position)
                    .withInt("page", page)
                    .withInt("totalCount", totalCount)
                    .navigation()

            }
        }
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    fun addVideos(videos: List<UserVideoInfo>) {
        this.videos.addAll(videos)
        notifyDataSetChanged()
    }

    /**
     * Empties in place the list this field refers to, which by default is the caller's list from
     * the constructor.
     */
    fun clearVideos() {
        videos.clear()
        notifyDataSetChanged()
    }
}
