/*
 * Shows a vertical RecyclerView of message rows whose setup waits for ViewCacheFragment's lazyInit
 * rather than running in onCreateView.
 */
package app.message.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.R
import app.message.pager.MessageListAdapter
import app.ui.base.ViewCacheFragment

class MessageListFragment : ViewCacheFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_inform, container, false)
    }

    override fun lazyInit() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        // requireView throws if lazyInit runs before the view exists or after it is destroyed.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_user_inform)
        recyclerView.layoutManager = linearLayoutManager
        // 0..20 is inclusive, so the list gets 21 empty entries; the adapter uses only the list's
        // size, giving 21 rows that cycle through its three row layouts.
        val list = ArrayList<String>()
        for (i in 0..20) {
            list.add("")
        }

        recyclerView.adapter = MessageListAdapter(requireContext(), list)
    }

    companion object {
        fun createInstance(): MessageListFragment {
            return MessageListFragment()
        }
    }
}
