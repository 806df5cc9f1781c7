/*
 * Bottom sheet that shows a fixed set of topic names in a vertical list and passes taps to a
 * listener. The listener must be set before the view is created, because onViewCreated copies it
 * into the adapter only once. Assigning listener later does not reach the current adapter.
 * screenHeight is reported as the display height minus 220dp.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.device.ScreenUtils
import app.feed.adapter.TopicAdapter
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs

@FragmentWithArgs
class TopicFragment : BottomSheetFragment() {

    private var adapter: TopicAdapter? = null
    var listener: TopicAdapter.OnTopicClickListener? = null

    /**
     * Works like assigning listener directly, but rejects null at the call site.
     */
    fun setNonNullListener(listener: TopicAdapter.OnTopicClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout must contain a RecyclerView with id rv_topics, which onViewCreated
        // looks up.
        return inflater.inflate(R.layout.item_topic_header, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rv_topics).layoutManager = linearLayoutManager

        // The topic labels are hard-coded, so every opening shows the same six entries in this
        // order.
        val topicList = ArrayList<String>()
        topicList.add("一百元挑战赛")
        topicList.add("最美景区")
        topicList.add("我的家乡最美")
        topicList.add("我家的红色记忆")
        topicList.add("厉害了我的国")
        topicList.add("小日常")

        adapter = TopicAdapter(requireContext(), topicList)
        adapter?.listener = listener
        requireView().findViewById<RecyclerView>(R.id.rv_topics).adapter = adapter
    }

    override val screenHeight: Int get() {
        return resources.displayMetrics.heightPixels - ScreenUtils.dp2px(requireContext(), 220.0f)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): TopicFragment {
            return TopicFragment()
        }
    }

}
