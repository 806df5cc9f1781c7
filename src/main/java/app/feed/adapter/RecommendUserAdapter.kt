/*
 * Lists recommended users under a fixed header row: position 0 is the NotFocusViewHolder, whose
 * tv_more link reports onMoreClick, and each later position shows one user. getItemViewType
 * returns 0 for position 0 and 1 elsewhere, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder maps adapter position p to users[p - 1]. users is the same ArrayList the caller
 * passed in, and updateUsers and clearUsers change it in place before redrawing every row. Clicks
 * go out through the optional listener, except a tap on the row itself, which opens
 * UserProfileActivity directly.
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
import app.image.ImageLoader
import com.calvatro.bizs.feed.ui.activity.UserProfileActivity
import com.calvatro.comp.api.user.UserInfo
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 推荐用户列表
 */
class RecommendUserAdapter(val context: Context, list: ArrayList<UserInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val users: ArrayList<UserInfo> = list
    /**
     * Avatar width and height in pixels for 48dp, computed once on first use and reused for every
     * row.
     */
    private val avatarSize by lazy { ScreenUtils.dp2px(context, 48f) }

    interface UserActionListener {
        fun onMoreClick()
        fun onUserClick(uid: String)
    }

    /**
     * Optional; when null, taps on tv_more and rbg_user do nothing, while a tap on the row still
     * opens the profile.
     */
    var listener: UserActionListener? = null

    class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    class NotFocusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NotFocusViewHolder) {
            holder.itemView.run {

                val moreView = findViewById<TextView>(R.id.tv_more)
                moreView.clickWithTrigger {
                    listener?.onMoreClick()
                }
            }
        } else if (holder is UserViewHolder) {
            // Shifts by one for the header: with three users there are four rows, and position 2
            // binds users[1].
            val user = users[position - 1]

            holder.itemView.run {
                findViewById<TextView>(R.id.tv_user_name).text = user.userName
                findViewById<TextView>(R.id.tv_fans_count).text = "粉丝：${user.fansCount}"
                // An empty image URL falls back to the bundled default avatar drawable at the same
                // size.
                if (user.imgUrl.isNotEmpty()) {
                    ImageLoader.loadRoundImage(
                        context,
                        avatarSize,
                        avatarSize,
                        findViewById<RoundedImageView>(R.id.iv_user_avatar),
                        user.imgUrl
                    )
                } else {
                    ImageLoader.loadRoundImageRes(
                        context,
                        avatarSize,
                        avatarSize,
                        findViewById<RoundedImageView>(R.id.iv_user_avatar),
                        R.drawable.ic_default_avatar
                    )
                }
                // Tag values 1 and 2 pick different badge images; any other value hides the badge
                // with INVISIBLE, which keeps its space and resets a recycled view that showed a
                // badge before.
                if (user.verifyTag == 1) {
                    findViewById<ImageView>(R.id.iv_user_tag).run {
                        visibility = View.VISIBLE
                    }
                    findViewById<ImageView>(R.id.iv_user_tag)
                        .setImageResource(R.drawable.ic_user_tag_type_one)
                } else if (user.verifyTag == 2) {
                    findViewById<ImageView>(R.id.iv_user_tag).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_user_tag)
                        .setImageResource(R.drawable.ic_user_tag_type_two)
                } else {
                    findViewById<ImageView>(R.id.iv_user_tag).run {
                        visibility = View.INVISIBLE
                    }
                }

                // The rbg_user area reports the uid to the listener, separately from the whole-row
                // tap set below.
                findViewById<RoundBackGround>(R.id.rbg_user).run {
                    clickWithTrigger {
                        listener?.onUserClick(user.uid)
                    }
                }

                clickWithTrigger {
                    // 去用户中心
                    UserProfileActivity.startProfile(context, user.uid)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            NotFocusViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.biz_recycler_not_focus, parent, false)
            )
        } else {
            UserViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.biz_recycler_recommend_user, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        // Adds one for the header, which stays even when users is empty, such as after clearUsers.
        return users.size + 1
    }

    /**
     * 更新推荐用户列表
     */
    fun updateUsers(list: List<UserInfo>) {
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    fun clearUsers() {
        users.clear()
        notifyDataSetChanged()
    }
}
