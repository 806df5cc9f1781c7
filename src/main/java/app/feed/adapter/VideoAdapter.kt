/*
 * Lays out a user's videos as fixed-size cards and opens a player route when one is tapped. Card
 * width and height are computed once from the screen width and reused for every row. page and
 * totalCount are set from outside and sent with the tapped position, and the whole current list is
 * written to FeedPreference as JSON first.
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
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import storage.prefs.FeedPreference

class VideoAdapter(var context: Context, var list: ArrayList<UserVideoInfo>, var uid: String) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Half the screen width after removing 19 dp of spacing. For example, on a 1080 px screen
     * where 19 dp is 57 px, the result is (1080 - 57) / 2 = 511 px with integer division.
     */
    private val columnWidth: Int by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19f)) / 2
    }

    /**
     * Keeps a fixed 2:3 width-to-height ratio, so a width of 511 gives 511 * 3 / 2 = 766 px.
     */
    private val coverHeight:Int by lazy {
        columnWidth * 3 / 2
    }

    /**
     * Appends instead of replacing, so successive loads add up. clearVideos empties the list for a
     * fresh start.
     */
    fun addVideos(list: List<UserVideoInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    var page = 0
    var totalCount = 0


    fun clearVideos() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = list[position]
        val v = holder.itemView
        val coverLayout = v.findViewById<RelativeLayout>(AppResources.ViewIds.layout_work_root)
        // Both the root layout and the image are given explicit sizes, so every card has the same
        // height whatever the shape of its cover.
        var params = coverLayout.layoutParams
        params.width = columnWidth
        params.height = coverHeight
        coverLayout.layoutParams = params
        val cover = v.findViewById<RoundedImageView>(AppResources.ViewIds.iv_video_cover)
        params = cover.layoutParams
        params.width = columnWidth
        params.height = coverHeight
        cover.layoutParams = params

        ImageLoader.load(v.context, columnWidth, coverHeight, cover, video.coverUrl)

        val name = v.findViewById<TextView>(AppResources.ViewIds.tv_video_des)
        name.text = video.videoDesc

        v.clickWithTrigger {
            // The full list is stored under "feed_video" before navigating. position is the one
            // captured at bind time, while page and totalCount are read when the tap happens.
            val json = jsonAdapter.toJson(this.list)
            FeedPreference.instance.putString(
                "feed_video", json)
            ARouter.getInstance()
                .build("/feed/play/feed")
                .withString("uid", this.uid)
                .withString("tag", "collection")
                .withInt("position", position)
                .withInt("page", page)
                .withInt("totalCount", totalCount)
                .navigation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val layout = LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_user_video, parent, false)
        return VideoViewHolder(layout)
    }

    private val jsonAdapter: JsonAdapter<List<UserVideoInfo>> by lazy {
        Moshi.Builder().build().adapter<List<UserVideoInfo>>(
            Types.newParameterizedType(List::class.java, UserVideoInfo::class.java))
    }


}
