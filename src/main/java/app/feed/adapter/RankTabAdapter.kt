/*
 * Builds the tab strip for a ViewPager, one tab per page, and takes its count from the pager's
 * adapter rather than from tracks. Tab 0 is a fixed popularity entry and the last tab shows the
 * logged-in user's avatar from LoginPreference. Each tab in between shows tracks[position - 1].
 * Tapping a tab moves the pager to the same index. The pager must have no more than tracks.size +
 * 2 pages, or the middle positions index past the end of tracks.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.feed.inject.AppResources
import storage.prefs.LoginPreference
import app.click.clickWithTrigger
import app.image.ImageLoader
import app.device.ScreenUtils
import com.calvatro.bizs.feed.data.TrackData
import com.calvatro.comp.api.account.AccountLoginResult
import com.calvatro.comp.ui.base.tablayout.RecyclerTabLayout
import com.makeramen.roundedimageview.RoundedImageView

class RankTabAdapter(val context: Context, viewPager: ViewPager, val tracks:ArrayList<TrackData>) : RecyclerTabLayout.Adapter<RankTabAdapter.RankTabHolder>(viewPager) {

    /**
     * 40dp in pixels, computed once and used for both the width and height of every tab icon.
     */
    private val iconSizePx by lazy {
        ScreenUtils.dp2px(context,40f)
    }

    /**
     * Read from preferences on every access, so the last tab shows the current login state each
     * time it is rebound; null means no login info is available.
     */
    private val loginResult: AccountLoginResult?
        get() {
            val prefs = LoginPreference.instance
            return prefs.getParcelable("loginInfo", AccountLoginResult::class.java)
        }
    override fun getItemCount(): Int {
        // Gives 0 while the pager has no adapter, so no tabs are shown.
        return viewPager.adapter?.count ?: 0
    }

    // First tab is the popularity board, last tab is the user's own results, the rest are tracks
    override fun onBindViewHolder(holder: RankTabHolder, position: Int) {
        val tabView = holder.itemView
        if (position == 0){
            tabView.findViewById<RoundedImageView>(AppResources.ViewIds.iv_rank_icon).setImageResource(AppResources.Drawables.ic_popular_rank)
            tabView.findViewById<TextView>(AppResources.ViewIds.tv_rank_name).text = "人气榜"
        }else if (position == itemCount - 1){
            val loginInfo = loginResult
            if(loginInfo != null){
                // A blank avatar URL loads the bundled default at the icon size; with no login
                // info at all, the default is set directly.
                if (loginInfo.avatarUrl.length>0){
                    ImageLoader.load(tabView.context,iconSizePx,iconSizePx,tabView.findViewById<RoundedImageView>(AppResources.ViewIds.iv_rank_icon),loginInfo.avatarUrl)
                }else{
                    ImageLoader.loadResource(tabView.context,iconSizePx,iconSizePx,tabView.findViewById<RoundedImageView>(AppResources.ViewIds.iv_rank_icon),AppResources.Drawables.ic_default_avatar)
                }
            }else{
                tabView.findViewById<RoundedImageView>(AppResources.ViewIds.iv_rank_icon).setImageResource(AppResources.Drawables.ic_default_avatar)
            }
            tabView.findViewById<TextView>(AppResources.ViewIds.tv_rank_name).text = "我的赛况"
        }else{
            val track = tracks[position - 1]
            ImageLoader.load(tabView.context,iconSizePx,iconSizePx,tabView.findViewById<RoundedImageView>(AppResources.ViewIds.iv_rank_icon),track.trackIcon)
            tabView.findViewById<TextView>(AppResources.ViewIds.tv_rank_name).text = track.trackName
        }

        // Tab positions match pager indices one to one, so the tapped tab selects its own page.
        tabView.clickWithTrigger {
            viewPager.currentItem = position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankTabHolder {
        val view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_rank_tab,parent,false)
        return RankTabHolder(view)
    }

    class RankTabHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
