/*
 * Builds the message home page, reachable through the ARouter path /message/main: a ViewPager
 * filled by MessagePagerAdapter and a SlidingTabLayout bound to it. The title list sets the page
 * count, so with one title only the first page exists.
 */
package app.message.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.message.R
import app.message.pager.MessagePagerAdapter
import app.ui.base.ViewCacheFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.calvatro.comp.ui.base.tablayout.SlidingTabLayout
import utils.statusbar.StatusBarUtils

@Route(path = "/message/main")
class MessageMainFragment : ViewCacheFragment() {

    private val viewModel: MessageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_message, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once, so the setting is reapplied each time the page returns
        // to the foreground.
        StatusBarUtils.setTransparentStatusBarOverlay(requireActivity(), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = arrayListOf("消息")
        val messagePagerAdapter = MessagePagerAdapter(childFragmentManager, items)
        val viewPager = requireView().findViewById<ViewPager>(R.id.vp_message_page)
        viewPager.adapter = messagePagerAdapter
        // Bound after the adapter is set, so the tabs can read its page titles.
        requireView().findViewById<SlidingTabLayout>(R.id.tab_message_page).setViewPager(viewPager)
    }
}
