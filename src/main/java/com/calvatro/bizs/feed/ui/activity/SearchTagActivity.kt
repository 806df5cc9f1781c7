/*
 * Shows the tags passed in through the intent. Once the search field holds any text, the list is
 * replaced by a single tag built from that text, and emptying the field brings the original list
 * back. Tapping an entry sends its text as a channel event tagged "VideoTag" and closes the
 * screen. Both tags and adapter are lazy, so the intent is read the first time the adapter is
 * built, either on the first text change or when it is attached to the RecyclerView.
 */
package com.calvatro.bizs.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.TagAdapter
import app.feed.inject.AppResources
import app.ui.base.ViewCacheActivity
import com.calvatro.bizs.feed.data.VideoTag
import com.drake.channel.sendEvent
import utils.statusbar.StatusBarUtils

class SearchTagActivity : ViewCacheActivity() {

    /**
     * Falls back to an empty list when the extra is missing. The cast later in afterTextChanged
     * still holds, because both branches yield an ArrayList.
     */
    private val tags: List<VideoTag> by lazy { intent.getParcelableArrayListExtra<VideoTag>(EXTRA_TAGS) ?: ArrayList() }
    private val adapter by lazy {
        // A copy, since replaceWithTag clears the adapter's list and clearing the field restores tags.
        TagAdapter(this, ArrayList(tags)).apply {
            clickListener = object : TagAdapter.TagClickListener {
                override fun onTopicClick(content: String) {
                    hideKeyboard()
                    // The second argument is the channel tag, so only receivers registered for
                    // "VideoTag" get this String.
                    sendEvent(content, "VideoTag")
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(this, ContextCompat.getColor(this, AppResources.ColorIds.status_bar_background))
        setContentView(AppResources.LayoutIds.activity_search_tag)

        findViewById<ImageView>(AppResources.ViewIds.iv_back).setOnClickListener { hideKeyboard(); finish() }
        findViewById<ImageView>(AppResources.ViewIds.iv_clear).setOnClickListener { findViewById<EditText>(AppResources.ViewIds.et_search_words).setText("") }
        findViewById<EditText>(AppResources.ViewIds.et_search_words).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                p0?.run {
                    val q = p0.toString()
                    when {
                        q.isEmpty() -> {
                            // Passing the untouched original list restores every tag once the
                            // field is cleared, for example through iv_clear.
                            adapter.replaceTags(tags as ArrayList<VideoTag>)
                        }
                        else -> {
                            // Typing "cafe" shows one entry named "cafe" with tagType true. The
                            // text is not matched against the existing tags.
                            val tag = VideoTag(id = "", name = q, tagType = true)
                            adapter.replaceWithTag(tag)
                        }
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL


        findViewById<RecyclerView>(AppResources.ViewIds.rv_search_tag).run {
            this.layoutManager = layoutManager
            // This is the first use of the lazy adapter unless a text change already created it.
            this.adapter = this@SearchTagActivity.adapter
        }
    }

    private fun hideKeyboard() {
        // 隐藏键盘
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
    companion object {
        /**
         * This key is shared by start, which writes the list, and the tags property, which reads
         * it back.
         */
        private const val EXTRA_TAGS = "data"
        fun start(context: Context, tags: ArrayList<VideoTag>) {
            val intent = Intent(context, SearchTagActivity::class.java)
            intent.putParcelableArrayListExtra(EXTRA_TAGS, tags)
            context.startActivity(intent)
        }
    }
}
