/*
 * Shows hot topic tags, one inflated row per tag with its name bound in. Tapping a row opens
 * TopicVideoListActivity for that tag name. The adapter reads the passed list directly, so later
 * changes to it show only after a notify call.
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
import com.calvatro.bizs.feed.data.HotTopicTag
import com.calvatro.bizs.feed.ui.activity.TopicVideoListActivity

class TopicTagAdapter(
    val context: Context,
    val list: ArrayList<HotTopicTag>
) : RecyclerView.Adapter<TopicTagAdapter.TagViewHolder>() {
    /**
     * Keeps no view references; onBindViewHolder looks up the name TextView again on every bind.
     */
    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = list[position]
        with(holder.itemView) {
            findViewById<TextView>(AppResources.Ids.tv_topic_name).text = tag.name
            // The listener is set on every bind, so its lambda captures the tag for the current
            // position.
            clickWithTrigger {
                TopicVideoListActivity.start(context, tag.name)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // Passing parent with attachToRoot false applies the root's layout params while leaving
        // attachment to RecyclerView.
        val view =
            LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_hot_topic, parent, false)
        return TagViewHolder(view)
    }


}
