/*
 * Feeds a RecyclerView of comment rows from a mutable list of TypedEntry. The view type comes from
 * each entry's kind, which picks the layout, while binding switches on the entry's runtime class,
 * so the two must agree for every entry. Rows report clicks to an optional listener with their
 * position at click time. The mutators edit items in place and then send the matching change
 * notification.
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
import app.device.ScreenUtils
import app.feed.R
import app.feed.model.BannerEntry
import app.feed.model.PlaylistEntry
import app.feed.model.TypedEntry
import app.feed.model.VideoEntry
import app.image.ImageLoader
import app.ui.dialog.TimeUnits

/**
 * Rows of the comments sheet: a comment (PlaylistEntry), a reply under it (VideoEntry) and the
 * "more replies" row of a comment (BannerEntry), in the order of `items`.
 */
class CommentListAdapter(val context: Context, val items: ArrayList<TypedEntry>) :
    RecyclerView.Adapter<CommentListAdapter.CommentViewHolder>() {

    /**
     * Null until setListener is called; clicks before then are dropped.
     */
    private var listener: CommentListAdapterListener? = null

    fun setListener(listener: CommentListAdapterListener) {
        this.listener = listener
    }

    fun setItems(list: List<TypedEntry>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItems(list: List<TypedEntry>) {
        val start = items.size
        items.addAll(list)
        // start is the old size, so the new rows are reported exactly where they were appended.
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * position must lie from 0 to items.size, or ArrayList throws IndexOutOfBoundsException.
     */
    fun insertAt(position: Int, entry: TypedEntry) {
        items.add(position, entry)
        notifyItemInserted(position)
    }

    /** Puts the given rows at the position; the row there and the ones below move down. */
    fun replaceAt(position: Int, list: List<TypedEntry>) {
        items.addAll(position, list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].kind

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        // Kind 1 gets the comment layout and kind 2 the reply layout. Every other kind falls
        // through to the more-replies layout.
        val layout = when (viewType) {
            1 -> R.layout.item_video_comment
            2 -> R.layout.item_video_reply
            else -> R.layout.item_reply_more
        }
        return CommentViewHolder(LayoutInflater.from(context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val itemView = holder.itemView
        when (val entry = items[position]) {
            is PlaylistEntry -> {
                bindUser(itemView, entry.subtitle, entry.thumbnail, 40f)
                itemView.findViewById<TextView>(R.id.tv_comments_content).text = entry.lastUpdated
                itemView.findViewById<TextView>(R.id.tv_comment_time).text = timeText(entry.totalDuration)
                // bindingAdapterPosition is read when the click happens, so the position stays
                // correct after rows are inserted above this one.
                itemView.clickWithTrigger { listener?.onReplyClick(entry, holder.bindingAdapterPosition) }
            }
            is VideoEntry -> {
                bindUser(itemView, entry.author, entry.sourceUrl, 28f)
                itemView.findViewById<TextView>(R.id.tv_comments_content).text =
                    if (entry.label.isEmpty()) entry.description else "回复 ${entry.label}：${entry.description}"
                itemView.findViewById<TextView>(R.id.tv_comment_time).text = timeText(entry.duration)
                itemView.clickWithTrigger { listener?.onVideoClick(entry, holder.bindingAdapterPosition) }
            }
            is BannerEntry -> {
                // Shows how many more replies can be expanded, taken from entry.offset.
                itemView.findViewById<TextView>(R.id.tv_more).text = "展开${entry.offset}条回复"
                itemView.clickWithTrigger { listener?.onLoadMoreClick(entry, holder.bindingAdapterPosition) }
            }
        }
    }

    private fun bindUser(itemView: View, avatar: String?, name: String?, sizeDp: Float) {
        // One dp-to-pixel conversion is used for both sides, so the avatar is requested as a
        // square, at 40dp for a comment and 28dp for a reply.
        val size = ScreenUtils.dp2px(context, sizeDp)
        val avatarView = itemView.findViewById<ImageView>(R.id.iv_avatar)
        // A null or empty image string falls back to the bundled default avatar. Either way it is
        // drawn round by ImageLoader.
        if (avatar.isNullOrEmpty()) {
            ImageLoader.loadAvatarResource(context, size, size, avatarView, R.drawable.ic_default_avatar)
        } else {
            ImageLoader.loadAvatar(context, size, size, avatarView, avatar)
        }
        itemView.findViewById<TextView>(R.id.tv_user_name).text = name
    }

    /** How long ago a comment was made, from its time in milliseconds. */
    private fun timeText(time: Long): String {
        // Suppose ago is 90 minutes. It is not below MILLIS_PER_HOUR but is below MILLIS_PER_DAY,
        // so it prints 90 minutes divided by an hour, truncated to "1小时前". A time in the future
        // gives a negative ago and shows "刚刚".
        val ago = System.currentTimeMillis() - time
        return when {
            ago < TimeUnits.MILLIS_PER_MINUTE -> "刚刚"
            ago < TimeUnits.MILLIS_PER_HOUR -> "${ago / TimeUnits.MILLIS_PER_MINUTE}分钟前"
            ago < TimeUnits.MILLIS_PER_DAY -> "${ago / TimeUnits.MILLIS_PER_HOUR}小时前"
            ago < TimeUnits.MILLIS_PER_30_DAYS -> "${ago / TimeUnits.MILLIS_PER_DAY}天前"
            ago < TimeUnits.MILLIS_PER_360_DAYS -> "${ago / TimeUnits.MILLIS_PER_30_DAYS}个月前"
            else -> "${ago / TimeUnits.MILLIS_PER_360_DAYS}年前"
        }
    }

    override fun getItemCount(): Int = items.size

    interface CommentListAdapterListener {
        fun onVideoClick(bean: VideoEntry, position: Int)
        fun onReplyClick(bean: PlaylistEntry, position: Int)
        fun onLoadMoreClick(bean: BannerEntry, position: Int)
    }

    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
