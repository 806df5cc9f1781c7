package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.feed.R

/**
 * Shows a list of topic strings, one text row each, and reports a tapped row's string to listener.
 * No listener means taps do nothing.
 */
class TopicAdapter(val context: Context, val list: ArrayList<String>) :
    RecyclerView.Adapter<TopicAdapter.TopicViewHolder>() {
    /**
     * Stays null until a caller sets it; taps before then are dropped by the safe call.
     */
    var listener: TopicAdapter.OnTopicClickListener? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TopicViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_topic_content, viewGroup, false)
        return TopicViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: TopicViewHolder, i: Int) {
        val content = list[i]
        val itemView: View = viewHolder.itemView
        val mTvTopicName = itemView.findViewById<TextView>(R.id.tv_topic_name)
        mTvTopicName.text = content
        // The click handler captures this row's string, so a tap reports the text as it was at
        // bind time.
        itemView.clickWithTrigger {
            listener?.onTopicClick(content)
        }
    }

    /**
     * Works straight from the list passed in, so changes to it need a notify call from the caller.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    interface OnTopicClickListener {
        fun onTopicClick(content: String)
    }

    class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
