/*
 * Shows a user's videos as equal-size poster cards with a review-status overlay, and opens the
 * feed player when a card is tapped. addVideos and replaceVideos change the list in place, and
 * each then redraws everything. The card size is worked out once from the screen width and reused
 * on every bind. A tap saves the whole current list as JSON under one preference key, then routes
 * with the tapped position plus page and totalCount. page and totalCount are public fields that
 * stay 0 unless set from outside.
 */
package app.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.image.ImageLoader
import app.user.R
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.comp.api.user.UserVideoInfo
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import storage.prefs.FeedPreference
import androidx.recyclerview.widget.RecyclerView

class UserWorkAdapter2(
    var context: Context,
    var list: ArrayList<UserVideoInfo>,
    var uid: String
) : RecyclerView.Adapter<UserWorkAdapter2.WorkViewHolder>() {
    /**
     * Built on first tap and then reused. The element type is given through a parameterized type
     * because List<UserVideoInfo> loses its type argument at runtime.
     */
    private val listAdapter by lazy {
        Moshi.Builder()
            .build()
            .adapter<List<UserVideoInfo>>(
                Types.newParameterizedType(
                    List::class.java,
                    UserVideoInfo::class.java
                )
            )
    }
    // Two cards per row: half of the screen width minus the spacing, at a 2:3 aspect ratio.
    private val cardWidth by lazy {
        (ScreenUtils.getDisplayWidth(context) - ScreenUtils.dp2px(context, 19F)) / 2
    }
    private val cardHeight by lazy {
        // Integer math truncates: a width of 501 gives 501 * 3 / 2 = 751.
        cardWidth * 3 / 2
    }
    var page: Int = 0;
    var totalCount = 0;

    /**
     * Appends to the end with no duplicate check, so a video passed twice shows as two cards.
     */
    fun addVideos(list: ArrayList<UserVideoInfo>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Mutates the same ArrayList passed to the constructor, so other holders of that reference see
     * the new contents.
     */
    fun replaceVideos(list: ArrayList<UserVideoInfo>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: WorkViewHolder, position: Int) {
        val info = list[position]

        // Sizes are set again on every bind so that a recycled view always matches the computed
        // card size.
        holder.container.let {
            var params = it.layoutParams
            params.width = cardWidth
            params.height = cardHeight

            it.layoutParams = params
        }

        holder.poster.let {
            var params = it.layoutParams
            params.width = cardWidth
            params.height = cardHeight

            it.layoutParams = params
        }

        // Requests the image at card size, so it fits the poster without a second resize.
        ImageLoader.load(
            holder.itemView.context,
            cardWidth,
            cardHeight,
            holder.poster,
            info.coverUrl
        )

        holder.desc.text = info.videoDesc

        // 0 means under review, 1 means rejected, and any other value hides the overlay. The else
        // branch must clear the text, or a recycled holder would keep an older card's status.
        if (info.examineType == 0) {
            holder.examine.visibility = View.VISIBLE
            holder.examineText.text = "视频审核中..."
        } else if (info.examineType == 1) {
            holder.examine.visibility = View.VISIBLE
            holder.examineText.text = "视频审核未通过"
        } else {
            holder.examine.visibility = View.GONE
            holder.examineText.text = ""
        }

        holder.itemView.clickWithTrigger {
            // The whole list is handed to the feed player through the key-value store.
            var videoStr = listAdapter.toJson(list)

            var pref = FeedPreference.instance
            pref.putString("feed_video", videoStr)

            ARouter.getInstance().build("/feed/play/feed")
                .apply {
                    withString("uid", uid)
                    withString("tag", "product")
                    withBoolean("user_product", true)
                    // The click lambda is replaced on each bind, so position is the one from this
                    // holder's latest bind.
                    withInt("position", position)
                    withInt("page", page)
                    withInt("totalCount", totalCount)
                }
                .navigation()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkViewHolder {
        var view =
            LayoutInflater.from(context).inflate(R.layout.item_user_work, parent, false)

        return WorkViewHolder(view)
    }

    class WorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<RelativeLayout>(R.id.layout_work_root)
        val poster = itemView.findViewById<RoundedImageView>(R.id.iv_video_cover)
        val examine = itemView.findViewById<LinearLayout>(R.id.layout_check_status)
        val examineText = itemView.findViewById<TextView>(R.id.tv_status_name)
        val desc = itemView.findViewById<TextView>(R.id.tv_video_des)
    }
}
