/*
 * Shows a hot topic ranking under a banner carousel: position 0 is the BannerViewHolder and each
 * later position p shows topic list[p - 1]. The banner and topic lists are the caller's
 * ArrayLists, refilled in place by updateBanners, which rebinds only row 0, and by updateTopics,
 * which redraws every row. Binding the banner row sets up the BannerViewPager with a new
 * BannerAdapter, the given lifecycle and its timing, then builds it from bannerList.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.feed.R
import com.calvatro.bizs.feed.data.BannerData
import com.calvatro.bizs.feed.data.HotTopicTag
import com.calvatro.bizs.feed.ui.activity.TopicVideoListActivity
import com.zhpan.bannerview.BannerViewPager

/**
 * 话题列表，首项为banner
 */
class TopicBannerAdapter(
    val context: Context,
    val list: ArrayList<HotTopicTag>,
    val bannerList: ArrayList<BannerData>,
    private val lifecycleRegistry: Lifecycle
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var banner: BannerViewPager<BannerData> =
            itemView.findViewById(R.id.bvp_farm_banner)
    }

    class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    fun updateBanners(list: List<BannerData>) {
        bannerList.clear()
        bannerList.addAll(list)
        notifyItemChanged(0)
    }

    fun updateTopics(list: List<HotTopicTag>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            holder.banner.run {
                setAdapter(BannerAdapter(context))
                setLifecycleRegistry(lifecycleRegistry)
                // The scroll duration of 1000 and the auto-play interval of 5000 are passed
                // straight to the pager.
                setScrollDuration(1000)
                setInterval(5000)
                create(bannerList)

                // With no banners the whole pager is GONE, so the topic list starts at the top
                // without an empty gap.
                if (bannerList.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
        } else if (holder is TopicViewHolder) {

            val data = list[position - 1]
            holder.itemView.run {
                // The rank shown is the adapter position, so the first topic, list[0] at position
                // 1, reads 1.
                findViewById<TextView>(R.id.tv_topic_num).text = "${position}"
                findViewById<TextView>(R.id.tv_topic_name).text = data.name
                findViewById<TextView>(R.id.tv_hot_num).text = "${data.count}"
                clickWithTrigger {
                    // Opening the topic video list passes the topic name, not an id.
                    TopicVideoListActivity.start(context, data.name)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            BannerViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.biz_recycler_banner, parent, false)
            )
        } else {
            TopicViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.biz_recycler_topic, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        // One extra row for the banner, present even when there are no topics.
        return list.size + 1
    }
}
