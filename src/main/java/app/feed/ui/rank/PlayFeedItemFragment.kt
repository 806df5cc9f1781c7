/*
 * Shows one video of a swipeable feed as a full page: it plays the clip, overlays author,
 * description, location, topic and shop info, and handles like, favorite, comment, share, report
 * and download. The page must be built through newInstance, which puts the video record, its
 * adapter position, a uid and a flag into arguments. onViewCreated registers ViewModel observers
 * and then bindFeedItem fills the views and sets the click handlers. Actions go to
 * FeedItemPageViewModel; when a result has errCode 0, the observer flips the matching flag on
 * feedItem and sends an event tagged with bindingAdapterPosition so the list can update that row.
 * Playback follows the lifecycle: the first onResume starts the clip, later ones resume it,
 * onPause pauses it and onDestroyView releases it.
 */
package app.feed.ui.rank

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import coil.Coil
import coil.request.ImageRequest

import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.ui.activity.UserProfileActivity
import com.calvatro.bizs.feed.ui.recommend.FeedItemPageViewModel
import com.calvatro.bizs.feed.ui.widget.LikeLayout
import com.calvatro.bizs.feed.ui.widget.MaxHeightScrollView
import com.calvatro.camp.videoplayer.SimpleVideoView
import com.calvatro.comp.api.feed.CommentParams
import com.calvatro.comp.api.feed.DeleteVideoParams
import com.calvatro.comp.api.feed.FavoriteParams
import com.calvatro.comp.api.feed.LikeParams
import com.calvatro.comp.api.user.UserInfo
import com.makeramen.roundedimageview.RoundedImageView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.umeng.analytics.MobclickAgent

import app.feed.R
import app.ui.dialog.CommentDialogFragment
import app.ui.dialog.DownloadDialog
import app.ui.dialog.CommentInputDialog2
import app.ui.dialog.KeyboardVisibilityHelper
import app.ui.dialog.ShareDialog
import app.ui.dialog.TipDialog
import app.feed.model.UpdatePlayFeedEvents
import app.feed.model.UpdatePlayFeedLikeEvents

import app.model.DeleteVideo
import app.ui.base.ViewCacheFragment
import app.toast.ToastUtils
import app.image.ImageLoader
import storage.prefs.LoginPreference
import app.device.ScreenUtils

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.RuntimePermissions

@SuppressLint("NeedOnRequestPermissionsResult")
@RuntimePermissions
class PlayFeedItemFragment : ViewCacheFragment(),
    SimpleVideoView.VideoActionListener, KeyboardVisibilityHelper.KeyboardVisibilityListener {

    companion object {
        /**
         * The first four keys are argument keys set by newInstance. The favorite, like and
         * comment-count keys are used only in the saved-state bundle. The position key is used in
         * both.
         */
        private const val KEY_FEED_ITEM_DATA_ARG = "feed_item_data_arg"
        private const val KEY_BINDING_ADAPTER_POSITION_ARG = "binding_adapter_position_arg"
        private const val KEY_IS_FAVORITE = "isFavorite"
        private const val KEY_IS_LIKE = "isLike"
        private const val KEY_UID = "uid"
        private const val KEY_COMMENT_COUNT = "comment_count"
        private const val KEY_USER_PRODUCT = "user_product"

        /**
         * This is the only place the arguments are filled. A fragment built any other way has no
         * feed item, so the first read of feedItem throws from the !! below.
         */
        fun newInstance(
            feedItem: FeedVideoInfo,
            bindingAdapterPosition: Int,
            uid: String,
            isUserProduct: Boolean
        ): PlayFeedItemFragment {
            val fragment = PlayFeedItemFragment()
            val args = Bundle().apply {
                putParcelable(KEY_FEED_ITEM_DATA_ARG, feedItem)
                putInt(KEY_BINDING_ADAPTER_POSITION_ARG, bindingAdapterPosition)
                putString(KEY_UID, uid)
                putBoolean(KEY_USER_PRODUCT, isUserProduct)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The record is read once and then changed in place by the result observers and the
     * comment-count event. Its favorite, like and commentCount fields act as this page's live
     * state.
     */
    private val feedItem by lazy {
        arguments?.getParcelable<FeedVideoInfo>(KEY_FEED_ITEM_DATA_ARG)!!
    }

    /**
     * This uid is compared with the author's uid in the avatar click handler; if it is absent, it
     * becomes an empty string.
     */
    private val uid by lazy {
        arguments?.getString(KEY_UID) ?: ""
    }

    private val userProduct by lazy {
        arguments?.getBoolean(KEY_USER_PRODUCT, false) ?: false
    }

    /**
     * There is one option builder per page. bindFeedItem configures it and applies it to the video
     * view once per view creation.
     */
    private val videoPlayerBuilder = GSYVideoOptionBuilder()
    /**
     * The ViewModel is scoped to this fragment, so each feed page has its own request results.
     */
    private val model by viewModels<FeedItemPageViewModel>()

    /**
     * Confirming this dialog starts the permission flow. The download itself runs only in
     * downloadVideo, after storage permission is granted.
     */
    private val downloadDialog by lazy {
        val activity = requireContext()
        return@lazy DownloadDialog(activity).apply {
            callback = (object : DownloadDialog.DialogCallback {
                override fun confirm() {
                    downloadVideoWithPermissionCheck()
                }

                override fun cancel() {
                    //nothing
                }
            })
        }
    }

    /**
     * Both login getters read preferences on every access, so a login made on another screen takes
     * effect without recreating the page.
     */
    private val loginUserInfo: UserInfo?
        get() {
            return LoginPreference.instance.getParcelable("userInfo", UserInfo::class.java)
        }

    private val isLoggedIn: Boolean
        get() {
            // The elvis fallback covers a null return from the preferences wrapper, so a missing
            // value counts as logged out.
            return LoginPreference.instance.getBoolean("loginState", false) ?: false
        }


    private val isUserProduct: Boolean
        get() = userProduct

    val feedId: String
        get() = feedItem.videoId

    val userName: String
        get() = feedItem.author.name

    //region dialogs
    private val commentInputDialog by lazy {
        CommentInputDialog2(requireContext(), R.style.CommentInputDialog).apply {
            setListener(object : CommentInputDialog2.OnTextSendListener {
                // This posts a comment on the current video. The outcome arrives through
                // commentResult, which is observed in onViewCreated.
                override fun onSend(msg: String?) {
                    val params = CommentParams(feedItem.videoId, msg.toString())
                    model.postComment(params)
                }

                override fun onTextSaved(msg: String?) {
                }
            })
        }
    }

    private val shareDialog by lazy {
        val activity = requireActivity()
        return@lazy ShareDialog(activity, false).apply {
            listener = (object : ShareDialog.ShareListener {
                override fun onReport() {
                    // The report action sends DeleteVideoParams for this video. A successful
                    // deleteResult then broadcasts DeleteVideo with this page's position.
                    val params = DeleteVideoParams(feedItem.videoId)
                    model.deleteVideo(params)
                }

                override fun onDelete() {
                }

                override fun onCollect() {
                    if (isLoggedIn) {
                        // The flag sent reflects the current state: 1 when the video is already a
                        // favorite, 0 when it is not. The local flag is flipped only in the
                        // favoriteResult observer, after the server accepts the change. The
                        // analytics event is logged only on the 0 path.
                        if (feedItem.favorite) {
                            val params = FavoriteParams(feedItem.videoId, 1)
                            model.favoriteVideo(params)
                        } else {
                            val params = FavoriteParams(feedItem.videoId, 0)
                            model.favoriteVideo(params)
                            MobclickAgent.onEvent(requireContext(), "click_collect")
                        }
                    } else {
                        ARouter.getInstance().build("/user/login").navigation()
                    }
                }

                // The video is resumed only when the dialog reports false. The share button pauses
                // it before the dialog is shown.
                override fun onDismiss(needResume: Boolean) {
                    if (!needResume) {
                        findViewById<SimpleVideoView>(R.id.video_view)?.onVideoResume()
                    }
                }
            })
        }
    }

    private val tipDialog by lazy {
        return@lazy TipDialog(
            requireContext(), "示例应用需要存储权限才能保存视频"
        ).apply {
            // This tip dialog is shown after the user has chosen never to be asked again.
            // Confirming it opens this app's system details screen, where storage permission can
            // be granted by hand.
            listener = (object : TipDialog.TipListener {
                override fun onConfirm() {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:" + requireContext().packageName)
                    //category为default
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    //不保留
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    startActivityForResult(intent, 2000)
                }

                override fun cancel() {
                    //nothing
                }
            })
        }
    }
    //endregion

    private val keyboardHelper by lazy {
        // The helper is tied to the activity, not the view. It is released only in onDestroy.
        return@lazy KeyboardVisibilityHelper.from(requireActivity())
    }

    /**
     * This is the adapter position, taken from arguments and replaced by saved state on restore.
     * It tags every update event and the player's play tag.
     */
    var bindingAdapterPosition = 0
    /**
     * When this is true, the next onResume starts playback from the beginning instead of resuming.
     * It is cleared after first use and can be set again from outside through setAutoPlayPending.
     */
    private var autoPlayPending = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_play_feed_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is added again each time a view is created, while release happens only in
        // onDestroy.
        bindingAdapterPosition = arguments?.getInt(KEY_BINDING_ADAPTER_POSITION_ARG) ?: 0
        keyboardHelper.addListener(this)
        model.favoriteResult.observe(viewLifecycleOwner) { it ->
            if (it.errCode == 0) {
                // On success the like and favorite flags are toggled, not set from the response.
                // Example: like is false, the request sends 0, errCode 0 flips like to true and
                // sends UpdatePlayFeedLikeEvents(position, true).
                feedItem.favorite = !feedItem.favorite
                sendEvent(UpdatePlayFeedEvents(bindingAdapterPosition, feedItem.favorite))
            }
        }
        model.likeResult.observe(viewLifecycleOwner) { it ->
            if (it.errCode == 0) {
                feedItem.like = !feedItem.like
                sendEvent(UpdatePlayFeedLikeEvents(bindingAdapterPosition, feedItem.like))
                // The icon is swapped by hand because setCompoundDrawables needs bounds already
                // set. Without setBounds the drawable would have zero size and not appear.
                val drawable = resources.getDrawable(
                    if (feedItem.like) R.drawable.ic_like_selected else R.drawable.ic_like_normal
                )
                drawable.setBounds(
                    0, 0, drawable.minimumWidth, drawable.minimumHeight
                )
                requireView().findViewById<TextView>(R.id.tv_like)
                    .setCompoundDrawables(null, drawable, null, null)
            }
        }
        model.commentResult.observe(viewLifecycleOwner) { it ->
            if (it?.errCode == 0) {
                ToastUtils.showShortText(requireContext(), "评论成功")
            }
        }
        // This is the current user's header image next to the comment input. It is hidden when no
        // user is stored, loaded at 40dp from the user's URL when one is set, and otherwise falls
        // back to the default header image.
        val userInfo = loginUserInfo
        if (userInfo == null) {
            requireView().findViewById<RoundedImageView>(R.id.iv_header).isGone = true
        } else {
            if (userInfo.imgUrl.isNotEmpty()) {
                ImageLoader.loadUrl(
                    requireContext(),
                    ScreenUtils.dp2px(requireContext(), 40.0f),
                    ScreenUtils.dp2px(requireContext(), 40.0f),
                    requireView().findViewById(R.id.iv_header), userInfo.imgUrl
                )
            } else {
                ImageLoader.loadResource(
                    requireContext(),
                    ScreenUtils.dp2px(requireContext(), 40.0f),
                    ScreenUtils.dp2px(requireContext(), 40.0f),
                    requireView().findViewById(R.id.iv_header),
                    R.drawable.ic_default_header
                )
            }
        }
        requireView().findViewById<TextView>(R.id.tv_comment_input).setOnClickListener {
            if (isLoggedIn) {
                commentInputDialog.show()
            } else {
                ARouter.getInstance().build("/user/login").navigation()
            }
        }
        bindFeedItem()

        // keeps the comment count in sync with the comments sheet
        receiveEvent<CommentDialogFragment.CommentCount> {
            if (feedItem.videoId == it.vid) {
                feedItem.commentCount = it.count.toLong()
            }
        }

        model.deleteResult.observe(viewLifecycleOwner) {
            if (it?.errCode == 0) {
                sendEvent(DeleteVideo(bindingAdapterPosition, feedItem.videoId))
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Each saved value is written back onto feedItem only if its key is present. This way
        // likes, favorites and comment counts changed during the page's life replace the values
        // read from arguments after recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IS_FAVORITE)) {
            feedItem.favorite = savedInstanceState.getBoolean(KEY_IS_FAVORITE)
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_IS_LIKE)) {
            feedItem.like = savedInstanceState.getBoolean(KEY_IS_LIKE)
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_COMMENT_COUNT)) {
            feedItem.commentCount = savedInstanceState.getLong(KEY_COMMENT_COUNT)
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(
                KEY_BINDING_ADAPTER_POSITION_ARG
            )
        ) {
            bindingAdapterPosition = savedInstanceState.getInt(
                KEY_BINDING_ADAPTER_POSITION_ARG
            )
        }
    }

    /**
     * These four values are saved so that onViewStateRestored can put them back after the fragment
     * is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_FAVORITE, feedItem.favorite)
        outState.putBoolean(KEY_IS_LIKE, feedItem.like)
        outState.putLong(KEY_COMMENT_COUNT, feedItem.commentCount)
        outState.putInt(KEY_BINDING_ADAPTER_POSITION_ARG, bindingAdapterPosition)
    }

    override fun onResume() {
        super.onResume()
        // The author name and description are shown again on resume. The location tag goes through
        // its helper because its visibility depends on whether the feed item has any locations.
        requireView().findViewById<TextView>(R.id.tv_user_name).isVisible = true
        requireView().findViewById<MaxHeightScrollView>(R.id.sv_video_des).isVisible = true
        updateLocationTagVisibility()
        if (autoPlayPending) {
            findViewById<StandardGSYVideoPlayer>(R.id.video_view)?.startPlayLogic()
            autoPlayPending = false
        } else {
            findViewById<GSYVideoView>(R.id.video_view)?.onVideoResume()
        }
    }

    /**
     * On pause the share dialog is closed and the controls are reset, then the player is paused
     * and the cover image is shown over the paused frame.
     */
    override fun onPause() {
        super.onPause()
        shareDialog.dismiss()
        findViewById<SimpleVideoView>(R.id.video_view)?.resetControlState()
        findViewById<SimpleVideoView>(R.id.video_view)?.onVideoPause()
        findViewById<SimpleVideoView>(R.id.video_view)?.showThumbLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released and its click listener cleared, so it no longer calls back into
        // this fragment once the view is gone.
        findViewById<GSYVideoView>(R.id.video_view)?.release()
        findViewById<SimpleVideoView>(R.id.video_view)?.setClickListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHelper.release()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is passed to PermissionsDispatcher, which calls downloadVideo when permission
        // is granted or requestStoragePermission when the user has chosen never to be asked again.
        onRequestPermissionsResult(
            requestCode, grantResults
        )
    }

    @NeedsPermission(
        value = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )
    /**
     * The download always uses the mp4 source, even when playback uses m3u8. If there is no mp4
     * entry, an empty URL is passed to the dialog.
     */
    fun downloadVideo() {
        val url = feedItem.srcInfo["mp4"]?.url ?: ""
        downloadDialog.startDownload(url)
    }

    @OnNeverAskAgain(
        value = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )
    fun requestStoragePermission() {
        tipDialog.show()
    }

    fun setAutoPlayPending(autoPlayPending: Boolean) {
        this.autoPlayPending = autoPlayPending
    }

    //region videoListener
    override fun onStartClick() {
        MobclickAgent.onEvent(requireContext(), "click_videopause")
    }
    //endregion

    override fun onKeyboardVisibilityChanged(visible: Boolean, keyboardHeight: Int) {
        if (!visible) {
            commentInputDialog.dismiss()
        }
    }

    /**
     * While the player controls are shown, the overlay views are made invisible; they keep their
     * space, so the layout does not shift. When the controls hide, name, description and topic are
     * always shown, while location and shop info are shown only if the feed item has data for
     * them.
     */
    override fun onControlsToggled(visible: Boolean) {
        if (visible) {
            requireView().findViewById<TextView>(R.id.tv_user_name).isInvisible = true
            requireView().findViewById<MaxHeightScrollView>(R.id.sv_video_des).isInvisible = true
            requireView().findViewById<LinearLayout>(R.id.layout_location_tag).isInvisible = true
            requireView().findViewById<LinearLayout>(R.id.layout_shop_info).isInvisible = true
            requireView().findViewById<TextView>(R.id.tv_topic_tag).isInvisible = true
        } else {
            requireView().findViewById<TextView>(R.id.tv_user_name).isVisible = true
            requireView().findViewById<MaxHeightScrollView>(R.id.sv_video_des).isVisible = true
            requireView().findViewById<TextView>(R.id.tv_topic_tag).isVisible = true
            updateLocationTagVisibility()
            updateShopInfoVisibility()
        }
    }

    /**
     * A double tap on an unliked video triggers the like button's own click path, which checks
     * login and sends the request. A double tap on a liked video never unlikes it. The heart
     * animation plays only when the user is logged in.
     */
    override fun onDoubleTap(v: MotionEvent?) {
        if (v != null) {
            if (!feedItem.like) {
                requireView().findViewById<TextView>(R.id.tv_like).performClick()
            }
            if (isLoggedIn) {
                requireView().findViewById<LikeLayout>(R.id.like_layout).handleTap(v)
            }
        }
    }

    override fun onLongPress() {
        downloadDialog.show()
    }

    private fun updateShopInfoVisibility() {
        // The shop row is shown only when goodsUrl is not empty; otherwise it is set to GONE.
        requireView().findViewById<LinearLayout>(R.id.layout_shop_info).isVisible =
            feedItem.goodsUrl.isNotEmpty()
    }

    private fun updateLocationTagVisibility() {
        // The location tag uses INVISIBLE, not GONE, when there are no locations, so the space it
        // takes stays in the layout.
        requireView().findViewById<LinearLayout>(R.id.layout_location_tag).visibility =
            if (feedItem.locations.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    /**
     * This lookup returns null once the view is gone, which is why the lifecycle and dialog
     * callbacks use it instead of requireView.
     */
    private fun <T : View> findViewById(id: Int): T? {
        return view?.findViewById(id)
    }

    private fun bindFeedItem() {
        val drawable =
            resources.getDrawable(if (feedItem.like) R.drawable.ic_like_selected else R.drawable.ic_like_normal)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        requireView().findViewById<TextView>(R.id.tv_like).setCompoundDrawables(null, drawable, null, null)
        var url = ""
        // The m3u8 entry provides both the stream URL and the size. The mp4 entry provides only
        // the size. If neither gives a URL, videoUrl is played. Example: srcInfo holds only mp4,
        // so url stays empty, the size comes from mp4 and the player gets feedItem.videoUrl.
        if (feedItem.srcInfo.containsKey("m3u8")) {
            url = feedItem.srcInfo["m3u8"]?.url ?: ""
            requireView().findViewById<SimpleVideoView>(R.id.video_view)
                .videoWidth = feedItem.srcInfo["m3u8"]?.width ?: 0
            requireView().findViewById<SimpleVideoView>(R.id.video_view)
                .videoHeight = feedItem.srcInfo["m3u8"]?.height ?: 0
        } else if (feedItem.srcInfo.containsKey("mp4")) {
            // only the size is taken from the mp4 source; playback falls back to videoUrl
            requireView().findViewById<SimpleVideoView>(R.id.video_view)
                .videoWidth = feedItem.srcInfo["mp4"]?.width ?: 0
            requireView().findViewById<SimpleVideoView>(R.id.video_view)
                .videoHeight = feedItem.srcInfo["mp4"]?.height ?: 0
        }
        videoPlayerBuilder
            .setIsTouchWiget(false)
            .setUrl(if (url.isEmpty()) feedItem.videoUrl else url)
            .setCacheWithPlay(false)
            .setRotateViewAuto(false)
            .setLooping(true)
            .setPlayTag(feedItem.videoId + "PlayFeedItemFragment" + bindingAdapterPosition)
            .setPlayPosition(bindingAdapterPosition)
            .build(requireView().findViewById<SimpleVideoView>(R.id.video_view))
        // The cover view is attached as the player's thumbnail, then filled with coverUrl through
        // Coil. It stays visible until playback covers it, and onPause shows it again.
        requireView().findViewById<SimpleVideoView>(R.id.video_view)
            .addThumbView(requireView().findViewById<SimpleVideoView>(R.id.video_view).thumbCover)
        val thumbCover = requireView().findViewById<SimpleVideoView>(R.id.video_view).thumbCover
        val coverUrl = feedItem.coverUrl
        Coil.imageLoader(thumbCover.context).enqueue(
            ImageRequest.Builder(thumbCover.context).data(coverUrl).target(thumbCover).build()
        )
        requireView().findViewById<SimpleVideoView>(R.id.video_view).onPrepared()
        requireView().findViewById<SimpleVideoView>(R.id.video_view).setClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_comment).setOnClickListener {
            val dialog = CommentDialogFragment.newInstance(feedItem.videoId)
            dialog.show(childFragmentManager, "CommentsFragment")
            MobclickAgent.onEvent(requireContext(), "click_comment")

        }
        requireView().findViewById<TextView>(R.id.tv_user_name).text = feedItem.author.name
        // A verifyTag of 1 or 2 adds the matching badge to the left of the author name. Any other
        // value clears the compound drawables.
        val icon = when (feedItem.author.verifyTag) {
            1 -> R.drawable.ic_author_tag_1
            2 -> R.drawable.ic_author_tag_2
            else -> null
        }
        if (icon != null) {
            val drawable = resources.getDrawable(icon)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            requireView().findViewById<TextView>(R.id.tv_user_name).setCompoundDrawables(drawable, null, null, null)
        } else {
            requireView().findViewById<TextView>(R.id.tv_user_name).setCompoundDrawables(null, null, null, null)
        }
        requireView().findViewById<TextView>(R.id.tv_user_name).setOnClickListener {
            MobclickAgent.onEvent(requireContext(), "click_username")
        }
        // Only the first location and the first topic tag are shown. When topicTags is empty, the
        // topic text is left unchanged.
        if (feedItem.locations.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_poi_name).text = feedItem.locations[0].poiName
        } else {
            requireView().findViewById<TextView>(R.id.tv_poi_name).text = ""
        }
        requireView().findViewById<TextView>(R.id.etv_video_des).text = feedItem.videoDesc
        if (feedItem.topicTags.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_topic_tag).text = "#" + feedItem.topicTags[0]
        }
        updateShopInfoVisibility()
        ImageLoader.loadUrl(
            requireContext(),
            ScreenUtils.dp2px(requireContext(), 46.0f),
            ScreenUtils.dp2px(requireContext(), 46.0f),
            requireView().findViewById(R.id.iv_avatar), feedItem.author.avatarUrl
        )
        requireView().findViewById<RoundedImageView>(R.id.iv_avatar).setOnClickListener {
            // If the author is the uid passed in, the current activity is closed instead of
            // opening the same profile again.
            if (feedItem.author.uid == uid) {
                requireActivity().finish()
            } else {
                UserProfileActivity.startProfile(requireContext(), feedItem.author.uid)
            }
            MobclickAgent.onEvent(requireContext(), "click_usericon")
        }
        requireView().findViewById<LinearLayout>(R.id.layout_location_tag).setOnClickListener {
            // This reads the first location. The tag is visible only when locations is non-empty.
            // The header cover is the first cover URL, or an empty string if there is none.
            val item = feedItem.locations[0]
            val headerCover = if (item.coverUrl.isNotEmpty()) item.coverUrl[0] else ""
            ARouter.getInstance().build("/city/scenic_spot")
                .withString("name", item.poiName)
                .withString("address", item.address)
                .withString("lid", item.lid)
                .withString("header_cover", headerCover)
                .navigation()
            MobclickAgent.onEvent(requireContext(), "click_address")
        }
        requireView().findViewById<TextView>(R.id.tv_share).setOnClickListener {
            shareDialog.show(
                feedItem.coverUrl,
                "@${feedItem.author.name}",
                feedItem.videoDesc,
                feedItem.videoId,
                feedItem.favorite
            )
            // The video is paused while the share dialog is open; the dialog's onDismiss decides
            // whether to resume it.
            findViewById<SimpleVideoView>(R.id.video_view)?.resetControlState()
            findViewById<SimpleVideoView>(R.id.video_view)?.onVideoPause()
            MobclickAgent.onEvent(requireContext(), "click_share")
        }
        requireView().findViewById<TextView>(R.id.tv_like).setOnClickListener {
            if (isLoggedIn) {
                // As with favorites, the flag reflects the current state: 1 when the video is
                // already liked, 0 when it is not. The like analytics event is logged even when
                // the user is sent to login.
                val params = LikeParams(feedItem.videoId, if (feedItem.like) 1 else 0)
                model.likeVideo(params)
            } else {
                ARouter.getInstance().build("/user/login").navigation()
            }
            MobclickAgent.onEvent(requireContext(), "click_like")
        }
    }
}
