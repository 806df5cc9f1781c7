/*
 * Adapts a list of strings to a RecyclerView using only the list's length: each row's view type is
 * its position modulo 3, and onCreateViewHolder inflates a video, inform or focus-user layout for
 * types 0, 1 and 2.
 */
package app.message.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.message.R

class MessageListAdapter(val context: Context, val list: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class InformViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class FocusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Rows rotate through the three types; for example, position 4 gives 4 % 3 = 1, which
        // selects the inform layout.
        return position % 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_VIDEO) {
            val viewRoot = LayoutInflater.from(context).inflate(R.layout.item_collect_video, parent, false)
            VideoViewHolder(viewRoot)
        } else if (viewType == TYPE_INFORM) {
            val viewRoot = LayoutInflater.from(context).inflate(R.layout.item_comments_inform, parent, false)
            InformViewHolder(viewRoot)
        } else if (viewType == TYPE_FOCUS) {
            val viewRoot = LayoutInflater.from(context).inflate(R.layout.item_focus_user, parent, false)
            FocusViewHolder(viewRoot)
        } else {
            val viewRoot = LayoutInflater.from(context).inflate(R.layout.item_focus_user, parent, false)
            FocusViewHolder(viewRoot)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    companion object {
        /**
         * These values match the remainders produced by getItemViewType.
         */
        private const val TYPE_VIDEO = 0
        private const val TYPE_INFORM = 1
        private const val TYPE_FOCUS = 2
    }
}
