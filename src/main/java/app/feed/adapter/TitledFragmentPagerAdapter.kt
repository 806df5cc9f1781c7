/*
 * Gives a pager one page per title, and titles alone sets the page count. Only positions 0 and 1
 * come from fragments; every later position gets a new, empty Fragment.
 */
package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.pager.BasePagerAdapter

class TitledFragmentPagerAdapter(fm: FragmentManager, val titles:List<String>,val fragments:ArrayList<Fragment>) : BasePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0){
            fragments[0]
        }else if (position == 1){
            fragments[1]
        }else{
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
