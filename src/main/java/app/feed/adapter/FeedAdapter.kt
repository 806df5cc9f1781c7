/*
 * Displays a ranked product list with a banner carousel as the first row, so every product sits
 * one adapter position after its index in products. Callers replace or extend the list, or swap
 * the banners, through the mutating methods, which edit the constructor's ArrayLists in place and
 * then notify the RecyclerView. Binding reads each product's video, vote count, topic tags and
 * follow state. A follow tap is reported to listener, and the caller then confirms the new state
 * through setFollowStatus, which rebinds that one row.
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
import com.calvatro.bizs.feed.data.BannerData
import com.calvatro.bizs.feed.data.MatchProductInfo
import com.calvatro.bizs.feed.ui.activity.PlayFeedVideoActivity
import com.calvatro.bizs.feed.ui.activity.TrackMonthActivity
import com.calvatro.comp.api.model.Author
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.makeramen.roundedimageview.RoundedImageView
import com.zhpan.bannerview.BannerViewPager

/**
 * products and banners are the caller's own lists, held by reference, so outside changes to them
 * also show up here on the next rebind.
 */
class FeedAdapter(val context: Context, val products: ArrayList<MatchProductInfo>, val banners: ArrayList<BannerData>, private val lifecycleRegistry: androidx.lifecycle.Lifecycle, val code:String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnFollowClickListener? = null

    /**
     * Lazy, so dp2px runs once per adapter and the same 90x120 dp size is used for every cover
     * image request.
     */
    private val bannerWidth: Int by lazy {
        ScreenUtils.dp2px(context , 90F)
    }
    private val bannerHeight: Int by lazy {
        ScreenUtils.dp2px(context , 120F)
    }

    fun addProducts(list: List<MatchProductInfo>) {
        products.addAll(list)
        notifyDataSetChanged()
    }

    fun setProducts(list: List<MatchProductInfo>) {
        products.clear()
        products.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only row 0 is refreshed, because the banner always occupies position 0 and its bind step
     * rebuilds the pager from banners.
     */
    fun updateBanners(updateBanners : List<BannerData>){
        banners.clear()
        banners.addAll(updateBanners)
        notifyItemChanged(0)
    }

    /**
     * View type 0 is the banner row and type 1 is a product row; onCreateViewHolder and
     * onBindViewHolder depend on this split.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            BannerViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_farm_banner, parent, false))
        } else {
            ProductViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_farm_list, parent, false))
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            val pager: BannerViewPager<BannerData> = holder.pager
            // The pager adapter, lifecycle and interval are set again on every bind, and
            // create(banners) then rebuilds the carousel from the current list.
            pager.setAdapter(BannerAdapter(pager.context))
            pager.setLifecycleRegistry(lifecycleRegistry)
            pager.setInterval(1000)
            pager.create(banners)
        } else if (holder is ProductViewHolder) {
            // Shift by one for the banner row, so position 1 reads products[0].
            val product = products[position - 1]
            val itemView: View = holder.itemView
            // Both branches set the title and background, because recycled rows would otherwise
            // keep the first-row styling.
            if (position == 1) {
                itemView.findViewById<RelativeLayout>(R.id.layout_week_title).visibility = View.VISIBLE
                (itemView.findViewById<RelativeLayout>(R.id.layout_rank_item)).setBackgroundResource(R.drawable.bg_rank_first)
            } else {
                itemView.findViewById<RelativeLayout>(R.id.layout_week_title).visibility = View.GONE
                (itemView.findViewById<RelativeLayout>(R.id.layout_rank_item)).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.rank_item_bg))
            }

            itemView.findViewById<TextView>(R.id.tv_track_month).setOnClickListener {
                TrackMonthActivity.start(itemView.context , code = code)
            }

            val mTvRankingNum: TextView = itemView.findViewById(R.id.tv_rank_num)
            // The rank shown is the adapter position itself, so the first product displays 1.
            mTvRankingNum.text = (position).toString()
            val mTvMore: TextView = itemView.findViewById(R.id.tv_like_count)
            mTvMore.text = (product.campaignLikeCount.toString() + "票")
            val mTvVideoDesc: TextView = itemView.findViewById(R.id.tv_video_des)
            mTvVideoDesc.text = product.video.videoDesc.toString()
            val mTvFollow: TextView = itemView.findViewById(R.id.tv_user_name)
            mTvFollow.text = product.video.author.name.toString()
            // With no tags the view is INVISIBLE rather than GONE, so the row keeps its layout
            // space. Otherwise only the first tag is shown, after a '#' prefix.
            if (product.video.topicTags.isNullOrEmpty()) {
                val mTvTag: TextView = itemView.findViewById(R.id.tv_tag_rank)
                mTvTag.text = ""
                mTvTag.visibility = View.INVISIBLE
            } else {
                val mTvTag: TextView = itemView.findViewById(R.id.tv_tag_rank)
                mTvTag.text = "#" + product.video.topicTags?.get(0)
                mTvTag.visibility = View.VISIBLE
            }

            //关注状态
            if (product.followState == 0 || product.followState == 1) {
                (itemView.findViewById<RoundBackGround>(R.id.rbg_follow)).setText("关注")
                (itemView.findViewById<RoundBackGround>(R.id.rbg_follow)).refresh()
            } else {
                itemView.findViewById<RoundBackGround>(R.id.rbg_follow).setText("已关注")
                itemView.findViewById<RoundBackGround>(R.id.rbg_follow).refresh()
            }
            ImageLoader.loadImage(itemView.context,
                bannerWidth,
                bannerHeight,
                itemView.findViewById<RoundedImageView>(R.id.iv_video_cover), product.video.coverUrl)
            // The third argument is true when followState is 0 or 1, the same states that get the
            // unfollowed label above.
            itemView.findViewById<RoundBackGround>(R.id.rbg_follow).clickWithTrigger {
                listener?.onFollowClick(product.video.author,
                    position, product.followState == 0 || product.followState == 1)
            }

            // Listeners are set again on every bind, so each click uses the product and position
            // of the latest bind.
            itemView.clickWithTrigger {
                PlayFeedVideoActivity.startTrackVideo(itemView.context, product.video, product.video.author.uid)
            }

        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the banner row, which is present even when products is empty.
        return products.size + 1
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var pager: BannerViewPager<BannerData>

        init {
            pager = itemView.findViewById(R.id.bvp_farm_banner)
        }
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnFollowClickListener {
        fun onFollowClick(author: Author, position: Int, isFollow: Boolean)
    }

    /**
     * position is an adapter position and must be at least 1. true stores state 2, false stores 0,
     * and only that row is rebound.
     */
    fun setFollowStatus(isFollow: Boolean, position: Int) {
        if (isFollow) {
            products[position-1].followState = 2
        } else {
            products[position-1].followState = 0
        }
        notifyItemChanged(position)
    }

}
