/*
 * Shows video tags as "#name" rows and reports the tapped tag's name to a listener that the owner
 * sets. It keeps the constructor's list and changes it in place: replaceWithTag leaves a single
 * tag, replaceTags copies in a new set, and both redraw all rows.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.feed.inject.AppResources
import com.calvatro.bizs.feed.data.VideoTag

class TagAdapter(context: Context, tags: ArrayList<VideoTag>) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {
    val context = context
    val tags = tags
    var clickListener: TagClickListener? = null

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val v = LayoutInflater.from(context).inflate(AppResources.layout.item_topic_content, parent, false)
        return TagViewHolder(v)
    }

    override fun getItemCount(): Int {
        return tags.size
    }
    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val info = tags[position]
        holder.itemView.run {
            findViewById<TextView>(AppResources.id.tv_topic_name).text =
                "#${info.name}"
            // The name is passed without the "#" added for display; when no listener is set, the
            // tap is ignored.
            this.clickWithTrigger {
                clickListener?.onTopicClick(info.name)
            }
        }
    }

    fun replaceWithTag(tag: VideoTag) {
        tags.clear()
        tags.add(tag)
        notifyDataSetChanged()
    }

    /**
     * The parameter shadows the field, so this.tags is needed to reach the adapter's own list.
     */
    fun replaceTags(tags: ArrayList<VideoTag>) {
        this.tags.clear()
        this.tags.addAll(tags)
        notifyDataSetChanged()
    }

    interface TagClickListener {
        fun onTopicClick(content: String)
    }
}
