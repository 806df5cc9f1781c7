/*
 * Lists video tags by name and reports a tap through an optional listener that receives the tag's
 * name. The tags list is shared with the caller and grows through addTags, which then refreshes
 * every row.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.inject.AppResources
import app.click.clickWithTrigger
import com.calvatro.bizs.feed.data.VideoTag

class VideoTagAdapter(val context: Context,val tags:ArrayList<VideoTag>):RecyclerView.Adapter<VideoTagAdapter.VideoTagHolder>() {
    /**
     * Set by the caller; while it is null, taps on tags do nothing.
     */
    var listener:OnTagClickListener? = null
    /**
     * Appends to the rows already shown instead of replacing them.
     */
    fun addTags(list:ArrayList<VideoTag>){
        tags.addAll(list)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: VideoTagHolder, position: Int) {
        val tag = tags[position]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(AppResources.ViewIds.tv_tag_text).text = tag.name
        itemView.clickWithTrigger {
            // Only the name string is passed on, not the VideoTag object itself.
            listener?.onTagClick(tag.name)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoTagHolder {
        val view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_video_tag,parent,false)
        return VideoTagHolder(view)
    }


    class VideoTagHolder(itemView: View):RecyclerView.ViewHolder(itemView)

    /**
     * Declared as a fun interface so callers can assign a lambda to listener.
     */
    fun interface OnTagClickListener{
        fun onTagClick(tag: String)
    }
}
