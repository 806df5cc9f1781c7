/*
 * Adapts a ranked list of match products into rows. The adapter mutates the caller's list in place
 * through addItems, replaceItems and setFollowState, and each of these then notifies the
 * RecyclerView. Binding fills a row with the rank, vote count, description, author, first topic
 * tag, follow label and cover. Tapping the follow button reports the author, position and current
 * follow state to listener. setFollowState writes 2 or 0 and rebinds that single row. Tapping the
 * row itself opens the video player.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.feed.R
import app.image.ImageLoader
import com.calvatro.bizs.feed.data.MatchProductInfo
import com.calvatro.bizs.feed.ui.activity.PlayFeedVideoActivity
import com.calvatro.comp.api.model.Author
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.makeramen.roundedimageview.RoundedImageView

class ProductRankAdapter(val context: Context, val items: ArrayList<MatchProductInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    //item封面宽高

    private val smallSize by lazy {
        ScreenUtils.dp2px(context, 90f)
    }
    private val largeSize by lazy {
        ScreenUtils.dp2px(context, 120f)
    }

    var listener: OnFollowClickListener? = null

    fun addItems(list: List<MatchProductInfo>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    fun replaceItems(list: List<MatchProductInfo>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * true stores 2, which binds as "已关注", and false stores 0. The position must be a valid index
     * into items.
     */
    fun setFollowState(flag: Boolean, position: Int) {
        if (flag)
            items[position].followState = 2
        else
            items[position].followState = 0
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.run {
            findViewById<RelativeLayout>(R.id.layout_week_title).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.layout_rank_item)
                .setBackgroundColor(ContextCompat.getColor(context, R.color.rank_item_bg))
            // The rank comes only from list order: position 0 shows "1".
            findViewById<TextView>(R.id.tv_rank_num).text = (position + 1).toString()
            // A count of 37 shows "37票".
            findViewById<TextView>(R.id.tv_like_count).text = item.campaignLikeCount.toString() + "票"
            findViewById<TextView>(R.id.tv_video_des).text = item.video.videoDesc.toString()
            findViewById<TextView>(R.id.tv_user_name).text = item.video.author.name.toString()
            // A null or empty tag list writes "" so a recycled row doesn't keep an old tag.
            if (item.video.topicTags?.isNotEmpty() == true) {
                findViewById<TextView>(R.id.tv_tag_rank).text =
                    item.video.topicTags?.get(0).toString()
            } else {
                findViewById<TextView>(R.id.tv_tag_rank).text = ""
            }

            // States 0 and 1 both mean not followed. Any other value shows "已关注". refresh() runs
            // after each text change so the button redraws.
            if (item.followState == 0 || item.followState == 1) {

                findViewById<RoundBackGround>(R.id.rbg_follow).text = "关注"
                findViewById<RoundBackGround>(R.id.rbg_follow).refresh()
            } else {
                findViewById<RoundBackGround>(R.id.rbg_follow).text = "已关注"
                findViewById<RoundBackGround>(R.id.rbg_follow).refresh()
            }
            ImageLoader.loadImage(
                context, smallSize, largeSize,
                findViewById<RoundedImageView>(R.id.iv_video_cover), item.video.coverUrl
            )
            // The lambda captures this bind's position. The flag is true when the author is not
            // yet followed.
            findViewById<RoundBackGround>(R.id.rbg_follow).clickWithTrigger {
                listener?.onFollowClick(
                    item.video.author, position,
                    item.followState == 0 || item.followState == 1
                )
            }
            // Clicks on the whole row open the item's video, passing its author's uid.
            clickWithTrigger {
                PlayFeedVideoActivity.startTrackVideo(context, item.video, item.video.author.uid)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProductRankViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_farm_list, parent, false
            )
        )
    }

    class ProductRankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnFollowClickListener {
        fun onFollowClick(author: Author, position: Int, flag: Boolean)
    }


}
