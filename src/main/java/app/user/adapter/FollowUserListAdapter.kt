/*
 * Binds UserInfo entries to item_follow_user rows in the same way as FollowUserAdapter, under its
 * own listener type FollowListClickListener. The caller's users list is edited in place: addUsers
 * extends it, toggleFollow and updateFollowState change isFollow and redraw every row. Pressing
 * the follow button reports the desired state to listener without touching the model, so the
 * button look changes only once the caller calls one of those methods. Pressing the rest of the
 * row opens the profile route for that user's uid.
 */
package app.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.click.clickWithTrigger
import app.image.ImageLoader
import app.device.ScreenUtils
import app.user.R
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.comp.api.user.UserInfo
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.makeramen.roundedimageview.RoundedImageView

/**
 * The constructor keeps the passed ArrayList itself, so changes made here are visible to the
 * caller and the reverse.
 */
class FollowUserListAdapter(var context: Context, val users: ArrayList<UserInfo>) : RecyclerView.Adapter<FollowUserListAdapter.FollowUserListViewHolder>() {

    /**
     * Null until assigned; follow-button presses are dropped while it is null.
     */
    var listener: FollowListClickListener? = null

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * New users go after the current ones, followed by a full redraw even when follows is empty.
     */
    fun addUsers(follows: List<UserInfo>) {
        users.addAll(follows)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FollowUserListViewHolder, position: Int) {
        val user = users[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.tv_user_name).text = user.userName
            // The fans label is 粉丝 plus fansCount as it is, unformatted.
            findViewById<TextView>(R.id.tv_user_fans).text = "粉丝: ${user.fansCount}"
            // Because views are reused, both branches set the label, normal and pressed colors and
            // text color, then refresh; a missing setter would show a stale style from another
            // user.
            if (user.isFollow) {
                findViewById<RoundBackGround>(R.id.rb_follow).setText("已关注")
                findViewById<RoundBackGround>(R.id.rb_follow).setPureNormalColor(ContextCompat.getColor(context, R.color.color_followed_bg))
                findViewById<RoundBackGround>(R.id.rb_follow).setPurePressColor(ContextCompat.getColor(context, R.color.color_followed_bg))
                findViewById<RoundBackGround>(R.id.rb_follow).setTextColor(ContextCompat.getColor(context, R.color.color_followed_text))
                findViewById<RoundBackGround>(R.id.rb_follow).refresh()
            } else {
                findViewById<RoundBackGround>(R.id.rb_follow).setText("关注")
                findViewById<RoundBackGround>(R.id.rb_follow).setPureNormalColor(ContextCompat.getColor(context, R.color.color_follow_bg))
                findViewById<RoundBackGround>(R.id.rb_follow).setPurePressColor(ContextCompat.getColor(context, R.color.color_follow_bg))
                findViewById<RoundBackGround>(R.id.rb_follow).setTextColor(ContextCompat.getColor(context, R.color.color_follow_text))
                findViewById<RoundBackGround>(R.id.rb_follow).refresh()
            }

            // Falls back to the default avatar drawable when imgUrl is empty; either way the image
            // is requested at 48 by 48 dp.
            if (user.imgUrl.isNotEmpty()) {
                ImageLoader.loadUrl(context, ScreenUtils.dp2px(context, 48.0f), ScreenUtils.dp2px(context, 48.0f), findViewById<RoundedImageView>(R.id.iv_user_avatar), user.imgUrl)
            } else {
                ImageLoader.loadDrawable(context, ScreenUtils.dp2px(context, 48.0f), ScreenUtils.dp2px(context, 48.0F), findViewById<RoundedImageView>(R.id.iv_user_avatar), R.drawable.ic_default_avatar)
            }

            // Passes !isFollow as the wanted state, e.g. a followed user yields false, and the
            // position bound for this row; the entry itself stays unchanged.
            findViewById<RoundBackGround>(R.id.rb_follow).setOnClickListener {
                listener?.onFollowClick(position, user, !user.isFollow)
            }

            // Runs on the item view, so tapping any part of the row outside the button opens the
            // profile route with uid.
            clickWithTrigger {
                ARouter.getInstance().build("/profile/user")
                    .withString("uid", user.uid)
                    .navigation()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowUserListViewHolder {
        // Uses the adapter's context and does not attach to parent, as RecyclerView adds the view.
        return FollowUserListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_follow_user, parent, false))
    }

    class FollowUserListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface FollowListClickListener {
        fun onFollowClick(position: Int, user: UserInfo, isFollow: Boolean)
    }

    /**
     * Inverts isFollow of one entry and redraws the list; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun toggleFollow(position: Int) {
        users[position].isFollow = !users[position].isFollow
        notifyDataSetChanged()
    }

    /**
     * All entries with a matching uid are updated and each match triggers its own
     * notifyDataSetChanged; if no uid matches, nothing happens.
     */
    fun updateFollowState(uid: String, followState: Boolean) {
        for (user in users) {
            if (user.uid == uid) {
                user.isFollow = followState
                notifyDataSetChanged()
            }
        }
    }
}
