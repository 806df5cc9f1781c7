/*
 * Shared steps that take the feed tests from HomeActivity to a feed tab and then to a recommended
 * video page, each step waiting until the server's data has arrived. feedTab, videoList and
 * videoPage chain in that order, and text and tap act on views of any fragment.
 */
package feed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.feed.recommend.FeedItemPageFragment
import app.feed.recommend.RecommendFeedFragment
import app.gallery.FeedMainFragment
import com.calvatro.bizs.home.HomeActivity
import com.calvatro.bizs.home.R
import user.launch
import user.waitFor

/** Home as the launcher path opens it: its first tab is the feed (/feed/main). */
fun openHome(): HomeActivity = launch(HomeActivity::class.java)

fun HomeActivity.feedMain(): FeedMainFragment =
    supportFragmentManager.fragments.filterIsInstance<FeedMainFragment>().single()

/** The feed tab's page at a tab position, once the server's tabs are in: the one page resumed. */
inline fun <reified T : Fragment> HomeActivity.feedTab(position: Int): T {
    val pager = findViewById<ViewPager>(R.id.vp_rec_page)
    waitFor("the feed tabs") { pager.adapter != null }
    pager.currentItem = position
    waitFor("tab $position") { feedMain().childFragmentManager.fragments.any { it is T && it.isResumed } }
    return feedMain().childFragmentManager.fragments.first { it is T && it.isResumed } as T
}

/** The recommend tab's list of video pages, once its first page of videos is in. */
fun RecommendFeedFragment.videoList(): ViewPager2 {
    val list = requireView().findViewById<ViewPager2>(R.id.recommendList)
    // A list that has no adapter yet counts as zero items.
    waitFor("the recommended videos") { (list.adapter?.itemCount ?: 0) > 0 }
    return list
}

/** The video page shown at a position of the recommend tab. */
fun RecommendFeedFragment.videoPage(position: Int): FeedItemPageFragment {
    val list = videoList()
    // Jumping without a smooth scroll settles the page at once.
    list.setCurrentItem(position, false)
    waitFor("video page $position") { page(position)?.view != null }
    return page(position)!!
}

private fun RecommendFeedFragment.page(position: Int) =
    childFragmentManager.fragments.filterIsInstance<FeedItemPageFragment>().firstOrNull { it.adapterPosition == position && it.isResumed }

fun Fragment.text(id: Int): String = requireView().findViewById<TextView>(id).text.toString()

fun Fragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()
