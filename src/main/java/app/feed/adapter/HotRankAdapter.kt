/*
 * Shows a ranked list of HotRankUser entries, one item_month_rank row per user, with rank number,
 * verify badge, trend icon, name, like count and avatar. The list passed to the constructor is the
 * adapter's own backing list, so appends through addUsers are seen by the caller too. The row at
 * position 0 gets a highlighted background and an extra background view. Taps go to the optional
 * listener: a row tap reports the user's uid, and a tap on the rank action reports the user and
 * the rank string shown in that row.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.feed.inject.AppResources.Colors
import app.feed.inject.AppResources.Drawables
import app.feed.inject.AppResources.LayoutIds
import app.feed.inject.AppResources.ViewIds
import app.image.ImageLoader
import com.calvatro.bizs.feed.data.HotRankUser

class HotRankAdapter constructor(
    var context: Context,
    val users: ArrayList<HotRankUser>
) : RecyclerView.Adapter<HotRankAdapter.HotRankViewHolder>() {

    /**
     * Created on first use from the context as 48dp in pixels, then passed as both width and
     * height for every avatar load.
     */
    private val avatarSize: Int by lazy {
        ScreenUtils.dp2px(context, 48f)
    }

    /**
     * Calls go through safe calls, so while this is null every tap is ignored.
     */
    var listener: HotRankListener? = null

    class HotRankViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    interface HotRankListener {
        fun onUserClick(uid: String)
        /**
         * ranking is the same text shown in tv_rank_num, so the row at position 2 passes "6".
         */
        fun onRankClick(user: HotRankUser, ranking: String)
    }

    /**
     * Appends to the list shared with the caller without removing duplicates, then rebinds every
     * row, not just the new ones.
     */
    fun addUsers(users: List<HotRankUser>) {
        this.users.addAll(users)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: HotRankViewHolder, position: Int) {
        val user = this.users[position]
        val view = holder.itemView
        // Both branches set both views because holders are recycled; otherwise a view first bound
        // at position 0 would keep its highlight at other positions.
        if (position == 0) {
            view.findViewById<View>(ViewIds.view_bg).visibility = View.VISIBLE
            view.findViewById<RelativeLayout>(ViewIds.layout_rank_root).setBackgroundResource(Drawables.bg_rank_first)
        } else {
            view.findViewById<View>(ViewIds.view_bg).visibility = View.INVISIBLE
            view.findViewById<RelativeLayout>(ViewIds.layout_rank_root).setBackgroundColor(
                ContextCompat.getColor(view.context, Colors.rank_item_bg)
            )
        }

        // Only the values 1 and 2 show a badge; any other value hides it with INVISIBLE, so it
        // still takes up space in the row.
        if (user.verifyTag == 1) {
            view.findViewById<ImageView>(ViewIds.iv_user_tag).setImageResource(Drawables.ic_user_tag_type1)
            view.findViewById<ImageView>(ViewIds.iv_user_tag).visibility = View.VISIBLE
        } else if (user.verifyTag == 2) {
            view.findViewById<ImageView>(ViewIds.iv_user_tag).setImageResource(Drawables.ic_user_tag_type2)
            view.findViewById<ImageView>(ViewIds.iv_user_tag).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(ViewIds.iv_user_tag).visibility = View.INVISIBLE
        }

        // ranks in this list start at 4
        view.findViewById<TextView>(ViewIds.tv_rank_num).text = (position + 4).toString()
        // Any nonzero trend, negative values included, shows the active icon.
        if (user.trend == 0) {
            view.findViewById<ImageView>(ViewIds.iv_rank_trend).setImageResource(Drawables.ic_rank_trend_default)
        } else {
            view.findViewById<ImageView>(ViewIds.iv_rank_trend).setImageResource(Drawables.ic_rank_trend_active)
        }
        view.findViewById<TextView>(ViewIds.tv_user_name).text = user.userName
        // The like count is joined directly to a fixed label prefix, with no formatting.
        view.findViewById<TextView>(ViewIds.tv_like_count).text = "获赞" + user.likeCount
        ImageLoader.loadImage(
            view.context,
            avatarSize,
            avatarSize,
            view.findViewById(ViewIds.iv_user_avatar),
            user.avatarUrl
        )

        // Each bind replaces the previous listener on a recycled view, and the rank it reports
        // comes from the position at bind time.
        view.findViewById<TextView>(ViewIds.tv_rank_action).setOnClickListener {
            listener?.onRankClick(user, (position + 4).toString())
        }

        view.clickWithTrigger {
            listener?.onUserClick(user.uid)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotRankViewHolder {
        // Inflates with the adapter's context and attachToRoot false, so RecyclerView adds the
        // view itself.
        val view = LayoutInflater.from(this.context).inflate(LayoutIds.item_month_rank, parent, false)
        return HotRankViewHolder(view)
    }

}
