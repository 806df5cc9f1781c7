/*
 * Plays a vertically paged, full-screen list of videos, choosing its data source from the "tag"
 * Intent extra and showing the videos through a VideoPagerAdapter inside a ViewPager2. The
 * companion starters put extras into an Intent. onCreate registers listeners and observers in
 * initView, then loadByTag sends the request to the right source. Some sources seed the list from
 * a JSON array cached under "feed_video" in FeedPreference. Others ask PlayFeedViewModel, whose
 * LiveData observers pass results into appendVideos. page, loadedCount and totalCount are shared
 * by all paths: reaching the last loaded page while loadedCount is below totalCount re-enters
 * loadByTag, and event receivers keep like, favorite and deletion state in step with the adapter's
 * list.
 */
package com.calvatro.bizs.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.channel.receiveEvent
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.data.MatchVideoInfo
import com.calvatro.bizs.feed.ui.viewmodels.PlayFeedViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import app.model.DeleteVideo
import storage.prefs.FeedPreference
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheActivity
import app.main.feed.module.R
import app.feed.model.UpdatePlayFeedEvents
import app.feed.model.UpdatePlayFeedLikeEvents
import app.feed.adapter.VideoPagerAdapter
import app.feed.ui.rank.PlayFeedItemFragment
import utils.statusbar.StatusBarUtils

/**
 * None of the companion starters sets the product, collection, locationSpot, cityVideo or adVideo
 * tags, or the lid, category, vid or user_product extras, so those launches come through another
 * path such as this route.
 */
@Route(path = "/feed/play/feed")
class PlayFeedVideoActivity : ViewCacheActivity() {

    /**
     * The keys "position", "page" and "totalCount" are written as literals in both
     * startFollowVideo and the lazy fields, so the two sides must be changed together.
     */
    companion object {
        private const val KEY_UID = "uid"
        private const val KEY_TAG = "tag"
        private const val KEY_KEY_WORDS = "key_words"
        private const val KEY_LID = "lid"
        private const val KEY_CATEGORY = "category"
        private const val KEY_TRACK_VIDEO = "track_video"
        private const val KEY_FOLLOW_VIDEO = "follow_video"
        private const val KEY_VID = "vid"
        private const val KEY_USER_PRODUCT = "user_product"

        /**
         * No tag is set here, so tag is empty, loadByTag matches no branch and no adapter is set.
         */
        fun startFeed(context: Context) {
            context.startActivity(Intent(context, PlayFeedVideoActivity::class.java))
        }

        /**
         * 关注视频
         */
        fun startFollowVideo(context: Context, video: FeedVideoInfo,uid: String,position: Int, page: Int,totalCount:Int) {
            // The follow path builds its list from the JSON cached under feed_video, not from this
            // single video; position picks the page that list opens on.
            val intent = Intent(context, PlayFeedVideoActivity::class.java)
            intent.putExtra(KEY_FOLLOW_VIDEO, video)
            intent.putExtra(KEY_TAG, PlayType.FOLLOWVIDEO.getTag())
            intent.putExtra(KEY_UID, uid)
            intent.putExtra("position", position)
            intent.putExtra("page", page)
            intent.putExtra("totalCount", totalCount)
            context.startActivity(intent)
        }

        /**
         * 搜索
         */
        fun startSearch(context: Context, keyWords: String) {
            // uid is empty, so appendVideos builds the search adapter with an empty uid.
            val intent = Intent(context, PlayFeedVideoActivity::class.java)
            intent.putExtra(KEY_UID, "")
            intent.putExtra(KEY_KEY_WORDS, keyWords)
            intent.putExtra(KEY_TAG, PlayType.SEARCHCOMPOSITE.getTag())
            context.startActivity(intent)
        }

        /**
         * 话题视频
         */
        fun startTopicVideo(context: Context, video: FeedVideoInfo, uid: String) {
            // The video is read back under KEY_FOLLOW_VIDEO by the topic branch of loadByTag and
            // shown as the only page.
            val intent = Intent(context, PlayFeedVideoActivity::class.java)
            intent.putExtra(KEY_FOLLOW_VIDEO, video)
            intent.putExtra(KEY_TAG, PlayType.TOPICVIDEO.getTag())
            intent.putExtra(KEY_UID, uid)
            context.startActivity(intent)
        }

        /**
         * 足迹视频
         */
        fun startTrackVideo(context: Context, video: MatchVideoInfo, uid: String) {
            // showTrackVideo later copies this MatchVideoInfo field by field into a FeedVideoInfo.
            val intent = Intent(context, PlayFeedVideoActivity::class.java)
            intent.putExtra(KEY_TRACK_VIDEO, video)
            intent.putExtra(KEY_TAG, PlayType.TRACKVIDEO.getTag())
            intent.putExtra(KEY_UID, uid)
            context.startActivity(intent)
        }
    }


    /**
     * Only the tag string travels in the Intent and is compared with loadByTag's string equality,
     * so renaming a tag changes which launches match.
     */
    enum class PlayType(private val tag: String) {
        PRODUCTION("product"),
        COLLECTION("collection"),
        SEARCHCOMPOSITE("searchComposite"),
        LOCATIONSPOT("locationSpot"),
        CITYVIDEO("cityVideo"),
        TRACKVIDEO("trackVideo"),
        FOLLOWVIDEO("followVideo"),
        ADVIDEO("adVideo"),
        TOPICVIDEO("topicVideo");

        fun getTag(): String {
            return tag
        }
    }

    private val loginPreference by lazy {
        LoginPreference.instance
    }

    /**
     * Each extra is read once, on first access after onCreate; missing strings become "", missing
     * ints 0 and a missing boolean false.
     */
    private val uid: String by lazy {
        intent.getStringExtra(KEY_UID) ?: ""
    }

    private val tag: String by lazy {
        intent.getStringExtra(KEY_TAG) ?: ""
    }

    private val userProduct: Boolean by lazy {
        intent.getBooleanExtra(KEY_USER_PRODUCT, false)
    }

    private val viewModel by viewModels<PlayFeedViewModel>()

    private var adapter: VideoPagerAdapter? = null
    private val initialPosition: Int by lazy {
        intent.getIntExtra("position", 0)
    }
    private val initialPage: Int by lazy {
        intent.getIntExtra("page", 0)
    }
    private var page: Int = 0 //下一次要加载的页数
    private var totalCount: Int = 0 // 总的视频数目
    private var loadedCount: Int = 0 // 已加载的视频数目
    private val initialTotalCount: Int by lazy {
        intent.getIntExtra("totalCount", 0)
    }

    /**
     * Both positions start at 0, which onPageSelected uses to recognise the first selection of
     * page 0.
     */
    private var previousPosition: Int = 0
    private var currentPosition: Int = 0

    /**
     * initView runs first so the page callback and LiveData observers exist before loadByTag sets
     * an adapter or calls setCurrentItem.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_feed_video)
        StatusBarUtils.applyStatusBarColorByVersion(
            this,
            ContextCompat.getColor(this, R.color.status_bar_color)
        )
        initView()
        loadByTag()
    }

    /**
     * 根据传过来的type分发是什么类型信息流
     */
    private fun loadByTag() {
        // Also re-entered from onPageSelected. Only product and collection can leave totalCount
        // above loadedCount: search, location and nearby results reach appendVideos with total 0,
        // and the single-video paths set both counts to 1. Once an adapter exists, those two
        // branches switch from the cache to ViewModel paging.
        if (tag.isNotEmpty() && tag == PlayType.PRODUCTION.getTag()) {
            loadProductFeed()
        } else if (tag.isNotEmpty() && tag == PlayType.COLLECTION.getTag()) {
            loadCollectionFeed()
        } else if (tag.isNotEmpty() && tag == PlayType.SEARCHCOMPOSITE.getTag()) { //综合搜索

            val keyWords = intent.getStringExtra(KEY_KEY_WORDS) ?: ""
            // page starts at 0 and appendVideos raises it by one after each search result.
            viewModel.searchFeedVideo(page, keyWords)
        } else if (tag.isNotEmpty() && tag == PlayType.LOCATIONSPOT.getTag()) { //地点视频

            val lid = intent.getStringExtra(KEY_LID) ?: ""
            viewModel.loadLocationFeed(lid)
        } else if (tag.isNotEmpty() && tag == PlayType.CITYVIDEO.getTag()) { //同城视频
            val lid = intent.getStringExtra(KEY_LID) ?: ""
            val category = intent.getIntExtra(KEY_CATEGORY, 0)
            viewModel.loadNearByFeed(lid, category)
        } else if (tag.isNotEmpty() && tag == PlayType.TRACKVIDEO.getTag()) { //足迹视频

            val trackVideo = intent.getParcelableExtra<MatchVideoInfo>(KEY_TRACK_VIDEO)
            // Without a parcelled video the screen closes.
            if (trackVideo == null) finish()
            trackVideo?.let {
                showTrackVideo(it)
            }
        } else if (tag.isNotEmpty() && tag == PlayType.FOLLOWVIDEO.getTag()) { //关注视频

            loadFollowVideos()
        } else if (tag.isNotEmpty() && tag == PlayType.ADVIDEO.getTag()) { //广告视频
            // The ad video is shown only when adVideoInfo emits; see that observer in initView.
            viewModel.loadAdVideoInfo(
                intent.getStringExtra(KEY_VID)
                    ?: ""
            )
        } else if (tag.isNotEmpty() && tag == PlayType.TOPICVIDEO.getTag()) { //话题视频

            val topicVideo =
                intent.getParcelableExtra<FeedVideoInfo>(KEY_FOLLOW_VIDEO)
            if (topicVideo == null) finish()
            topicVideo?.let {
                // Both counts are 1, so the paging check in onPageSelected never asks for more.
                totalCount = 1
                loadedCount = 1
                val data = ArrayList<FeedVideoInfo>()

                data.add(it)

                adapter = VideoPagerAdapter(
                    this,
                    data,
                    loginPreference.getString("userUid", "") ?: ""
                )
                findViewById<ViewPager2>(R.id.vp_feed_video).adapter = adapter
            }
        }
    }

    /**
     * Parses the cached feed_video JSON into a FeedVideoInfo list and opens it at initialPosition
     * without animation. totalCount stays 1 while loadedCount becomes the list size, so no further
     * page is requested. Example: 5 cached videos with position 2 open on the third video,
     * loadedCount 5.
     */
    private fun loadFollowVideos() {
        totalCount = 1
        loadedCount = 1
        val followDataPrev = FeedPreference.instance.getString("feed_video")
        followDataPrev?.let { follow ->
            val type = Types.newParameterizedType(List::class.java, FeedVideoInfo::class.java)
            val items = Moshi.Builder().build().adapter<List<FeedVideoInfo>>(type).fromJson(follow) as ArrayList<FeedVideoInfo>

            adapter = VideoPagerAdapter(
                this,
                items,
                loginPreference.getString("userUid", "") ?: ""
            )
            findViewById<ViewPager2>(R.id.vp_feed_video).adapter = adapter
            findViewById<ViewPager2>(R.id.vp_feed_video).setCurrentItem(initialPosition, false)
            loadedCount = items.size
        }
    }

    /**
     * On the first call, with no adapter, page is set to initialPage and the list is seeded from
     * the cache. Later calls from onPageSelected request that page through loadUserProducts; the
     * productVideoData observer then appends the result. Example: page 2, totalCount 30 and 10
     * cached videos: selecting index 9 calls loadUserProducts(uid, 2), leaving page 3 and
     * loadedCount 20.
     */
    private fun loadProductFeed() {
        totalCount = initialTotalCount
        if (adapter == null) {
            page = initialPage
            val followDataPrev = FeedPreference.instance.getString("feed_video")
            followDataPrev?.let { follow ->
                val moshi = Moshi.Builder().build()
                val listOfCardsType = Types.newParameterizedType(List::class.java, FeedVideoInfo::class.java)
                val jsonAdapter: JsonAdapter<List<FeedVideoInfo>> = moshi.adapter(listOfCardsType)
                val items = jsonAdapter.fromJson(follow) as ArrayList<FeedVideoInfo>
                // Unlike the collection path, the adapter here also receives the userProduct flag.
                adapter = VideoPagerAdapter(this, items, uid, userProduct)
                findViewById<ViewPager2>(R.id.vp_feed_video).adapter = adapter
                findViewById<ViewPager2>(R.id.vp_feed_video).setCurrentItem(initialPosition, false)
                loadedCount = items.size
            }
        } else {
            viewModel.loadUserProducts(uid, page)
        }
    }

    /**
     * Same flow as loadProductFeed, but later pages come from loadUserFeed through the
     * feedVideoList observer, and the adapter gets no userProduct flag.
     */
    private fun loadCollectionFeed() {
        totalCount = initialTotalCount
        if (adapter == null) {
            page = initialPage
            val collectionDataPrev = FeedPreference.instance.getString("feed_video")
            collectionDataPrev?.let { collection ->
                val type = Types.newParameterizedType(List::class.java, FeedVideoInfo::class.java)
                val items = Moshi.Builder().build().adapter<List<FeedVideoInfo>>(type).fromJson(collection) as ArrayList<FeedVideoInfo>
                adapter = VideoPagerAdapter(this, items, uid)
                findViewById<ViewPager2>(R.id.vp_feed_video).adapter = adapter
                findViewById<ViewPager2>(R.id.vp_feed_video).setCurrentItem(initialPosition, false)
                loadedCount = items.size
            }
        } else {
            viewModel.loadUserFeed(uid, page)
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Keeps one page on each side of the current one alive, so neighbouring
        // PlayFeedItemFragments exist when the loop below looks for them.
        findViewById<ViewPager2>(R.id.vp_feed_video).offscreenPageLimit = 1
        findViewById<ViewPager2>(R.id.vp_feed_video).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                previousPosition = currentPosition
                currentPosition = position

                supportFragmentManager.fragments.forEach { fragment ->
                    if (fragment is PlayFeedItemFragment) {
                        // Skipped only when both positions are 0, which is the first selection of
                        // page 0. Example: launch gives 0→0, no flag; swiping to 1 gives 0→1 and
                        // flags the fragment bound at 1; swiping back gives 1→0 and flags page 0.
                        if (previousPosition != 0 || currentPosition != 0) {
                            if (position == fragment.bindingAdapterPosition) {
                                fragment.setAutoPlayPending(true)
                            }
                        }
                    }
                }

                // Example: loadedCount 10 and totalCount 30; selecting index 9 calls loadByTag.
                // With 30 loaded, nothing more is requested.
                if (position == loadedCount - 1 && loadedCount < totalCount) {
                    loadByTag()
                }
            }
        })
        // 产品视频
        viewModel.productVideoData.observe(this) { data ->
            data?.data?.let {
                // The product response carries its total in page.total, while the feedVideoList
                // response below passes page itself as the total.
                appendVideos(
                    it.page.total,
                    it.videos as ArrayList<FeedVideoInfo>
                )
            }
        }
        viewModel.feedVideoList.observe(this) { data ->
            data?.data?.let {
                appendVideos(
                    it.page,
                    it.videos as ArrayList<FeedVideoInfo>
                )
            }
        }
        //  搜索视频
        viewModel.searchVideoList.observe(this) { data ->
            data?.data?.let { it ->
                appendVideos(
                    0,
                    it.videos as ArrayList<FeedVideoInfo>
                )
            }
        }
        // 地点视频
        viewModel.locationVideoData.observe(this) { data ->
            data?.data?.let { it ->
                appendVideos(
                    0,
                    it.videos as ArrayList<FeedVideoInfo>
                )
            }
        }
        // 同城视频
        viewModel.nearbyVideoData.observe(this) { data ->
            data?.data?.let { it ->
                appendVideos(
                    0,
                    it.videos as ArrayList<FeedVideoInfo>
                )
            }
        }
        // 广告视频
        viewModel.adVideoInfo.observe(this) { data ->
            data?.data?.let { it ->
                it?.video?.let { video ->
                    totalCount = 1
                    // Each emission replaces the adapter with a new one-video list.
                    loadedCount = 1
                    val list: ArrayList<FeedVideoInfo> = ArrayList()
                    list.add(video)
                    adapter = VideoPagerAdapter(
                        this,
                        list,
                        loginPreference.getString("userUid", "") ?: ""
                    )

                    findViewById<ViewPager2>(R.id.vp_feed_video).adapter =
                        adapter

                }
            }

        }


        // 观察点赞收藏的实时数据
        receiveEvent<UpdatePlayFeedEvents> { result ->
            adapter?.let {
                // Positions outside the current list are ignored; the item is changed in place
                // without a notify call.
                if (it.videos.size > result.position)
                    it.videos[result.position].favorite = result.isFavorite
            }
        }
        // 观察点赞收藏的实时数据
        receiveEvent<UpdatePlayFeedLikeEvents> { result ->
            adapter?.let {
                if (it.videos.size > result.position)
                    it.videos[result.position].like = result.isLike
            }
        }
        // 删除视频后刷新列表
        receiveEvent<DeleteVideo> { data ->
            adapter?.let {
                // loadedCount follows the shrunk list, so the paging check in onPageSelected uses
                // the new size.
                it.videos.removeAt(data.position)
                loadedCount = it.videos.size
                it.notifyDataSetChanged()
            }
            // Fragments after the deleted index move their bindingAdapterPosition down by one, so
            // they still match list indices in onPageSelected. Example: deleting index 3 moves the
            // fragment at 5 to 4. The deleted video's own fragment is matched by feedId and left
            // as is.
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is PlayFeedItemFragment) {
                    if (data.vid != fragment.feedId) {
                        if (data.position < fragment.bindingAdapterPosition) {
                            fragment.bindingAdapterPosition = fragment.bindingAdapterPosition - 1
                        }
                    }
                }
            }
        }
    }

    /**
     * Each response raises page by one and replaces totalCount with the response's total. The
     * first response creates the adapter with uid and userProduct; later ones append and notify.
     * Example: 10 loaded plus 10 received gives loadedCount 20.
     */
    private fun appendVideos(total: Int, items: ArrayList<FeedVideoInfo>) {
        page += 1
        totalCount = total
        if (adapter == null) {
            adapter = VideoPagerAdapter(
                this,
                items,
                uid,
                userProduct
            )
            findViewById<ViewPager2>(R.id.vp_feed_video).adapter = adapter
            loadedCount = items.size
        } else {
            adapter?.videos?.addAll(items)
            adapter?.notifyDataSetChanged()
            loadedCount = adapter?.videos?.size ?: 0
        }
    }

    /**
     * Builds a one-item list from the track video. Nullable topicTags, isFollow and srcInfo fall
     * back to an empty list, false and an empty map. The empty string and the two nulls fill
     * FeedVideoInfo fields that have no MatchVideoInfo source.
     */
    private fun showTrackVideo(trackVideo: MatchVideoInfo) {
        totalCount = 1
        loadedCount = 1
        val list: ArrayList<FeedVideoInfo> = ArrayList()
        val assetVideo = FeedVideoInfo(
            trackVideo.vid,
            trackVideo.videoUrl,
            trackVideo.author,
            trackVideo.videoDesc,
            trackVideo.videoTitle,
            trackVideo.likeCount,
            trackVideo.commentCount,
            trackVideo.forwardCount,
            trackVideo.favoriteCount,
            trackVideo.coverUrl,
            "",
            trackVideo.isFavorite,
            trackVideo.isLike,
            trackVideo.location,
            trackVideo.topicTags ?: arrayListOf(),
            trackVideo.isFollow ?: false,
            trackVideo.srcInfo?.toMutableMap() ?: hashMapOf(),
            null,
            null
        )
        list.add(assetVideo)
        adapter = VideoPagerAdapter(
            this,
            list,
            loginPreference.getString("userUid", "") ?: ""
        )
        findViewById<ViewPager2>(R.id.vp_feed_video).adapter = adapter
    }
}
