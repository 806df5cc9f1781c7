/*
 * A RecyclerView adapter that shows a banner carousel at adapter position 0 and a ranked user list
 * below it, where position pos shows list[pos - 1]. Callers change the data only through
 * replaceBanners, replaceUsers and appendUsers, which edit the constructor's lists in place, so
 * the caller's own list objects change too, and then notify the adapter. Binding picks the row
 * style from the position and sends button and row clicks to an optional RankItemListener. The
 * given Lifecycle is handed to the banner pager on every banner bind.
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
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.feed.inject.AppResources
import app.image.ImageLoader
import com.calvatro.bizs.feed.data.BannerData
import com.calvatro.bizs.feed.data.HotRankUser
import com.calvatro.bizs.feed.ui.activity.MonthRankActivity
import com.makeramen.roundedimageview.RoundedImageView
import com.zhpan.bannerview.BannerViewPager

class HotRankAdapter2(val context: Context, val list: ArrayList<HotRankUser>, val bannerList: ArrayList<BannerData>, private val lifecycleRegistry: Lifecycle) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Computed on first use as 48dp in pixels and used as both the width and height of each avatar
     * load.
     */
    private val avatarSize by lazy { ScreenUtils.dp2px(context, 48f) }

    /**
     * While this is null, row and button clicks do nothing because of the safe calls.
     */
    var itemListener: RankItemListener? = null


    /**
     * onUserItemClick gets the adapter position, which equals the shown rank, list index + 1;
     * onUidSelected fires from a tap anywhere on the row.
     */
    interface RankItemListener {
        fun onUserItemClick(user: HotRankUser, position: Int)
        fun onUidSelected(uid: String)
    }


    fun replaceBanners(newBanners: List<BannerData>) {
        bannerList.clear()
        bannerList.addAll(newBanners)
        // Only the header is rebound, which rebuilds the pager from the new bannerList.
        notifyItemChanged(0)
    }

    fun replaceUsers(newUsers: List<HotRankUser>) {
        list.clear()
        list.addAll(newUsers)
        // A full refresh also rebinds the banner header.
        notifyDataSetChanged()
    }

    fun appendUsers(newUsers: List<HotRankUser>) {
        list.addAll(newUsers)
        // The whole list is refreshed even though only the tail changed.
        notifyDataSetChanged()
    }

    // One extra item for the banner header at position 0
    override fun getItemCount() = list.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 is the banner; any other type builds a rank row.
            0 -> BannerHolder(LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_hot_banner, parent, false))
            else -> {
                RankItemHolder(LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_hot_list, parent, false))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header, so an empty user list still leaves one item: the banner.
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (holder) {
            is BannerHolder -> {
                // Each bind gives the pager a new BannerAdapter and calls create again with the
                // current banners.
                holder.bannerView.apply {
                    setAdapter(BannerAdapter(context))
                    setLifecycleRegistry(lifecycleRegistry)
                    setInterval(1000)
                    create(bannerList)
                }
                // An empty banner list is still passed to create, but GONE removes the header's
                // space.
                if (bannerList.isEmpty()) {
                    holder.bannerView.visibility = View.GONE
                } else {
                    holder.bannerView.visibility = View.VISIBLE
                }
            }
            is RankItemHolder -> {
                // The header offset, e.g. pos 1 shows list[0].
                val user = list.get(pos - 1)
                holder.itemView.apply {
                    // The listener is set again on every bind and opens MonthRankActivity.
                    findViewById<TextView>(AppResources.ViewIds.tv_month_rank).setOnClickListener {
                        MonthRankActivity.start(context)
                    }
                    // Recycled holders keep their last styling, so both branches must set all
                    // three views; otherwise the first-place title, tiara and background would
                    // show on reused rows.
                    when (pos) {
                        1 -> {
                            findViewById<RelativeLayout>(AppResources.ViewIds.layout_week_title).visibility = View.VISIBLE
                            findViewById<ImageView>(AppResources.ViewIds.iv_user_tiara).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(AppResources.ViewIds.layout_rank_item).setBackgroundResource(AppResources.Drawables.bg_rank_first)
                        }
                        else -> {
                            findViewById<RelativeLayout>(AppResources.ViewIds.layout_week_title).visibility = View.GONE
                            findViewById<ImageView>(AppResources.ViewIds.iv_user_tiara).visibility = View.INVISIBLE
                            findViewById<RelativeLayout>(AppResources.ViewIds.layout_rank_item).setBackgroundColor(ContextCompat.getColor(context, AppResources.Colors.rank_item_bg))
                        }
                    }
                    // This shows the flame for the top three ranks, e.g. pos 3 (list[2]); pos 4
                    // hides it.
                    if (pos in 1..3) {
                        findViewById<ImageView>(AppResources.ViewIds.iv_flame).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(AppResources.ViewIds.iv_flame).visibility = View.GONE
                    }
                    // Tags 1 and 2 pick different icons. Any other value uses INVISIBLE, so the
                    // icon's space stays and the row layout does not shift.
                    when (user.verifyTag) {
                        1 -> {
                            findViewById<ImageView>(AppResources.ViewIds.iv_user_tag).apply {
                                setImageResource(AppResources.Drawables.ic_user_tag_primary)
                                visibility = View.VISIBLE
                            }
                        }
                        2 -> {
                            findViewById<ImageView>(AppResources.ViewIds.iv_user_tag).apply {
                                setImageResource(AppResources.Drawables.ic_user_tag_secondary)
                                visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            findViewById<ImageView>(AppResources.ViewIds.iv_user_tag).apply {
                                visibility = View.INVISIBLE
                            }
                        }
                    }
                    // The rank shown is the adapter position, not a field of the user.
                    findViewById<TextView>(AppResources.ViewIds.tv_ranking_num).text = pos.toString()
                    findViewById<TextView>(AppResources.ViewIds.tv_user_name).text = user.userName
                    // The fixed label is joined directly to the count with no separator.
                    findViewById<TextView>(AppResources.ViewIds.tv_like_count).text = "获赞" + user.likeCount
                    ImageLoader.load(context, avatarSize, avatarSize, findViewById<RoundedImageView>(AppResources.ViewIds.iv_user_avatar), user.avatarUrl)
                    findViewById<TextView>(AppResources.ViewIds.tv_rank_action).clickWithTrigger {
                        // The captured pos is the position at bind time and can be out of date
                        // after the list changes without a rebind.
                        itemListener?.onUserItemClick(user, pos)
                    }
                    clickWithTrigger {
                        itemListener?.onUidSelected(user.uid)
                    }
                }
            }
        }
    }


    /**
     * The pager is looked up once, when the holder is created.
     */
    class BannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bannerView: BannerViewPager<BannerData> = itemView.findViewById(AppResources.ViewIds.bvp_hot_banner)
    }

    /**
     * Holds no view references, so every rank bind looks its views up again with findViewById.
     */
    class RankItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
