/*
 * Shows search history strings as rows with a delete icon, and reports row taps and deletions to
 * the optional listener with the position and text captured at bind time.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.R

class SearchHistoryAdapter(val context: Context, val list: ArrayList<String>) : RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder>() {

    class SearchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        return SearchHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.biz_recycler_search_tags, parent, false))
    }

    interface SearchHistoryListener {
        fun onItemClick(position: Int, txt: String)
        fun onItemDelete(position: Int, txt: String)
    }

    var listener: SearchHistoryListener? = null

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        val data = list[position]

        holder.itemView.run {

            findViewById<TextView>(R.id.tv_history_txt).text = data

            // Removes the entry from the caller's own list first, then rebinds every row so the
            // other rows' click handlers capture their new positions, and only then tells the
            // listener.
            findViewById<ImageView>(R.id.iv_delete_history).setOnClickListener {
                list.removeAt(position)
                notifyDataSetChanged()
                listener?.onItemDelete(position, data)
            }

            setOnClickListener {
                // A row tap leaves the list unchanged and only reports that row's position and
                // text.
                listener?.onItemClick(position, data)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
