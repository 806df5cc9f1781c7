/*
 * Shows keywords as removable tags backed by a caller-owned list; addTag refuses keywords already
 * present. Each tag is shown with a leading '#'. Tapping a tag's delete icon removes it, redraws
 * the list and then notifies tagRemoveListener.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.feed.inject.AppResources

class TagAdapter2(
    val context: Context, val tags: ArrayList<String>
) : RecyclerView.Adapter<TagAdapter2.TagViewHolder>() {

    fun interface TagRemoveListener {
        fun onTagRemoved()
    }

    var tagRemoveListener: TagRemoveListener? = null

    /**
     * contains uses exact, case-sensitive string equality; a duplicate causes no change and no
     * redraw.
     */
    fun addTag(keyword: String) {
        if (!tags.contains(keyword)) {
            tags.add(keyword)
            notifyDataSetChanged()
        }
    }

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(AppResources.ViewIds.tv_tag_text).text = "#${tags[position]}"
        // The removal listener runs after the list is shortened and redrawn, so it sees the list
        // without the removed tag.
        holder.itemView.findViewById<ImageView>(AppResources.ViewIds.iv_tag_delete).clickWithTrigger {
            tags.removeAt(position)
            notifyDataSetChanged()
            tagRemoveListener?.onTagRemoved()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_select_tag, parent, false)
        )
    }
}
