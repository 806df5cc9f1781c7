/*
 * Shows a list of UserInfo rows with name, fan count, avatar and a follow button, backed by the
 * users ArrayList that the caller passes in and that this adapter changes in place. addUsers
 * appends more users, while toggleFollow and updateFollowState flip or set isFollow on stored
 * entries and redraw the whole list. A tap on the follow button only reports the wanted state
 * through listener; the row shows the change only after the caller calls one of those two methods.
 * A tap elsewhere on the row opens the profile route with the user's uid.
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
 * users is held by reference, not copied, so the adapter and the caller edit the same ArrayList.
 */
class FollowUserAdapter(var context: Context, val users: ArrayList<UserInfo>) : RecyclerView.Adapter<FollowUserAdapter.FollowUserViewHolder>() {

    /**
     * Stays null until the caller sets it; while null, follow-button taps do nothing.
     */
    var listener: OnFollowClickListener? = null

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * Appends after the existing rows and redraws every row; an empty list still triggers a full
     * redraw.
     */
    fun addUsers(follows: List<UserInfo>) {
        users.addAll(follows)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FollowUserViewHolder, position: Int) {
        val user = users[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.tv_user_name).text = user.userName
            // Shows the label 粉丝 followed by the raw fansCount value, with no number formatting.
            findViewById<TextView>(R.id.tv_user_fans).text = "粉丝: ${user.fansCount}"
            // Rows are recycled, so each branch sets text, both background colors and text color
            // and then calls refresh; leaving one out would keep the previous user's look on a
            // reused row.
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

            // An empty imgUrl loads the bundled default avatar instead; both paths request a 48 dp
            // square.
            if (user.imgUrl.isNotEmpty()) {
                ImageLoader.loadUrl(context, ScreenUtils.dp2px(context, 48.0f), ScreenUtils.dp2px(context, 48.0f), findViewById<RoundedImageView>(R.id.iv_user_avatar), user.imgUrl)
            } else {
                ImageLoader.loadDrawable(context, ScreenUtils.dp2px(context, 48.0f), ScreenUtils.dp2px(context, 48.0F), findViewById<RoundedImageView>(R.id.iv_user_avatar), R.drawable.ic_default_avatar)
            }

            // Reports the opposite of the current state, e.g. isFollow false sends true, without
            // changing the model; position is the value captured when this row was bound.
            findViewById<RoundBackGround>(R.id.rb_follow).setOnClickListener {
                listener?.onFollowClick(position, user, !user.isFollow)
            }

            // Called on the item view, so the whole row opens the profile route keyed by uid.
            clickWithTrigger {
                ARouter.getInstance().build("/profile/user")
                    .withString("uid", user.uid)
                    .navigation()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowUserViewHolder {
        // Inflates with the adapter's context and attachToRoot false, leaving RecyclerView to add
        // the view itself.
        return FollowUserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_follow_user, parent, false))
    }

    class FollowUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnFollowClickListener {
        fun onFollowClick(position: Int, user: UserInfo, isFollow: Boolean)
    }

    /**
     * Flips one entry and redraws all rows; a position outside 0 until users.size throws
     * IndexOutOfBoundsException.
     */
    fun toggleFollow(position: Int) {
        users[position].isFollow = !users[position].isFollow
        notifyDataSetChanged()
    }

    /**
     * Every entry whose uid matches is set, so duplicate entries of one user all change, and
     * notifyDataSetChanged runs once per match; with no match nothing is changed or redrawn.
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
