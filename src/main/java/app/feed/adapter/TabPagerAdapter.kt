/*
 * Maps each entry in tabs to a page fragment for a view pager, using its numeric type, and uses
 * the entry's name as the page title. Types 0 and 3 both create the recommend feed page, passing
 * the type as its argument. Type 2 gives the follow page and type 4 the rank page, and any other
 * type gets an empty Fragment. The page count always equals tabs.size.
 */
package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.feed.recommend.RecommendFeedFragment
import app.feed.recommend.TabFollowFragment
import app.feed.ui.rank.RankFragment2
import app.ui.base.pager.BasePagerAdapter
import com.calvatro.bizs.feed.data.IndexTabType

class TabPagerAdapter(fm: FragmentManager, val tabs: List<IndexTabType>) :
    BasePagerAdapter(fm) {

    /**
     * A new fragment is built on each call, and unknown types fall back to a blank Fragment
     * instead of failing.
     */
    override fun getItem(position: Int): Fragment {
        // tab type decides which page fragment is shown
        return when (tabs[position].type) {
            2 -> {
                TabFollowFragment.create()
            }
            4 -> {
                RankFragment2.newInstance()
            }
            0 -> {
                RecommendFeedFragment.newInstance(0)
            }
            3 -> {
                RecommendFeedFragment.newInstance(3)
            }
            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position].name
    }


}
