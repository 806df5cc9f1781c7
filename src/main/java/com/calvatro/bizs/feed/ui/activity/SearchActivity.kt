/*
 * Runs a search screen where a typed query or a tapped history entry shows the result pager and is
 * broadcast as a SearchLocationParams event. Past queries live in one preference string in which
 * each entry is preceded by "_", for example "_cat_dog". Splitting that string on "_" therefore
 * yields a leading empty element that every reader drops. onCreate must inflate the layout before
 * setupListeners, loadSearchHistory and observeHotTopics run, because all three look views up by
 * id.
 */
package com.calvatro.bizs.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.core.bizs.feed.R
import app.prefs.SearchPrefs
import app.feed.adapter.FeedPagerAdapter
import app.feed.adapter.RecommendItemDecoration
import app.feed.adapter.SearchHistoryAdapter
import app.feed.adapter.TopicTagAdapter
import app.ui.base.ViewCacheActivity
import utils.statusbar.StatusBarUtils
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import com.drake.channel.sendEvent
import com.calvatro.bizs.feed.api.SearchLocationParams
import com.calvatro.bizs.feed.data.HotTopicTag
import com.calvatro.bizs.feed.ui.model.VideoViewModel
import com.calvatro.bizs.feed.ui.widget.FlowLayoutManager
import com.calvatro.comp.ui.base.tablayout.SlidingTabLayout

/**
 * 搜索
 *
 */
class SearchActivity : ViewCacheActivity() {

    /**
     * Reads and writes the "search_history" key that holds the underscore-prefixed history string.
     */
    private val sharedPrefs: SearchPrefs by lazy { SearchPrefs.instance }

    /**
     * In-memory copy of the stored history string, kept in step with every putString call so that
     * later trims and deletes work on current data.
     */
    private var searchHistory: String? = null

    /**
     * Lazy, so the color is only resolved when a page is first selected, by which time the
     * activity context is ready.
     */
    private val selectedColor: Int by lazy { ContextCompat.getColor(this,
        R.color.search_tab_selected
    )
    }

    private val unselectedColor: Int by lazy { ContextCompat.getColor(this,
        R.color.search_tab_normal
    )
    }

    /**
     * Entries already saved, used only to skip saving a query that is already stored.
     */
    private val historyList by lazy { ArrayList<String>() }

    /**
     * Compared with the size of the split result, which includes the leading empty element, so a
     * list is trimmed once it holds nine entries.
     */
    private val maxHistorySize = 10

    private val viewModel: VideoViewModel by viewModels()

    private val pagerAdapter: FeedPagerAdapter by lazy {
        FeedPagerAdapter(
            supportFragmentManager,
            listOf(
                "视频",
                "用户",
                "地点"
            )
        )
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, SearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun setupViewPager() {
        findViewById<ViewPager>(R.id.vp_search_page).adapter =
            pagerAdapter
        // With three pages, a limit of 2 keeps every page alive while the user switches tabs.
        findViewById<ViewPager>(R.id.vp_search_page).offscreenPageLimit = 2
        findViewById<SlidingTabLayout>(R.id.stl_tab_search_type).setViewPager(findViewById(R.id.vp_search_page))
        findViewById<ViewPager>(R.id.vp_search_page).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Recolors every tab title, so exactly one title, the selected one, carries
            // selectedColor.
            override fun onPageSelected(position: Int) {
                val count = findViewById<SlidingTabLayout>(R.id.stl_tab_search_type).tabCount
                for (i in (0 until count)) {
                    val view = findViewById<SlidingTabLayout>(R.id.stl_tab_search_type).getTitleView(i)
                    if (i == position) {
                        view.setTextColor(selectedColor)
                    } else {
                        view.setTextColor(unselectedColor)
                    }
                }
            }

        })
    }

    private fun setupListeners() {
        setupViewPager()
        // 搜索历史布局
        findViewById<RecyclerView>(R.id.rv_search_history).layoutManager =
            FlowLayoutManager()
        findViewById<RecyclerView>(R.id.rv_search_history).addItemDecoration(
            RecommendItemDecoration(this)
        )

        // 返回
        findViewById<ImageView>(R.id.iv_search_back).setOnClickListener {
            finish()
        }

        // 清空输入框
        findViewById<ImageView>(R.id.iv_search_clear).setOnClickListener {
            findViewById<EditText>(R.id.et_search_words).setText("")
        }

        // The hot-topic list scrolls vertically, while the history list uses a flow layout.
        val layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        findViewById<RecyclerView>(R.id.rv_search_hot).layoutManager = layoutManager

        // Fires on the keyboard's search action or on an Enter key event; blank input after
        // trimming is ignored.
        findViewById<EditText>(R.id.et_search_words).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                val text = findViewById<EditText>(R.id.et_search_words).text.toString().trim()
                if (text.isNotEmpty()) {
                    if (!historyList.contains(text)) {
                        // 保存搜索内容
                        val search_histories = searchHistory?.split("_")

                        // 超出上限时移除最早的一条记录
                        if (search_histories != null && search_histories.size >= maxHistorySize) {
                            // Drops the oldest entry along with its leading "_". For "_cat_dog",
                            // element 1 is "cat" with length 3, so indices 0..3 ("_cat") are
                            // removed, leaving "_dog".
                            searchHistory = searchHistory?.removeRange(0..search_histories.get(1).length)
                        }
                        // Prepending "_" keeps the stored format, so an empty history plus "cat"
                        // becomes "_cat".
                        val newHistory = (searchHistory ?: "") + "_" + text
                        sharedPrefs.putString("search_history", newHistory)
                        searchHistory = newHistory
                        historyList.add(text)
                    }
                    findViewById<RelativeLayout>(R.id.layout_search_result).visibility = View.VISIBLE
                    // Setting the category is what points the result pages at the new query, and
                    // sendEvent broadcasts it with the same text.
                    pagerAdapter.category = text
                    sendEvent(SearchLocationParams(0, text))
                }
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            return@setOnEditorActionListener false
        }
    }

    private fun loadSearchHistory() {
        // With the default "", the split yields a single empty element, and removeAt(0) leaves an
        // empty list.
        searchHistory = sharedPrefs.getString("search_history", "")
        val search_histories = searchHistory?.split("_")
        historyList.clear()
        if (search_histories != null) {
            val data = ArrayList<String>()
            data.addAll(search_histories)
            // Removes the empty element that comes before the first "_".
            data.removeAt(0)
            historyList.addAll(data)
            SearchHistoryAdapter(
                this, data
            ).also { history ->
                history.listener = object : SearchHistoryAdapter.SearchHistoryListener {
                    override fun onItemClick(position: Int, txt: String) {
                        pagerAdapter.category = txt
                        findViewById<RelativeLayout>(R.id.layout_search_result).visibility =
                            View.VISIBLE
                        sendEvent(SearchLocationParams(0, txt))
                        // Copies the tapped entry into the search box so it matches the query
                        // being shown.
                        findViewById<EditText>(R.id.et_search_words).setText(txt)
                    }

                    override fun onItemDelete(position: Int, txt: String) {
                        historyList.remove(txt)
                        // Drops the leading empty element, removes the first matching entry, and
                        // puts a "_" back before each remaining entry. For example, "_cat_dog"
                        // with "cat" deleted becomes "_dog".
                        searchHistory = searchHistory?.split("_")?.drop(1)?.minus(txt)?.joinToString("") { "_$it" }
                        sharedPrefs.putString("search_history", searchHistory!!)
                    }

                }
                findViewById<RecyclerView>(R.id.rv_search_history).adapter = history
            }

        }
    }

    private fun observeHotTopics() {
        viewModel.loadHotTopics()
        viewModel.hotTopic.observe(this, Observer { response ->
            response?.data?.let {
                // Each new response replaces the adapter, so the list shows the latest tags; a
                // null response or null data leaves the list unchanged.
                findViewById<RecyclerView>(R.id.rv_search_hot).adapter =
                    TopicTagAdapter(this, it.tags as ArrayList<HotTopicTag>)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        StatusBarUtils.applyStatusBarColorByVersion(this,
            ContextCompat.getColor(this, R.color.search_status_bar)
        )
        ImmersiveUtils.enable(this)

        // Listeners go first because they give rv_search_history its layout manager before
        // loadSearchHistory attaches the adapter.
        setupListeners()
        loadSearchHistory()
        observeHotTopics()
    }
}
