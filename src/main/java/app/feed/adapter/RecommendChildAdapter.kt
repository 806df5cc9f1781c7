/*
 * Adapter for a recommended child list that inflates biz_recycler_recommend_child rows; binding
 * sets nothing, so each row shows its layout as inflated.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.R

/**
 * 推荐子列表
 */
class RecommendChildAdapter(
    val context: Context,
    val list: ArrayList<String>
) : RecyclerView.Adapter<RecommendChildAdapter.ChildViewHolder>() {

    override fun getItemCount(): Int {
        // Reports ten rows more than the list holds, so with an empty list it still shows ten
        // rows.
        return list.size + 10
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        return ChildViewHolder(LayoutInflater.from(context).inflate(
            R.layout.biz_recycler_recommend_child, parent, false))
    }

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
    }

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
