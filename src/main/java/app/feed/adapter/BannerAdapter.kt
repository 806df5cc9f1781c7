/*
 * Shows banner images in a pager and sends each tap to a screen chosen by the item's displayType.
 * Each page loads imagePath into iv_banner, sized to the full display width by 210dp. A tap with
 * type "3" takes the last url segment as an id and opens a user profile or a video player,
 * depending on what the url contains. Type "1" opens a web page titled with content. Every tap
 * also logs a click_bannerpage analytics event.
 */
package app.feed.adapter

import android.content.Context
import android.widget.ImageView
import app.click.clickWithTrigger
import app.device.ScreenUtils
import app.feed.R
import app.image.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.calvatro.bizs.feed.data.BannerData
import com.umeng.analytics.MobclickAgent
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter(val context: Context) : BaseBannerAdapter<BannerData>() {

    /**
     * Lazy, so the display width is read once, on the first bind, and then reused for every page.
     */
    private val bannerWidth by lazy {
        ScreenUtils.getDisplayWidth(context)
    }

    private val bannerHeight by lazy {
        ScreenUtils.dp2px(context, 210f)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

    override fun bindData(
        holder: BaseViewHolder<BannerData>?,
        bannerData: BannerData?,
        position: Int,
        pageSize: Int
    ) {
        val imageView = holder?.findView<ImageView>(R.id.iv_banner)

        ImageLoader.loadImage(
            context, bannerWidth, bannerHeight, imageView!!, bannerData?.imagePath
        )

        //item点击事件
        imageView?.clickWithTrigger {
            // With null data or any type other than "3" and "1", nothing is opened, but the event
            // below is still logged.
            bannerData?.let {
                when (it.displayType) {
                    "3" -> {
                        // the target id is the last path segment of the url
                        if (it.url.contains("user")) {
                            // For "a/user/42", lastIndexOf("/") + 1 starts just after the last
                            // slash and yields "42". A url with no slash gives -1 + 1 = 0, so the
                            // whole url is used.
                            val uid = it.url.subSequence(
                                it.url.lastIndexOf("/") + 1,
                                it.url.length
                            ).toString()
                            ARouter.getInstance()
                                .build("/profile/user")
                                .withString("uid", uid)
                                .navigation()
                        } else if (it.url.contains("video")) {
                            val id = it.url.subSequence(
                                it.url.lastIndexOf("/") + 1, it.url.length
                            ).toString()
                            ARouter.getInstance().build("/feed/play/feed")
                                .withString("vid", id)
                                .withString("tag", "adVideo")
                                .navigation()
                        }
                    }
                    "1" -> {
                        //跳转H5
                        if (it.url.isNotEmpty() && it.url != "https://home.example") {
                            ARouter.getInstance().build("/user/webview")
                                .withString("title", it.content)
                                .withString("url", it.url)
                                .navigation()
                        }
                    }
                }
            }
            MobclickAgent.onEvent(context, "click_bannerpage")
        }
    }
}
