/*
 * Gives a pager its tab titles and fragments, with the page count taken from titles.
 */
package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.pager.BasePagerAdapter

class TabPagerAdapter2(
    fm: FragmentManager,
    val titles: List<String>,
    val fragments: ArrayList<Fragment>
) : BasePagerAdapter(fm) {

    /**
     * Only positions 0 and 1 map to the given fragments. Any later title gets a new, empty
     * Fragment.
     */
    override fun getItem(position: Int): Fragment {
        if (position == 0) {
           return fragments[0]
        }else if (position ==1){
            return fragments[1]
        }
        return Fragment()
    }

    override fun getCount(): Int = titles.size;

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
