/*
 * Creates one FeedItemPageFragment per video for a ViewPager2. Item ids come from each video's
 * getItemId instead of the position, so the pager can keep or drop page fragments by identity when
 * the list changes. The list is a var, and callers that replace it must notify the adapter.
 */
package app.feed.recommend

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calvatro.bizs.feed.data.FeedVideoInfo

class FeedVideoPagerAdapter(
    fragment: Fragment,
    var videoInfos: ArrayList<FeedVideoInfo>
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = videoInfos.size

    override fun getItemId(position: Int): Long {
        return videoInfos[position].getItemId()
    }

    /**
     * Overridden together with getItemId. It is a linear scan that tells the pager whether a saved
     * fragment's id still exists in the list.
     */
    override fun containsItem(itemId: Long): Boolean {
        return videoInfos.any { it.getItemId() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        val feedVideoInfo = videoInfos[position]
        return FeedItemPageFragment.newInstance(feedVideoInfo, position)
    }

}
