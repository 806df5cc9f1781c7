/*
 * Builds one PlayFeedItemFragment per video, passing on uid and isUserProduct.
 */
package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feed.ui.rank.PlayFeedItemFragment
import com.calvatro.bizs.feed.data.FeedVideoInfo

/**
 * 视频播放页ViewPager的Adapter
 */
class VideoPagerAdapter(activity: FragmentActivity,
                        var videos: ArrayList<FeedVideoInfo>,
                        var uid:String,
                        var isUserProduct:Boolean=false
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return videos.size
    }

    /**
     * Stable ids come from each video. This lets the state adapter keep fragments matched to their
     * videos when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return videos[position].getItemId()
    }

    /**
     * A linear scan over videos. An id that is no longer in the list lets the adapter drop that
     * video's fragment.
     */
    override fun containsItem(itemId: Long): Boolean {
        return videos.any { it.getItemId() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val item = videos[position]
        return PlayFeedItemFragment.newInstance(item, position,uid,isUserProduct)
    }

}
