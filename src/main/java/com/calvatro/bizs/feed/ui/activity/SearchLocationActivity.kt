/*
 * Lets the user type a place query, sends it to VideoViewModel.searchLocationInfo and lists the
 * results; tapping a row posts the chosen LocationParams as a channel event and closes the screen.
 * Two LiveData streams feed a single LocationAdapter2. Results on locationInfo create the adapter
 * the first time and replace its list afterwards. Results on locationDetail are appended to it,
 * but only once it exists. setContentView has to run before the observers and listeners, because
 * each of them looks its views up by id.
 */
package com.calvatro.bizs.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.LocationAdapter2
import app.feed.inject.AppResources
import app.ui.base.ViewCacheActivity
import com.calvatro.bizs.feed.api.LocationParams
import com.calvatro.bizs.feed.ui.model.VideoViewModel
import com.kennyc.view.MultiStateView
import com.drake.channel.sendEvent
import utils.statusbar.StatusBarUtils

class SearchLocationActivity : ViewCacheActivity() {

    private val viewModel: VideoViewModel by viewModels()

    /**
     * Null until the first locationInfo result arrives, so it works as the "already built" flag
     * for both observers.
     */
    private var adapter: LocationAdapter2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(this, ContextCompat.getColor(this, AppResources.ColorIds.status_bar_background))

        setContentView(AppResources.LayoutIds.activity_search_location)
        viewModel.locationInfo.observe(this) {
            it?.data?.let { info ->
                // Every result picks between the empty and content states; only the first builds
                // the adapter, later results just swap the list through replaceLocations.
                if (info.locations.isEmpty()) {
                    findViewById<MultiStateView>(AppResources.ViewIds.multi_state_view).viewState = MultiStateView.ViewState.EMPTY
                } else {
                    findViewById<MultiStateView>(AppResources.ViewIds.multi_state_view).viewState = MultiStateView.ViewState.CONTENT
                }
                when {
                    adapter == null -> {
                        // The first result's list becomes the adapter's backing list, and later
                        // results reach it only through replaceLocations or addLocations.
                        adapter = LocationAdapter2(this, info.locations as ArrayList<LocationParams>)
                        adapter?.clickListener = object : LocationAdapter2.LocationClickListener {
                            override fun onLocationClick(info: LocationParams) {
                                hideKeyboard()
                                sendEvent(info)
                                finish()
                            }
                        }

                        findViewById<RecyclerView>(AppResources.ViewIds.rv_search_location).adapter = adapter
                    }
                    else -> {
                        // 刷新
                        adapter?.replaceLocations(info.locations)
                    }
                }
            }
        }

        // Any locationDetail result that arrives before a locationInfo result is dropped, since
        // there is no adapter yet to add it to.
        viewModel.locationDetail.observe(this) {
            it?.data?.let { info ->
                when {
                    adapter != null -> {
                        // 刷新
                        adapter?.addLocations(info.locations)
                    }
                }
            }
        }

        // LiveData only dispatches once the activity is started, so the layout manager is in place
        // before any result can attach an adapter.
        findViewById<RecyclerView>(AppResources.ViewIds.rv_search_location).layoutManager = LinearLayoutManager(this)

        setupListeners()
        findViewById<EditText>(AppResources.ViewIds.et_search_words).requestFocus()
    }


    private fun setupListeners() {
        findViewById<ImageView>(AppResources.ViewIds.iv_back).setOnClickListener { hideKeyboard();finish() }
        findViewById<ImageView>(AppResources.ViewIds.iv_clear).setOnClickListener { findViewById<EditText>(AppResources.ViewIds.et_search_words).setText("") }
        findViewById<EditText>(AppResources.ViewIds.et_search_words).setOnEditorActionListener(TextView.OnEditorActionListener { _, i, kE ->
            if (i == EditorInfo.IME_ACTION_SEARCH || kE?.keyCode == KeyEvent.KEYCODE_ENTER) {
                val query = findViewById<EditText>(AppResources.ViewIds.et_search_words).text.toString().trim()
                // The query is trimmed first, so input like "   " becomes empty and sends no
                // request.
                if (query.isNotEmpty()) {
                    viewModel.searchLocationInfo(0, query)
                }
            }

            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search starts.
            return@OnEditorActionListener false
        })
    }

    /**
     * Uses the decor view's window token, so it works whichever view holds focus. Every exit path
     * calls it before finish.
     */
    fun hideKeyboard() {
        // 隐藏键盘
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    companion object {
        /**
         * Starts the screen with no extras. The picked place comes back only as a channel event,
         * not as an activity result.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchLocationActivity::class.java))
        }
    }
}
