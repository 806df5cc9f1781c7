package app.ui.base.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages of fragments for a ViewPager; by default only the page on screen is resumed, so each page's
 * lazy setup runs when it is first shown. BEHAVIOR_SET_USER_VISIBLE_HINT resumes each page once built.
 */
abstract class BasePagerAdapter(fm: FragmentManager, behavior: Int = BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) :
    FragmentStatePagerAdapter(fm, behavior)
