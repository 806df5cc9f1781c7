/*
 * Exercises the search screen against the ServerRule server. History lives in SearchPrefs as one
 * string, words are submitted through the editor's search action, and results fill a ViewPager of
 * pages: videos at 0, users at 1 and places at 2, each loaded from the server by its fragment.
 * page returns a lookup lambda, not a view, so each call finds the fragment again after the pager
 * creates it. texts lays the list out first so every row is bound before it is read. Tests wait
 * for adapters to be set, because results arrive from background requests.
 */
package com.calvatro.bizs.feed.publish

import android.app.Application
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.feed.ui.rank.CompositeFragment
import app.feed.ui.rank.SearchLocationFragment
import app.feed.ui.rank.SearchUserFragment
import org.robolectric.RuntimeEnvironment
import app.prefs.SearchPrefs
import com.calvatro.bizs.feed.ui.activity.SearchActivity
import com.calvatro.bizs.feed.ui.activity.TopicVideoListActivity
import com.calvatro.bizs.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.ServerRule

/** Searching finds the server's videos, users and places and keeps the word; hot topics open their lists. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val api = ServerRule()
        private val server get() = api.server
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun texts(list: RecyclerView, id: Int): List<String> {
        list.measure(0, 0)
        // The 4000-pixel height lets every row of these short lists bind; rows that stay unbound
        // are dropped by mapNotNull.
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)?.text?.toString() }
    }

    /**
     * first throws while no fragment of that class exists, which is why callers run these lookups
     * inside waitUntil.
     */
    private fun page(activity: SearchActivity, type: Class<*>, list: Int): () -> RecyclerView = {
        activity.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView().findViewById(list)
    }

    private fun search(activity: SearchActivity, word: String) {
        activity.findViewById<EditText>(R.id.et_search_words).apply { setText(word); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
    }

    @Test
    fun deletingAHistoryWordKeepsTheOthersWhole() {
        // Each stored word carries a "_" prefix, so "_熊猫_熊" holds two words, and the second is a
        // prefix of the first.
        SearchPrefs.instance.putString("search_history", "_熊猫_熊")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val history = activity.findViewById<RecyclerView>(R.id.rv_search_history)
        history.measure(0, 0)
        history.layout(0, 0, 1080, 2000)
        // Deleting the row at position 1 leaves "_熊猫", so the shorter word "熊" is removed without
        // cutting it out of "熊猫".
        history.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_delete_history).performClick()
        assertEquals("_熊猫", SearchPrefs.instance.getString("search_history", ""))
        SearchPrefs.instance.putString("search_history", "")
    }

    @Test
    fun aWordFindsVideosUsersAndPlacesAndIsKept() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // A blank word leaves the results hidden.
        search(activity, "   ")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_search_result).visibility)

        search(activity, "长城")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_search_result).visibility)
        val videos = page(activity, CompositeFragment::class.java, R.id.rv_search_compos)
        waitUntil { videos().adapter != null }
        // The videos are expected in the order the server returns them.
        assertEquals(listOf("凌晨四点爬八达岭看日出", "野长城一日徒步路线"), texts(videos(), R.id.tv_video_des))

        val pager = activity.findViewById<ViewPager>(R.id.vp_search_page)
        // Moving the pager to index 2 creates the places fragment, which then searches for the
        // current word.
        pager.currentItem = 2
        val places = page(activity, SearchLocationFragment::class.java, R.id.rv_search_location)
        waitUntil { places().adapter != null }
        assertEquals(listOf("八达岭长城"), texts(places(), R.id.tv_location_name))

        pager.currentItem = 1
        val users = page(activity, SearchUserFragment::class.java, R.id.rv_search_compos)
        waitUntil { users().adapter != null }
        // A second word, sent while the users page is shown, reloads that page with one match.
        search(activity, "阿杭")
        waitUntil { users().adapter?.itemCount == 1 }
        assertEquals(listOf("阿杭"), texts(users(), R.id.tv_user_name))
        // Both words were kept in the order they were submitted, and the blank search at the start
        // was not stored.
        assertEquals("_长城_阿杭", SearchPrefs.instance.getString("search_history", ""))
    }

    @Test
    fun aSecondSearchReachesTheVideoTapAndThePagesNotYetShown() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search(activity, "熊猫")
        val videos = page(activity, CompositeFragment::class.java, R.id.rv_search_compos)
        waitUntil { videos().adapter != null }
        // The videos page is already loaded, so this checks that a second search reloads it.
        search(activity, "巷")
        waitUntil { texts(videos(), R.id.tv_video_des).contains("盖碗茶配掏耳朵") }
        videos().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a video passes the current word, not the first one, as key_words.
        assertEquals("巷", shadowOf(app).nextStartedActivity.getStringExtra("key_words"))

        // The places page was never shown before, so on creation it must use the latest word, "巷".
        activity.findViewById<ViewPager>(R.id.vp_search_page).currentItem = 2
        val places = page(activity, SearchLocationFragment::class.java, R.id.rv_search_location)
        // The ?. keeps the wait going while the fragment has no adapter yet.
        waitUntil { places().adapter?.itemCount == 2 }
        assertEquals(setOf("宽窄巷子", "南锣鼓巷"), texts(places(), R.id.tv_location_name).toSet())
    }

    @Test
    fun aHotTopicOpensItsVideoList() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val hot = activity.findViewById<RecyclerView>(R.id.rv_search_hot)
        waitUntil { hot.adapter != null }
        // The first hot topic's name must come through as the "topic" extra of the list it opens.
        val first = texts(hot, R.id.tv_topic_name).first()
        hot.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TopicVideoListActivity::class.java.name, next.component!!.className)
        assertEquals(first, next.getStringExtra("topic"))
        assertTrue(first.isNotEmpty())
    }
}
