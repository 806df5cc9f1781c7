/*
 * Lists user search results from a caller-owned ArrayList, showing each user's name, a fan count
 * after a fixed label, a badge chosen by verifyTag, a follow button styled by isFollow, and a 48dp
 * avatar. The adapter does not change follow state on a tap: the follow button only reports the
 * requested state through onFollowClickListener. The stored flag changes only when the host calls
 * updateFollowState, which then redraws. Tapping elsewhere on the row opens the user's profile by
 * uid.
 */
package app.feed.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.device.ScreenUtils
import app.feed.inject.AppResources
import app.image.ImageLoader
import com.calvatro.bizs.feed.data.SearchUser
import com.calvatro.bizs.feed.ui.activity.UserProfileActivity
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.makeramen.roundedimageview.RoundedImageView

class SearchUserAdapter(
    val context: Context, val users: ArrayList<SearchUser>
) : RecyclerView.Adapter<SearchUserAdapter.UserViewHolder>() {

    /**
     * Callback for follow-button taps; follow is the state being requested, the opposite of the
     * current one.
     */
    interface OnFollowClickListener {
        fun onFollowClick(position: Int, user: SearchUser, follow: Boolean)
    }

    /**
     * Nullable; with no listener set, follow-button taps do nothing.
     */
    var onFollowClickListener: OnFollowClickListener? = null

    class UserViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * The suppression covers the fan label, which is built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = users[position]
        val itemView = holder.itemView
            itemView.findViewById<TextView>(AppResources.ViewIds.tv_user_name).text = user.userName
            // The fan count is appended as a plain number, with no formatting.
            itemView.findViewById<TextView>(AppResources.ViewIds.tv_user_fans).text =
                "\u7c89\u4e1d: ${user.fansCount}"
        // verifyTag 1 and 2 pick two different badge drawables. Any other value hides the icon
        // with INVISIBLE, which keeps its space so the row layout does not shift.
        if (user.verifyTag == 1) {
            itemView.findViewById<ImageView>(AppResources.ViewIds.iv_user_tag).setImageResource(AppResources.Drawables.feed_friends_v)
            itemView.findViewById<ImageView>(AppResources.ViewIds.iv_user_tag).visibility = View.VISIBLE
        } else if (user.verifyTag == 2) {
            itemView.findViewById<ImageView>(AppResources.ViewIds.iv_user_tag).setImageResource(AppResources.Drawables.feed_friends_v2)
            itemView.findViewById<ImageView>(AppResources.ViewIds.iv_user_tag).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(AppResources.ViewIds.iv_user_tag).visibility = View.INVISIBLE
        }
        // Both branches set the text, the normal and pressed colors and the text color before
        // refresh(), because a recycled row may still carry the other state's styling. The pressed
        // color equals the normal one, so the button keeps its color while held.
        if (user.isFollow) {
            itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow).setText("\u5df2\u5173\u6ce8")
            itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow)
                .setPureNormalColor(
                    ContextCompat.getColor(
                        itemView.context,
                        AppResources.Colors.followed_bg
                    )
                )
            itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow)
                .setPurePressColor(
                    ContextCompat.getColor(
                        itemView.context,
                        AppResources.Colors.followed_bg
                    )
                )
            itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow)
                .setTextColor(ContextCompat.getColor(itemView.context, AppResources.Colors.followed_text))
            itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow).refresh()
        } else {
            itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow).setText("\u5173\u6ce8")
            itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow)
                .setPureNormalColor(
                    ContextCompat.getColor(
                        itemView.context,
                        AppResources.Colors.follow_bg
                    )
                )
            itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow)
                .setPurePressColor(
                    ContextCompat.getColor(
                        itemView.context,
                        AppResources.Colors.follow_bg
                    )
                )
            itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow)
                .setTextColor(ContextCompat.getColor(itemView.context, AppResources.Colors.follow_text))
            itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow).refresh()
        }
        // Reassigned on every bind. It reads user.isFollow at tap time, so the requested state
        // reflects the flag as it stands then.
        itemView.findViewById<RoundBackGround>(AppResources.ViewIds.btn_follow).setOnClickListener {
            // Ask for the opposite of the current follow state
            onFollowClickListener?.onFollowClick(position, user, !user.isFollow)
        }
        // The avatar is requested at 48dp square, converted to pixels for the current density.
        ImageLoader.load(
            itemView.context,
            ScreenUtils
                .dp2px(itemView.context, 48f),
            ScreenUtils
                .dp2px(itemView.context, 48f),
            itemView.findViewById<RoundedImageView>(AppResources.ViewIds.iv_user_avatar),
            user.avatarUrl
        )
        // A row tap opens this user's profile by uid; the follow button handles its own taps
        // through its own listener.
        itemView.setOnClickListener {
            UserProfileActivity.Launcher.startProfile(
                itemView.context,
                user.uid
            )
        }
    }

    /**
     * Every row inflates item_search_user, whatever viewType is.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder(
            LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_search_user, parent, false)
        )
    }

    /**
     * Replaces the contents of the same ArrayList instance and redraws all rows.
     */
    fun replaceUsers(allUsers: List<SearchUser>) {
        users.clear()
        users.addAll(allUsers)
        notifyDataSetChanged()
    }

    /**
     * position must be a valid index into users, or the list access throws
     * IndexOutOfBoundsException; the whole list is redrawn, not just that row.
     */
    fun updateFollowState(position: Int, follow: Boolean) {
        users[position].isFollow = follow
        notifyDataSetChanged()
    }
}
