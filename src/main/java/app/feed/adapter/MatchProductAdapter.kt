/*
 * Shows ranked entries, each bound to its video's cover, description, first topic tag, like count
 * and rank. A tap opens the player for that video and its author's uid. The products list is
 * shared with the caller and only grows through addProducts. Cover sizes are two pixel values
 * converted from dp on first use and read through private getters, which onBindViewHolder passes
 * to ImageLoader.
 */
package app.feed.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.inject.AppResources
import app.click.clickWithTrigger
import app.image.ImageLoader
import app.device.ScreenUtils
import com.calvatro.bizs.feed.data.MatchProductInfo
import com.calvatro.bizs.feed.ui.activity.PlayFeedVideoActivity
import com.makeramen.roundedimageview.RoundedImageView

class MatchProductAdapter(val context: Context, val products: ArrayList<MatchProductInfo>):RecyclerView.Adapter<MatchProductAdapter.MatchProductHolder>() {

    /**
     * Converted once from 90dp with the adapter's context on first access, then reused for every
     * row.
     */
    private val smallSizePx by lazy {
        ScreenUtils.dp2px(context,90f)
    }
    private val largeSizePx by lazy {
        ScreenUtils.dp2px(context,120f)
    }

    /**
     * Appends without clearing, so a second call adds to the rows already shown, then redraws them
     * all.
     */
    fun addProducts(list:List<MatchProductInfo>){
        this.products.addAll(list)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return this.products.size
    }

    override fun onBindViewHolder(holder: MatchProductHolder, position: Int) {
        val product = this.products[position]
        val itemView = holder.itemView
        // The 90dp and 120dp pixel values are passed in that order, with the small one first.
        ImageLoader.load(itemView.context,smallSize,largeSize,itemView.findViewById<RoundedImageView>(AppResources.ViewIds.iv_cover),product.video.coverUrl)
        itemView.findViewById<TextView>(AppResources.ViewIds.tv_video_des).text = product.video.videoDesc
        // A null or empty tag list gives blank text, so a recycled row does not keep an earlier
        // tag. Otherwise only the first tag shows, for example tags ["a","b"] gives "#a".
        if(product.video.topicTags.isNullOrEmpty()){
            itemView.findViewById<TextView>(AppResources.ViewIds.tv_match_tag).text = ""
        }else{
            itemView.findViewById<TextView>(AppResources.ViewIds.tv_match_tag).text = "#${product.video.topicTags?.get(0)}"
        }

        itemView.findViewById<TextView>(AppResources.ViewIds.tv_like_count).text = "获得 ${product.campaignLikeCount} 个赞"
        itemView.findViewById<TextView>(AppResources.ViewIds.tv_ranking).text = "第 ${product.rank} 名"
        // The handler captures this bind's product, so each recycled row opens the video it
        // currently shows.
        itemView.clickWithTrigger {
            PlayFeedVideoActivity.startTrackVideo(itemView.context,product.video,product.video.author.uid)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchProductHolder {
        val view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.item_match_rank,parent,false)
        return MatchProductHolder(view)
    }

    /**
     * Reads the lazy value, which is computed the first time this getter is called.
     */
    private val smallSize: Int
        get() = smallSizePx

    private val largeSize: Int
        get() = largeSizePx


    class MatchProductHolder(itemView: View):RecyclerView.ViewHolder(itemView)
}
