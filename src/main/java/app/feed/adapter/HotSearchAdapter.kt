/*
 * Shows hot search suggestions in a RecyclerView, one row per RecommendSearchContent in the list,
 * inflating biz_recycler_hot_search and writing only the item's content text into tv_search_name.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.R
import com.calvatro.bizs.feed.data.RecommendSearchContent

class HotSearchAdapter(val context: Context, val list: ArrayList<RecommendSearchContent>) : RecyclerView.Adapter<HotSearchAdapter.HotSearchViewHolder>() {

    class HotSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotSearchViewHolder {
        return HotSearchViewHolder(LayoutInflater.from(context).inflate(R.layout.biz_recycler_hot_search, parent, false))
    }

    override fun onBindViewHolder(holder: HotSearchViewHolder, position: Int) {
        // The list is held by reference, so after the caller changes it, a notify call is needed
        // before the rows reflect the change.
        val data = list[position]
        holder.itemView.run {
            findViewById<TextView>(R.id.tv_search_name).text = data.content
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
