/*
 * Shows a user's videos as fixed-size cover cards with a description, sized from the screen width
 * so that two cards fit side by side. replaceVideos swaps the whole list and appendVideos extends
 * it, each followed by a full redraw. Tapping a card serializes the entire current list with Moshi
 * into FeedPreference under "feed_video" and then opens the feed play route with the user id, a
 * fixed tag, the tapped position and the page and totalCount values that callers keep in this
 * adapter.
 */
package app.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.image.ImageLoader
import storage.prefs.FeedPreference
import app.device.ScreenUtils
import app.user.R
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.comp.api.user.UserVideoInfo
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserWorkAdapter(var context: Context, var videos: ArrayList<UserVideoInfo>, var userId: String) : RecyclerView.Adapter<UserWorkAdapter.UserWorkViewHolder>() {
    /**
     * The 19 dp equals 7 + 2.5 + 2.5 + 7, the horizontal insets of TwoColumnSpacingDecoration;
     * e.g. a 1080 px display with dp2px returning 57 gives (1080 - 57) / 2 = 511 px by integer
     * division. Computed once on first use, so later width changes are not picked up.
     */
    private val itemWidth: Int by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19.0f)) / 2
    }
    /**
     * Integer math runs left to right: with the numbers above, 1023 / 2 = 511, 511 * 3 = 1533,
     * 1533 / 2 = 766 px, a 2:3 card.
     */
    private val itemHeight: Int by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19.0f)) / 2 * 3 / 2
    }
    /**
     * Built on first tap; MutableList::class.java is java.util.List, which yields an adapter for
     * List<UserVideoInfo>.
     */
    private val listAdapter: JsonAdapter<List<UserVideoInfo>> by lazy {
        val moshi = Moshi.Builder().build()
        val listType = Types.newParameterizedType(
            MutableList::class.java,
            UserVideoInfo::class.java
        )
        moshi.adapter<List<UserVideoInfo>>(listType)
    }

    /**
     * Nothing in this class changes page or totalCount; callers set them and they are forwarded
     * unchanged when a card is tapped.
     */
    var page = 0
    var totalCount = 0

    /**
     * The parameter shadows the property, so the this@UserWorkAdapter qualifier is needed to reach
     * the held list.
     */
    fun appendVideos(videos: ArrayList<UserVideoInfo>) {
        this@UserWorkAdapter.videos.addAll(videos)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = videos.size

    /**
     * Refills the current list object in place rather than assigning a new one to videos.
     */
    fun replaceVideos(videos: java.util.ArrayList<UserVideoInfo>) {
        this@UserWorkAdapter.videos.clear()
        this@UserWorkAdapter.videos.addAll(videos)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UserWorkViewHolder, position: Int) {
        val video = videos[position]
        with(holder.itemView) {
            // Root and cover both get the computed size on every bind, so recycled cards stay the
            // same size whatever the layout file declares.
            val params = findViewById<RelativeLayout>(R.id.layout_work_root).layoutParams
            params.width = itemWidth
            params.height = itemHeight
            findViewById<RelativeLayout>(R.id.layout_work_root).layoutParams = params
            val imgParams = findViewById<RoundedImageView>(R.id.iv_video_cover).layoutParams
            imgParams.width = itemWidth
            imgParams.height = itemHeight
            findViewById<RoundedImageView>(R.id.iv_video_cover).layoutParams = imgParams

            // Requests the cover at the card's exact pixel size.
            ImageLoader.loadUrl(this.context, itemWidth, itemHeight, findViewById<RoundedImageView>(R.id.iv_video_cover), video.coverUrl)
            findViewById<TextView>(R.id.tv_video_des).text = video.videoDesc
            clickWithTrigger {
                // Serializes every loaded video, not only the tapped one, and stores it before
                // navigation starts; the route itself carries only uid, the tag "collection",
                // position, page and totalCount.
                val videoListString = listAdapter.toJson(videos)
                val store = FeedPreference.instance
                store.putString("feed_video", videoListString)
                ARouter.getInstance().build("/feed/play/feed")
                    .withString("uid", userId)
                    .withString("tag", "collection")
                    .withInt("position", position)
                    .withInt("page", page)
                    .withInt("totalCount", totalCount)
                    .navigation()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserWorkViewHolder {
        return UserWorkViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_work, parent, false))
    }



    class UserWorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
