/*
 * Hosts a two-tab screen, reachable by route, that pages between a favorites fragment and a
 * journey fragment using a ViewPager2 with labelled tabs. The view is inflated with top padding
 * equal to the status bar height, and each resume makes the status bar a transparent, immersive
 * overlay so that padding keeps content below it. Once the view exists, the pager gets its adapter
 * and is linked to the tab layout. Tab titles and pages both switch on the same position
 * constants.
 */
package app.journey.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.journey.R
import app.ui.base.ViewCacheFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import favorite.ui.FavoriteFragment
import journey.fragment.JourneyFragment
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils

@Route(path = "/travelguide/main")
class TravelGuideFragment : ViewCacheFragment()
{
	private val viewModel : TravelGuideViewModel by viewModels()

	override fun onActivityCreated(savedInstanceState : Bundle?)
	{
		super.onActivityCreated(savedInstanceState)
	}

	override fun onCreateView(
		inflater : LayoutInflater,
		parent : ViewGroup?,
		state : Bundle?,
	) : View?
	{
		val view = inflater.inflate(R.layout.fragment_travel_guide, parent, false)
		// Pushes content below the status bar, which onResume turns into a transparent overlay.
		view.setPadding(0, ImmersiveUtils.getStatusBarHeight(requireActivity()), 0, 0)
		return view
	}

	override fun onResume()
	{
		super.onResume()
		StatusBarUtils.setTransparentStatusBarOverlay(requireActivity(), true)
		ImmersiveUtils.setImmersive(requireActivity())
	}

	override fun onViewCreated(
		view : View,
		state : Bundle?,
	)
	{
		super.onViewCreated(view, state)
		setupViewPager()
	}

	/**
	 * Runs from onViewCreated because it calls requireView, and the adapter is set before attach,
	 * which needs a pager that already has an adapter.
	 */
	private fun setupViewPager() = requireView().findViewById<ViewPager2>(R.id.viewPager).run {
		adapter = TravelPagerAdapter(this@TravelGuideFragment)
		TabLayoutMediator(
			requireView().findViewById(R.id.tabLayout),
			requireView().findViewById(R.id.viewPager),
			TabTextConfigurator,
		).attach()
	}

	private object TabTextConfigurator : TabLayoutMediator.TabConfigurationStrategy {
		override fun onConfigureTab(
			tab : TabLayout.Tab,
			position : Int,
		) {
			when (position) {
				TAB_FIRST -> tab.setText(R.string.tab_favorite)
				TAB_SECOND -> tab.setText(R.string.tab_journey)
				else -> Unit
			}
		}
	}

	class TravelPagerAdapter(
		fragment : Fragment,
	) : FragmentStateAdapter(fragment) {
		/**
		 * Must stay in step with the position constants, because a count above 2 would reach the
		 * throwing branch.
		 */
		override fun getItemCount() = 2

		override fun createFragment(position : Int) =
			when (position) {
				TAB_FIRST -> FavoriteFragment.create()
				TAB_SECOND -> JourneyFragment.newInstance()
				else -> throw IllegalArgumentException("position $position")
			}
	}

	companion object {
		private const val TAB_FIRST = 0
		private const val TAB_SECOND = 1

		fun create() = TravelGuideFragment()
	}

	override fun onDestroyView()
	{
		super.onDestroyView()
	}
}
