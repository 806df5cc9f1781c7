package app.ui.base.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of fragments for a ViewPager; only the page on screen is resumed, so each page's lazy
 * setup runs when it is first shown.
 */
abstract class BasePagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
