/*
 * Backs a tabbed pager whose page count and titles come from the given string list, while the
 * pages are built by position and each one receives the current category.
 */
package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.feed.ui.rank.CompositeFragment
import app.feed.ui.rank.SearchLocationFragment
import app.feed.ui.rank.SearchUserFragment
import app.ui.base.pager.BasePagerAdapter

class FeedPagerAdapter(fm: FragmentManager, data: List<String>): BasePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
    val titles: List<String> = data
    var category = ""

    /**
     * Any position past 2 gives a blank Fragment, so titles beyond the third show empty pages.
     * category is read when a page is created, so it must be set before the pager builds its
     * pages.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            CompositeFragment.newInstance(category)
        } else if (position == 1) {
            SearchUserFragment.newInstance(category)
        } else if (position == 2) {
            SearchLocationFragment.newInstance(category)
        } else {
            Fragment()
        }
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
