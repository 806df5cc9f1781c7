/*
 * Shows one full-screen video of a feed. It reads a FeedVideoInfo from its arguments, binds the
 * player, author, description, tags and action buttons to it, and sends like, favorite, follow and
 * shield requests through FeedItemPageViewModel. Successful results come back through LiveData
 * observers, which flip the flags on feedVideoInfo, redraw icons and post channel events carrying
 * adapterPosition. Playback follows the page lifecycle: onResume starts or resumes, onPause pauses
 * and shows the thumbnail, and onDestroyView releases the player. Like, favorite, comment count,
 * follow and position are saved with the instance state and written back after setupViews has
 * drawn the initial state.
 */
package app.feed.recommend

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import coil.Coil
import coil.request.ImageRequest
import com.drake.channel.ChannelScope
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.ui.activity.TopicVideoListActivity
import com.calvatro.bizs.feed.ui.activity.UserProfileActivity
import com.calvatro.bizs.feed.ui.recommend.FeedItemPageViewModel
import com.calvatro.bizs.feed.ui.widget.LikeLayout
import com.calvatro.bizs.feed.ui.widget.MaxHeightScrollView
import com.calvatro.camp.videoplayer.SimpleVideoView
import com.calvatro.comp.api.feed.FavoriteParams
import com.calvatro.comp.api.feed.LikeParams
import com.calvatro.comp.api.feed.ShieldUserParams
import com.calvatro.comp.api.user.HandleFollowParams
import com.makeramen.roundedimageview.RoundedImageView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.umeng.analytics.MobclickAgent
import app.feed.R
import app.feed.data.SelectRank
import app.feed.model.ShieldUser
import app.feed.model.UpdateFeedEvents
import app.feed.model.UpdateFeedLikeEvents
import app.click.clickWithTrigger
import app.device.ScreenUtils
import com.drake.channel.sendEvent
import com.drake.channel.channelBus
import app.image.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import app.paging.PagingFragment
import app.ui.dialog.CommentDialogFragment
import app.ui.dialog.DownloadDialog
import app.ui.dialog.PauseAdDialog
import app.ui.dialog.ShareDialog
import app.ui.dialog.TimeUnits
import app.ui.dialog.TipDialog
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.RuntimePermissions
import storage.prefs.LoginPreference
import kotlinx.coroutines.launch

/**
 * The page also receives the player's gestures as its VideoActionListener. The RuntimePermissions
 * annotation makes PermissionsDispatcher supply downloadVideoWithPermissionCheck and the result
 * dispatcher used below.
 */
@SuppressLint("NeedOnRequestPermissionsResult")
@RuntimePermissions
class FeedItemPageFragment : PagingFragment(), SimpleVideoView.VideoActionListener {
    private val feedViewModel: FeedItemPageViewModel by viewModels()
    /**
     * Parsed on first access, so the arguments must hold the item under KEY_FEED_ITEM, as
     * newInstance puts it, or the cast fails. The same object is changed in place as likes,
     * favorites, follows and comment counts change, so it holds the page's whole state.
     */
    private val feedVideoInfo: FeedVideoInfo by lazy {
        arguments?.getParcelable<FeedVideoInfo>(KEY_FEED_ITEM) as FeedVideoInfo
    }
    /**
     * Row of this page in the host's adapter. It tags the player and every event this page posts.
     * It is read from the arguments in onViewCreated and then replaced by the saved value if there
     * is one.
     */
    var adapterPosition: Int = 0
    /**
     * Time of the last pause-ad display. Because it starts at 0, the first prepare sees a gap
     * equal to the whole current epoch time, so the first eligible video always shows the ad.
     */
    private var lastAdClickTime: Long = 0
    /**
     * Configured in setupViews and built straight into this page's player.
     */
    private var videoPlayerBuilder = GSYVideoOptionBuilder()
    /**
     * Two minutes (120000 ms), so the pause ad shows at most once every two minutes per page.
     */
    private val adClickIntervalMs: Int = 2 * TimeUnits.MILLIS_PER_MINUTE

    /**
     * Created on first use, and its callbacks act on this page's item. Delete shields the author.
     * Collect toggles the favorite, or sends a guest to the login route.
     */
    private val shareDialog by lazy {
        ShareDialog(requireActivity()).apply {
            listener = (object : ShareDialog.ShareListener {
                override fun onReport() {
                }

                override fun onDelete() {
                    feedViewModel.shieldUser(ShieldUserParams(feedVideoInfo.author.uid, true))
                }

                override fun onCollect() {
                    if (isLoggedIn()) {
                        if (feedVideoInfo.favorite) {
                            // The video is already a favorite, so 1 is sent. The favoriteResult
                            // observer flips the flag only after a success code.
                            feedViewModel.favoriteVideo(FavoriteParams(feedVideoInfo.videoId, 1))
                        } else {
                            feedViewModel.favoriteVideo(FavoriteParams(feedVideoInfo.videoId, 0))
                            MobclickAgent.onEvent(requireContext(), "click_collect")
                        }
                    } else {
                        ARouter.getInstance().build("/user/login").navigation()
                    }
                }

                // Reaches the player through the fragment's view. That view is null once it is
                // gone, so the safe calls make this do nothing then.
                override fun onDismiss(needResume: Boolean) {
                    if (!needResume) {// 播放
                        this@FeedItemPageFragment.view?.findViewById<SimpleVideoView>(R.id.videoPlayer)?.onVideoResume()
                    }
                }
            })
        }
    }

    /**
     * True until the first onResume starts playback from the beginning. Later resumes only
     * continue the paused video, unless the host calls setAutoPlayPending(true) again.
     */
    private var autoPlayPending = true
    /**
     * Built lazily from advInfo, so the dialog binds to the ad data the item held at its first
     * eligible prepared callback.
     */
    private val pauseAdDialog by lazy {
        PauseAdDialog(requireContext(), feedVideoInfo.advInfo)
    }

    override fun onStartClick() {
        MobclickAgent.onEvent(requireContext(), "click_videopause")
    }

    fun getVideoId(): String = feedVideoInfo.videoId
    fun getUserId(): String = feedVideoInfo.author.uid
    fun getVideoDescription(): String = feedVideoInfo.videoDesc

    /**
     * While the player's buttons are shown, the text overlays are hidden but keep their space
     * (INVISIBLE). When the buttons hide, name and description always come back, while the topic,
     * location and shop rows go through their update helpers so that rows without data stay
     * hidden.
     */
    override fun onControlsToggled(isShowBtn: Boolean) {
        if (isShowBtn) {
            requireView().findViewById<TextView>(R.id.tv_user_name).visibility = View.INVISIBLE
            requireView().findViewById<MaxHeightScrollView>(R.id.sv_video_des).visibility = View.INVISIBLE
            requireView().findViewById<LinearLayout>(R.id.layout_location_tag).visibility = View.INVISIBLE
            requireView().findViewById<LinearLayout>(R.id.layout_shop_info).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tv_topic_tag).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_user_name).visibility = View.VISIBLE
            requireView().findViewById<MaxHeightScrollView>(R.id.sv_video_des).visibility = View.VISIBLE
            updateTopicTagVisibility()
            updateLocationTagVisibility()
            updateShopInfoVisibility()
        }
    }

    /**
     * Shown after the user chose never to ask again. Confirming opens this app's system details
     * screen through a package: URI with request code 2000. NO_HISTORY and EXCLUDE_FROM_RECENTS
     * keep that screen out of the back stack and the recents list.
     */
    private val storagePermissionDialog: TipDialog by lazy {
        return@lazy TipDialog(requireContext(), "示例应用需要存储权限才能保存视频").apply {
            listener = (object : TipDialog.TipListener {
                override fun onConfirm() {
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.parse("package:" + requireContext().packageName)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivityForResult(intent, 2000)
                }

                override fun cancel() {
                }

            })
        }
    }

    /**
     * Opened by a long press. Confirm runs the PermissionsDispatcher check, and once storage
     * access is granted, downloadVideo passes the URL back to this same dialog.
     */
    private val confirmDialog: DownloadDialog by lazy {
        return@lazy DownloadDialog(requireContext()).apply {
            callback = (object : DownloadDialog.DialogCallback {
                override fun confirm() {
                    this@FeedItemPageFragment.downloadVideoWithPermissionCheck()
                }

                override fun cancel() {
                }

            })
        }
    }

    @OnNeverAskAgain(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * PermissionsDispatcher calls this when the storage request is refused with never ask again.
     */
    fun showStoragePermissionDialog() {
        storagePermissionDialog.show()
    }

    /**
     * isFollow： 是否关注
     */
    fun setFollowState(isFollow: Boolean) {
        // Updates the shared item as well as the icon, so a later save matches what is shown; the
        // follow button is hidden once the author is followed. This is also called while restoring
        // state, when the view already exists.
        feedVideoInfo.follow = isFollow
        if (feedVideoInfo.follow) {
            requireView().findViewById<ImageView>(R.id.iv_follow_user).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_follow_user).visibility = View.VISIBLE
        }
    }

    /**
     * Lets the host choose whether the next onResume starts playback fresh instead of resuming it.
     */
    fun setAutoPlayPending(flag: Boolean) {
        autoPlayPending = flag
    }

    override fun onLongPress() {
        confirmDialog.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        logDebug("onActivityCreated: ${feedVideoInfo.videoId}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_layout, container, false)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Releases the player and clears this fragment as its click listener before the view is
     * dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val videoPlayer = view?.findViewById<SimpleVideoView>(R.id.videoPlayer)
        videoPlayer?.release()
        videoPlayer?.setClickListener(null)
    }

    /**
     * Leaving the page closes the share dialog, building it first if it was never used. It also
     * resets the player's controls, pauses, and shows the thumbnail so the cover is visible when
     * the page returns.
     */
    override fun onPause() {
        super.onPause()
        shareDialog.dismiss()
        val videoPlayer = view?.findViewById<SimpleVideoView>(R.id.videoPlayer)
        videoPlayer?.resetControlState()
        videoPlayer?.onVideoPause()
        videoPlayer?.showThumbLayout()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to PermissionsDispatcher's two-argument helper. It calls downloadVideo
        // when access is granted, or showStoragePermissionDialog on never ask again.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Restores overlays hidden by onControlsToggled. The location row is shown only when the
        // item has a location.
        requireView().findViewById<TextView>(R.id.tv_user_name).visibility = View.VISIBLE
        requireView().findViewById<MaxHeightScrollView>(R.id.sv_video_des).visibility = View.VISIBLE
        updateLocationTagVisibility()
        val videoPlayer = view?.findViewById<SimpleVideoView>(R.id.videoPlayer)
        // The first resume, or one re-armed by setAutoPlayPending, starts playback from scratch.
        // Otherwise the paused video continues.
        if (autoPlayPending) {
            videoPlayer?.startPlayLogic()
            autoPlayPending = false
        } else {
            videoPlayer?.onVideoResume()
        }
    }

    /**
     * Saves the values that change at runtime, so that changes made since the page was created
     * survive a recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_FAVORITE, feedVideoInfo.favorite)
        outState.putBoolean(KEY_IS_LIKE, feedVideoInfo.like)
        outState.putLong(KEY_COMMENT_COUNT, feedVideoInfo.commentCount)
        outState.putBoolean(KEY_IS_FOLLOW, feedVideoInfo.follow)
        outState.putInt(KEY_ADAPTER_POSITION, adapterPosition)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Position from newInstance. onViewStateRestored runs after this and can replace it with
        // the saved value.
        adapterPosition = arguments?.getInt(KEY_ADAPTER_POSITION) ?: 0
        // Favorite requests carry the old state, so on success (errCode 0) the flag is simply
        // inverted and broadcast with this page's position. A failure changes nothing.
        feedViewModel.favoriteResult.observe(viewLifecycleOwner) {
            if (it.errCode == 0) {
                feedVideoInfo.favorite = !feedVideoInfo.favorite
                sendEvent(UpdateFeedEvents(adapterPosition, feedVideoInfo.favorite))
            }
        }
        // Follows the same toggle pattern as favorites, with a null guard, and redraws the like
        // icon to match the new flag. setBounds with the drawable's minimum size is needed because
        // setCompoundDrawables draws with the bounds it is given.
        feedViewModel.likeResult.observe(viewLifecycleOwner) {
            if (it != null && it.errCode == 0) {
                feedVideoInfo.like = !feedVideoInfo.like
                sendEvent(UpdateFeedLikeEvents(adapterPosition, feedVideoInfo.like))
                if (feedVideoInfo.like) {
                    val drawable = resources.getDrawable(R.drawable.feed_item_ic_like_press)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    requireView().findViewById<TextView>(R.id.likeButton).setCompoundDrawables(
                        null,
                        drawable,
                        null,
                        null
                    );
                } else {
                    val drawable = resources.getDrawable(R.drawable.feed_icon_unlike)
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    requireView().findViewById<TextView>(R.id.likeButton).setCompoundDrawables(
                        null,
                        drawable,
                        null,
                        null
                    );
                }
            }
        }

        // Following is only ever requested as true here. A success therefore hides the follow
        // button, marks the item followed and posts which author was followed.
        feedViewModel.followResult.observe(viewLifecycleOwner) {
            if (it.errCode == 0) {
                requireView().findViewById<ImageView>(R.id.iv_follow_user).visibility = View.INVISIBLE
                feedVideoInfo.follow = true
                sendEvent(HandleFollowParams(feedVideoInfo.author.uid, true))
            }
        }
        setupViews()

        // Keep the comment count in sync with events posted for this video
        val tags = arrayOf<String>()
        // tags is empty, so tags.isEmpty() is true and every CommentCount event passes. Only
        // events whose vid equals this video update the stored count, which the comment button
        // later hands to the dialog. ChannelScope ends this loop at the fragment's ON_DESTROY, not
        // when the view is destroyed.
        ChannelScope(this, Lifecycle.Event.ON_DESTROY).launch {
            for (bus in channelBus.openSubscription()) {
                if (bus.event is CommentDialogFragment.CommentCount && (tags.isEmpty() || tags.contains(bus.tag))) {
                    val commentCount = bus.event as CommentDialogFragment.CommentCount
                    if (feedVideoInfo.videoId == commentCount.vid) {
                        feedVideoInfo.commentCount = commentCount.count.toLong()
                    }
                }
            }
        }

        // Triggered by the share dialog's delete action. On success the page posts ShieldUser with
        // its position and video id.
        feedViewModel.shieldResult.observe(viewLifecycleOwner) {
            if(it.errCode == 0) {
                sendEvent(ShieldUser( adapterPosition, feedVideoInfo.videoId))
            }
        }
    }

    /**
     * Runs after onViewCreated and setupViews, so restored values overwrite what was drawn from
     * the arguments. Like redraws its icon, follow goes through setFollowState, and favorite and
     * comment count change only the item. Each key is applied only if it was saved.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IS_FAVORITE)) {
            feedVideoInfo.favorite = savedInstanceState.getBoolean(KEY_IS_FAVORITE)
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IS_LIKE)) {
            feedVideoInfo.like = savedInstanceState.getBoolean(KEY_IS_LIKE)
            val drawable = resources.getDrawable(if (feedVideoInfo.like) R.drawable.feed_item_ic_like_press else R.drawable.feed_icon_unlike)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            requireView().findViewById<TextView>(R.id.likeButton).setCompoundDrawables(null, drawable, null, null)
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_COMMENT_COUNT)) {
            feedVideoInfo.commentCount = savedInstanceState.getLong(KEY_COMMENT_COUNT)
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IS_FOLLOW)) {
            setFollowState(savedInstanceState.getBoolean(KEY_IS_FOLLOW))
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ADAPTER_POSITION)) {
            adapterPosition = savedInstanceState.getInt(KEY_ADAPTER_POSITION)
        }
    }

    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Downloads only the "mp4" source. With no such entry, or a null url, the dialog receives an
     * empty string.
     */
    fun downloadVideo() {
        var videoUrl = ""
        if (feedVideoInfo.srcInfo.containsKey("mp4")) {
            videoUrl = feedVideoInfo.srcInfo["mp4"]?.url ?: ""
        }
        confirmDialog.startDownload(videoUrl)
    }

    /**
     * A double tap can only like, never unlike. When the video is not yet liked, it clicks the
     * like button, which sends the request or goes to login. The LikeLayout tap effect plays only
     * for logged-in users.
     */
    override fun onDoubleTap(event: MotionEvent?) {
        event?.also {
            if (!feedVideoInfo.like) {
                requireView().findViewById<TextView>(R.id.likeButton)?.performClick()
            }
            if (isLoggedIn()) {
                requireView().findViewById<LikeLayout>(R.id.likeLayout).handleTap(it)
            }
        }
    }

    /**
     * Binds every view of the page to feedVideoInfo once per view creation. It needs the view, so
     * it runs from onViewCreated after the observers are registered.
     */
    private fun setupViews() {
        if (feedVideoInfo.like) {
            val drawable = resources.getDrawable(R.drawable.feed_item_ic_like_press)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            requireView().findViewById<TextView>(R.id.likeButton).setCompoundDrawables(
                null,
                drawable,
                null,
                null
            );
        } else {
            val drawable = resources.getDrawable(R.drawable.feed_icon_unlike)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            requireView().findViewById<TextView>(R.id.likeButton).setCompoundDrawables(
                null,
                drawable,
                null,
                null
            );
        }

        val videoPlayer = requireView().findViewById<SimpleVideoView>(R.id.videoPlayer)
        // Source choice: with an "m3u8" entry, its url and size are used. With only "mp4", just
        // the size is taken and the url stays empty. An empty url then falls back to
        // feedVideoInfo.videoUrl. Missing sizes become 0.
        var videoUrl = ""
        if (feedVideoInfo.srcInfo.containsKey("m3u8")) {
            videoUrl = feedVideoInfo.srcInfo["m3u8"]?.url ?: ""
            videoPlayer.videoWidth = feedVideoInfo.srcInfo["m3u8"]?.width ?: 0
            videoPlayer.videoHeight = feedVideoInfo.srcInfo["m3u8"]?.height ?: 0
        } else if (feedVideoInfo.srcInfo.containsKey("mp4")) {
            videoPlayer.videoWidth = feedVideoInfo.srcInfo["mp4"]?.width ?: 0
            videoPlayer.videoHeight = feedVideoInfo.srcInfo["mp4"]?.height ?: 0
        }
        var videoUrlBuild = videoUrl
        if (videoUrlBuild.isEmpty()) {
            videoUrlBuild = feedVideoInfo.videoUrl
        }
        // The play tag joins video id, TAG and position. For example, id "v1" at position 3 gives
        // "v1FeedItemPageFragment3", so the same video at two positions gets two tags. Looping is
        // on and caching while playing is off.
        videoPlayerBuilder.setIsTouchWiget(false)
            .setUrl(videoUrlBuild)
            .setCacheWithPlay(false)
            .setRotateViewAuto(false)
            .setLooping(true)
            .setPlayTag(feedVideoInfo.videoId + TAG + adapterPosition)
            .setPlayPosition(adapterPosition)
            .build(videoPlayer)

        // Coil loads the cover into the player's thumbnail view asynchronously; onPause shows this
        // view again.
        videoPlayer.addThumbView(videoPlayer.thumbCover)
        videoPlayer.thumbCover.apply {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(feedVideoInfo.coverUrl).target(this).build()
            )
        }
        // On each prepare, a pause ad is shown only if the item has advInfo with a non-empty image
        // path and more than adClickIntervalMs has passed since the last display. The timestamp is
        // recorded before the dialog is shown.
        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                val diffTime = (System.currentTimeMillis() - lastAdClickTime)
                val adInfo = feedVideoInfo.advInfo
                if (adInfo != null
                    && (adInfo.imagePath.length > 0)
                    && diffTime > adClickIntervalMs
                ) {
                    lastAdClickTime = System.currentTimeMillis()
                    pauseAdDialog.show()
                }
            }

        })
        videoPlayer.onPrepared()
        videoPlayer.setClickListener(this)
        // The dialog receives the locally tracked count, which the channel loop in onViewCreated
        // keeps current. It is hosted by childFragmentManager, so it belongs to this page.
        requireView().findViewById<TextView>(R.id.commentButton).setOnClickListener {
            val fragment = CommentDialogFragment.newInstanceWithCount(
                feedVideoInfo.videoId,
                feedVideoInfo.commentCount.toInt()
            )
            fragment.show(childFragmentManager, "CommentsFragment")
            MobclickAgent.onEvent(requireContext(), "click_comment")
        }
        requireView().findViewById<TextView>(R.id.tv_user_name).apply {
            text = feedVideoInfo.author.name.toString()
            // verifyTag 0 clears the badge, 1 shows the merchant icon and 2 the campsite icon. Any
            // other value leaves the drawables as they were.
            if (feedVideoInfo.author.verifyTag == 0) {
                setCompoundDrawables(null, null, null, null)
            } else if (feedVideoInfo.author.verifyTag == 1) {
                var tagImg = resources.getDrawable(R.drawable.ic_merchant)
                tagImg.setBounds(0, 0, tagImg.minimumWidth, tagImg.minimumHeight)
                setCompoundDrawables(tagImg, null, null, null);
            } else if (feedVideoInfo.author.verifyTag == 2) {
                var tagImg = resources.getDrawable(R.drawable.ic_campsite)
                tagImg.setBounds(0, 0, tagImg.minimumWidth, tagImg.minimumHeight)
                setCompoundDrawables(tagImg, null, null, null);
            }
            setOnClickListener {
                MobclickAgent.onEvent(requireContext(), "click_username")
            }

        }
        requireView().findViewById<ImageView>(R.id.iv_follow_user).apply {
            if (feedVideoInfo.follow) {
                visibility = View.INVISIBLE
            } else {
                visibility = View.VISIBLE
            }
            // Always sends a follow (true). The followResult observer hides this button only on
            // success.
            setOnClickListener {
                feedViewModel.followUser(FollowParams(feedVideoInfo.author.uid, true))
            }
        }

        requireView().findViewById<TextView>(R.id.tv_poi_name).apply {
            // Shows the first location's name, or nothing when there are no locations.
            if (feedVideoInfo.locations.isNotEmpty()) {
                text = feedVideoInfo.locations[0].poiName
            } else {
                text = ""
            }
        }
        requireView().findViewById<TextView>(R.id.etv_video_des).apply {
            text = feedVideoInfo.videoDesc
        }
        // Only the first topic is shown; for example, "hiking" becomes "#hiking", and a tap opens
        // that topic's video list. With no topics, the text and click handler are left unset and
        // the helper below hides the row.
        if (feedVideoInfo.topicTags.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_topic_tag).apply {
                text = "#${feedVideoInfo.topicTags[0]}"
                setOnClickListener {
                    TopicVideoListActivity.start(requireContext(), feedVideoInfo.topicTags[0])
                }
            }
        }
        updateTopicTagVisibility()

        var avatarUrl = feedVideoInfo.author.avatarUrl
        // The avatar is requested at 46dp, converted to pixels, in both dimensions. A null or
        // empty URL falls back to the default head image.
        val width = ScreenUtils.dp2px(requireContext(), 46f)
        val height = ScreenUtils.dp2px(requireContext(), 46f)
        if (avatarUrl != null && avatarUrl.isNotEmpty()) {
            ImageLoader.load(
                requireContext(),
                width,
                height,
                requireView().findViewById<RoundedImageView>(R.id.avatar),
                avatarUrl
            )
        } else {
            ImageLoader.loadResource(
                requireContext(),
                width,
                height,
                requireView().findViewById<RoundedImageView>(R.id.avatar),
                R.drawable.ic_default_head
            )
        }
        requireView().findViewById<RoundedImageView>(R.id.avatar).setOnClickListener {
            UserProfileActivity.startProfileAtPosition(
                requireContext(),
                feedVideoInfo.author.uid,
                adapterPosition,
                feedVideoInfo.videoId
            )
            MobclickAgent.onEvent(requireContext(), "click_usericon")
        }

        // Reads locations[0]. This relies on updateLocationTagVisibility keeping the row
        // INVISIBLE, and so unclickable, when there are no locations. The first cover URL, or an
        // empty string, is sent as header_cover.
        requireView().findViewById<LinearLayout>(R.id.layout_location_tag).setOnClickListener {
            val location = feedVideoInfo.locations[0]
            val city = if (location.coverUrl.isNotEmpty()) location.coverUrl[0] else ""
            ARouter.getInstance().build("/city/scenic_spot")
                .withString("name", location.poiName)
                .withString("address", location.address)
                .withString("lid", location.lid)
                .withString("header_cover", city)
                .navigation()
            MobclickAgent.onEvent(requireContext(), "click_address")
        }

        // Opening the share sheet resets and pauses the player. The author is shown with an "@"
        // prefix, and the current favorite flag is passed along.
        requireView().findViewById<TextView>(R.id.shareButton).setOnClickListener {
            shareDialog.show(
                feedVideoInfo.coverUrl,
                "@${feedVideoInfo.author.name}",
                feedVideoInfo.videoDesc,
                feedVideoInfo.videoId,
                feedVideoInfo.favorite
            )
            requireView().findViewById<SimpleVideoView>(R.id.videoPlayer)?.resetControlState()
            requireView().findViewById<SimpleVideoView>(R.id.videoPlayer)?.onVideoPause()
            MobclickAgent.onEvent(requireContext(), "click_share")
        }
        // Sends 1 when the video is already liked and 0 when it is not. The icon and flag change
        // only when likeResult reports success. Guests are sent to the login route, and the
        // analytics event fires either way.
        requireView().findViewById<TextView>(R.id.likeButton).setOnClickListener {
            if (isLoggedIn()) {
                if (feedVideoInfo.like) {
                    feedViewModel.likeVideo(LikeParams(feedVideoInfo.videoId, 1))
                } else {
                    feedViewModel.likeVideo(LikeParams(feedVideoInfo.videoId, 0))
                }
            } else {
                ARouter.getInstance().build("/user/login").navigation()
            }
            MobclickAgent.onEvent(requireContext(), "click_like")
        }

        // The detail link exists only when adInfo is set. This is a different field from advInfo,
        // which drives the pause ad.
        val adDetail = requireView().findViewById<TextView>(R.id.tv_ad_detail)
        if (feedVideoInfo.adInfo == null) {
            adDetail.visibility = View.GONE
        } else {
            adDetail.visibility = View.VISIBLE
            adDetail.clickWithTrigger {
                feedVideoInfo.adInfo?.let {
                    // displayType "1" opens the ad URL in the web view, titled with the content.
                    // For "3", a URL containing "user" opens a profile, with everything after the
                    // first "/" as uid (for example, "user/42" gives "42"). A URL containing
                    // "competitionlist" posts SelectRank(0) instead. Other types do nothing.
                    if (it.displayType.equals("1")) {
                        ARouter.getInstance().build("/user/webview")
                            .withString("title", it.content)
                            .withString("url", it.url)
                            .navigation()
                    } else if (it.displayType.equals("3")) {
                        if (it.url.contains("user")) {
                            val uid = it.url.subSequence(it.url.indexOf("/") + 1, it.url.length)
                            ARouter.getInstance().build("/profile/user")
                                .withString("uid", uid.toString())
                                .navigation()
                        } else if (it.url.contains("competitionlist")) {
                            sendEvent(SelectRank(0))
                        }
                    }
                }
            }
        }

    }

    private fun isLoggedIn(): Boolean {
        // Reads the stored login flag, defaulting to false; the elvis also maps a null return to
        // false.
        return LoginPreference.instance.getBoolean("loginState", false) ?: false
    }

    private fun logDebug(msg: String) {
        Log.d(TAG, msg)
    }

    /**
     * The shop row is removed from the layout (GONE) when there is no goods URL. The location and
     * topic rows use INVISIBLE instead and keep their space.
     */
    private fun updateShopInfoVisibility() {
        if (feedVideoInfo.goodsUrl.isEmpty())
            requireView().findViewById<LinearLayout>(R.id.layout_shop_info).visibility = View.GONE
        else
            requireView().findViewById<LinearLayout>(R.id.layout_shop_info).visibility = View.VISIBLE
    }

    private fun updateLocationTagVisibility() {
        if (feedVideoInfo.locations.isNotEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.layout_location_tag).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.layout_location_tag).visibility =
                View.INVISIBLE
        }
    }

    private fun updateTopicTagVisibility() {
        if (feedVideoInfo.topicTags.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_topic_tag).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.tv_topic_tag).visibility = View.INVISIBLE
        }
    }

    companion object {
        private const val TAG = "FeedItemPageFragment"
        private const val KEY_FEED_ITEM = "feed_item_data_arg"
        private const val KEY_ADAPTER_POSITION = "binding_adapter_position_arg"
        private const val KEY_IS_FAVORITE = "isFavorite"
        private const val KEY_IS_LIKE = "isLike"
        private const val KEY_COMMENT_COUNT = "comment_count"
        private const val KEY_IS_FOLLOW = "isFollow"

        /**
         * Puts the item and its adapter position into the arguments that feedVideoInfo and
         * onViewCreated read, so both survive fragment recreation.
         */
        fun newInstance(
            feedItem: FeedVideoInfo,
            bindingAdapterPosition: Int
        ): FeedItemPageFragment {
            val fragment = FeedItemPageFragment()
            val args = Bundle()
            args.putParcelable(KEY_FEED_ITEM, feedItem)
            args.putInt(KEY_ADAPTER_POSITION, bindingAdapterPosition)
            fragment.arguments = args
            return fragment
        }
    }
}
