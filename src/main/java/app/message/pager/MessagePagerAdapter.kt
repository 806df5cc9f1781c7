/*
 * Supplies the message pager's pages: position 0 creates a MessageTabFragment, position 1 a
 * MessageListFragment and any other position an empty Fragment.
 */
package app.message.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.message.main.MessageTabFragment
import app.message.main.MessageListFragment
import app.ui.base.pager.BasePagerAdapter

class MessagePagerAdapter(fm: FragmentManager, val items: ArrayList<String>) : BasePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            MessageTabFragment.create()
        } else if (position == 1) {
            MessageListFragment.createInstance()
        } else Fragment()
    }

    /**
     * The page count and the titles both come from items, so it needs one title per page.
     */
    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position]
    }
}
