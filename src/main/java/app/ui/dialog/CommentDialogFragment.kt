/*
 * Shows a video's comments in a dialog fragment, loads them page by page through
 * FeedItemPageViewModel, and lets a logged-in user post comments and replies. onViewCreated sets
 * up the header count, the avatar, pull-to-refresh and the input row, then observeViewModel
 * attaches four LiveData observers and requests page 0. Comment pages become PlaylistEntry rows,
 * and each row with sub-comments is followed by a BannerEntry row; tapping that row loads replies
 * as VideoEntry rows at its position. pageNumber, hasMore, selectedPosition and replyPosition are
 * shared between the click callbacks and the observers, so each result is applied at the position
 * last tapped.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.LoadMoreFooter
import app.click.PullRefreshHeader
import app.device.ScreenUtils
import app.feed.adapter.CommentListAdapter
import app.feed.inject.AppResources
import app.feed.model.BannerEntry
import app.feed.model.PlaylistEntry
import app.feed.model.TypedEntry
import app.feed.model.VideoEntry
import app.image.ImageLoader
import com.calvatro.bizs.feed.ui.recommend.FeedItemPageViewModel
import com.calvatro.comp.api.feed.CommentInfo
import com.calvatro.comp.api.feed.CommentParams
import com.calvatro.comp.api.feed.ReplyCommentParams
import com.calvatro.comp.api.user.UserInfo
import com.liaoinstan.springview.widget.SpringView
import com.makeramen.roundedimageview.RoundedImageView
import com.drake.channel.sendEvent
import storage.prefs.LoginPreference

/**
 * 评论弹窗
 */
@dagger.hilt.android.AndroidEntryPoint
class CommentDialogFragment : HiltCommentDialogBase(), KeyboardVisibilityHelper.KeyboardVisibilityListener {

    companion object {
        private const val KEY_VIDEO_ID = "video_id"
        private const val KEY_COMMENT_COUNT = "comment_count"

        /**
         * Without a count, getInt later falls back to 0, so the header starts at "0条评论" until a
         * post succeeds.
         */
        fun newInstance(vid: String) = CommentDialogFragment().apply {
            arguments = Bundle().apply { putString(KEY_VIDEO_ID, vid) }
        }

        fun newInstanceWithCount(vid: String, count: Int) = CommentDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_VIDEO_ID, vid)
                putInt(KEY_COMMENT_COUNT, count)
            }
        }
    }

    /**
     * Event payload sent after each successful post, carrying the video id and the updated total
     * so other listeners can sync their counters.
     */
    data class CommentCount(val vid: String, val count: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(AppResources.LayoutIds.dialog_comment, container, false)

    override val screenHeight get() = resources.displayMetrics.heightPixels - 600

    private val viewModel: FeedItemPageViewModel by viewModels()
    /**
     * Falls back to an empty string when the fragment was built without arguments; every load and
     * post uses this id.
     */
    private val videoId: String by lazy { arguments?.getString(KEY_VIDEO_ID) ?: "" }

    private var commentAdapter: CommentListAdapter? = null
    /**
     * Set true by any non-empty page and false by an empty one, and checked by onLoadmore before
     * it asks for another page.
     */
    private var hasMore = false
    /**
     * Next page to request and also the switch in renderComments: 0 replaces the list, anything
     * higher appends.
     */
    private var pageNumber = 0
    private var commentCount = 0

    // 回复状态
    private var selectedPosition = -1
    /**
     * Index of the BannerEntry row whose replies were last requested; appendReplies reads the
     * adapter at this index, so a reply result is only applied after onLoadMoreClick has set it.
     */
    private var replyPosition = -1
    /**
     * Holds the remaining-reply count read from the tapped row's offset.
     */
    private var replyTargetId: Long = 0

    /**
     * Created on first access and reused for top-level comments, unlike showReplyDialog, which
     * builds a fresh dialog on each call.
     */
    private val replyDialog: CommentInputDialog2 by lazy {
        CommentInputDialog2(requireContext(), AppResources.Styles.InputDialogStyle).apply {
            setListener(object : CommentInputDialog2.OnTextSendListener {
                override fun onSend(msg: String?) {
                    val vid = arguments?.getString(KEY_VIDEO_ID) ?: ""
                    viewModel.postComment(CommentParams(vid, msg.toString()))
                }

                override fun onTextSaved(msg: String?) {}
            })
        }
    }

    private val keyboardHelper by lazy { KeyboardVisibilityHelper.create(requireActivity()) }

    // ── ViewModel 订阅 ─────────────────────────────────────────

    private fun observeViewModel() {
        viewModel.commentListData.observe(viewLifecycleOwner) { response ->
            val comments = response?.data?.commentItems ?: return@observe
            // Stops the refresh and load-more indicators once a page with items arrives.
            requireView().findViewById<SpringView>(AppResources.ViewIds.sv_comment).onFinishFreshAndLoad()
            if (comments.isEmpty()) {
                hasMore = false
            } else {
                hasMore = true
            }

            // renderComments also advances pageNumber, so each delivered page moves the next
            // request forward by one.
            renderComments(comments)
        }

        // 加载更多回复
        viewModel.replyListData.observe(viewLifecycleOwner) { response ->
            val replies = response?.data?.commentItems ?: return@observe
            appendReplies(replies)
        }

        // 提交成功：插入到所选评论之后
        viewModel.commentResult.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess) {
                val comment = response.data ?: return@observe
                commentCount++
                requireView().findViewById<TextView>(AppResources.ViewIds.tv_comments_count).text =
                    "${commentCount}条评论"
                sendEvent(CommentCount(videoId, commentCount))
                insertReplyAfterParent(comment)
            }
        }

        // 提交成功：插入到列表顶部
        viewModel.replyResult.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess) {
                val comment = response.data ?: return@observe
                commentCount++
                requireView().findViewById<TextView>(AppResources.ViewIds.tv_comments_count).text =
                    "${commentCount}条评论"
                sendEvent(CommentCount(videoId, commentCount))
                insertCommentAtTop(comment)
            }
        }

        // Runs after all observers are attached and requests the first page (pageNumber is 0 here)
        // for videoId.
        viewModel.loadComments(pageNumber, videoId)
    }

    // ── 渲染逻辑 ───────────────────────────────────────────────

    private fun renderComments(comments: List<CommentInfo>) {
        val items = arrayListOf<TypedEntry>()
        comments.forEachIndexed { index, comment ->
            val entry = PlaylistEntry().apply {
                title = comment.commentId
                subtitle = comment.avatarUrl
                thumbnail = comment.userName
                owner = comment.uid
                lastUpdated = comment.commentContent
                totalDuration = comment.timestamp.toLong()
                playCount = 0L
                trackCount = 0
                updatedAt = comment.subComCount
                page = index
                status = 0
            }
            items.add(entry)
            // Only comments with at least one sub-comment get a following BannerEntry; its token
            // keeps the parent commentId and its offset the number of replies not yet shown.
            if (entry.updatedAt > 0L) {
                items.add(BannerEntry().apply {
                    token = comment.commentId
                    offset = entry.updatedAt
                })
            }
        }

        var adapter = commentAdapter
        if (adapter == null) {
            // The first page builds the adapter and wires the click listener once; later pages
            // reuse it through setItems or addItems.
            adapter = CommentListAdapter(requireContext(), items)
            adapter.setListener(object : CommentListAdapter.CommentListAdapterListener {
                override fun onVideoClick(bean: VideoEntry, position: Int) {}

                override fun onReplyClick(bean: PlaylistEntry, position: Int) {
                    if (isLoggedIn()) {
                        // Remembers the tapped row so a successful reply is inserted directly
                        // below it.
                        selectedPosition = position
                        showReplyDialog(bean.title.toString())
                    } else {
                        // Users who are not logged in are routed to the login screen instead of
                        // the input dialog.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation()
                    }
                }

                override fun onLoadMoreClick(bean: BannerEntry, position: Int) {
                    replyPosition = position
                    replyTargetId = bean.offset
                    val vid = arguments?.getString(KEY_VIDEO_ID) ?: ""
                    // Each tap asks for the next page of replies (the row's length counts the
                    // pages loaded), keyed by the parent commentId stored in the row's token.
                    viewModel.loadReplies(bean.length.toInt(), vid, bean.token)
                }
            })
            commentAdapter = adapter
            requireView().findViewById<RecyclerView>(AppResources.ViewIds.tv_video_comments).adapter = adapter
        } else {
            // Example: the initial load at page 0 creates the adapter, leaving pageNumber at 1; a
            // load-more for page 1 appends, giving 2; a refresh resets to 0, so its result
            // replaces the list.
            if (pageNumber == 0) adapter.setItems(items) else adapter.addItems(items)
        }
        pageNumber++
    }

    private fun appendReplies(replies: List<CommentInfo>) {
        // Each reply becomes a VideoEntry with the commenter in category and sourceUrl and the
        // replied-to user in summary and label.
        val newItems: MutableList<VideoEntry> = replies.map { reply ->
            VideoEntry().apply {
                coverUrl = reply.commentId
                description = reply.commentContent
                duration = reply.timestamp.toLong()
                author = reply.avatarUrl
                rating = 0
                viewCount = 0L
                category = reply.uid
                sourceUrl = reply.userName
                summary = reply.originUid
                label = reply.originUserName
            }
        }.toMutableList()

        val adapter = commentAdapter
        // "更多回复" 行剩余数量减去本次加载的数量
        val moreRow = adapter?.items?.get(replyPosition) as? BannerEntry
        // Example: a row with offset 5 receiving 3 replies keeps 2 and stays; with offset 3 and 3
        // replies, 0 remains and the row is removed. In both cases length increases by one, so the
        // next tap requests the following page.
        val remaining = if (moreRow != null) {
            moreRow.offset = moreRow.offset - replies.size
            moreRow.length++
            moreRow.offset
        } else {
            0L
        }
        if (remaining <= 0L) {
            // The exhausted row is removed from items before the new replies are handed to
            // replaceAt at the same index.
            adapter?.items?.removeAt(replyPosition)
        }
        adapter?.replaceAt(replyPosition, newItems)
    }

    private fun insertReplyAfterParent(comment: CommentInfo) {
        val entry = VideoEntry().apply {
            coverUrl = comment.commentId
            description = comment.commentContent
            duration = comment.timestamp.toLong()
            author = comment.avatarUrl
            rating = 0
            viewCount = 0L
            category = comment.uid
            sourceUrl = comment.userName
            // 比较结果未使用
            channel == comment.replyId
            preview = ""
            summary = comment.originUid
            label = comment.originUserName
        }
        // Lands one below selectedPosition; before any reply tap that index is -1, so the row goes
        // to index 0.
        commentAdapter?.insertAt(selectedPosition + 1, entry)
    }

    private fun insertCommentAtTop(comment: CommentInfo) {
        val entry = PlaylistEntry().apply {
            title = comment.commentId
            subtitle = comment.avatarUrl
            thumbnail = comment.userName
            owner = comment.uid
            lastUpdated = comment.commentContent
            totalDuration = comment.timestamp.toLong()
            playCount = 0L
            trackCount = 0
            // A new comment has no sub-comments, so no BannerEntry row is added after it.
            updatedAt = 0L
            page = 0
            status = 0
        }
        commentAdapter?.insertAt(0, entry)
    }

    // ── 回复弹窗 ───────────────────────────────────────────────

    /** 回复某条评论 */
    private fun showReplyDialog(replyId: String) {
        // Each call builds a new dialog whose send callback carries this replyId as the parent of
        // the reply.
        CommentInputDialog2(requireContext(), AppResources.Styles.InputDialogStyle).apply {
            setListener(object : CommentInputDialog2.OnTextSendListener {
                override fun onSend(msg: String?) {
                    val vid = arguments?.getString(KEY_VIDEO_ID) ?: ""
                    viewModel.replyComment(
                        ReplyCommentParams(vid, msg.toString(), replyId)
                    )
                }
                override fun onTextSaved(msg: String?) {}
            })
            show()
        }
    }

    /** 与 showReplyDialog 逻辑相同 */
    private fun showCommentReplyDialog(replyId: String) = showReplyDialog(replyId)

    // ── 键盘监听 ───────────────────────────────────────────────

    override fun onKeyboardVisibilityChanged(isShow: Boolean, keyboardHeight: Int) {
        // Hiding the keyboard closes only the shared top-level dialog; reading the lazy property
        // here creates it if it was never opened.
        if (!isShow) replyDialog.dismiss()
    }

    // ── 用户信息 ───────────────────────────────────────────────

    private fun getCurrentUser(): UserInfo? =
        LoginPreference.instance.getParcelable("userInfo", UserInfo::class.java)

    private fun getCachedUserInfo(): UserInfo? =
        LoginPreference.instance.getParcelable("userInfo", UserInfo::class.java)

    /**
     * The elvis treats a null result from the preference store as logged out.
     */
    private fun isLoggedIn(): Boolean =
        LoginPreference.instance.getBoolean("loginState", false) ?: false

    // ── 生命周期 ───────────────────────────────────────────────

    override fun onDestroyView() { super.onDestroyView() }
    /**
     * Releases the keyboard helper that onViewCreated registered this fragment with.
     */
    override fun onDestroy() { super.onDestroy(); keyboardHelper.release() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the counter that each successful post increments and shows in the header.
        commentCount = arguments?.getInt(KEY_COMMENT_COUNT) ?: 0
        requireView().findViewById<TextView>(AppResources.ViewIds.tv_comments_count).text =
            "${commentCount}条评论"

        val user = getCurrentUser()
        // Without a stored user the avatar view is hidden; with one, it shows the user's image URL
        // or the default avatar, both loaded at 40dp by 40dp.
        if (user == null) {
            requireView().findViewById<RoundedImageView>(AppResources.ViewIds.iv_header).visibility = View.INVISIBLE
        } else if (user.imgUrl.isNotEmpty()) {
            ImageLoader.loadAvatar(
                requireContext(),
                ScreenUtils.dp2px(requireContext(), 40f),
                ScreenUtils.dp2px(requireContext(), 40f),
                requireView().findViewById<RoundedImageView>(AppResources.ViewIds.iv_header),
                user.imgUrl
            )
        } else {
            ImageLoader.loadAvatarResource(
                requireContext(),
                ScreenUtils.dp2px(requireContext(), 40f),
                ScreenUtils.dp2px(requireContext(), 40f),
                requireView().findViewById<RoundedImageView>(AppResources.ViewIds.iv_header),
                AppResources.Drawables.ic_default_avatar
            )
        }

        requireView().findViewById<SpringView>(AppResources.ViewIds.sv_comment).apply {
            setHeader(PullRefreshHeader(requireContext()))
            // Footer shown when load-more finds nothing further.
            setFooter(LoadMoreFooter("暂时没有更多评论了"))
            setListener(object : SpringView.OnFreshListener {
                override fun onRefresh() {
                    // Resetting to 0 makes the next rendered page replace the list instead of
                    // appending to it.
                    pageNumber = 0
                    viewModel.loadComments(pageNumber, videoId)
                }
                override fun onLoadmore() {
                    // Further pages are requested only while hasMore is set; else the footer is put back.
                    if (hasMore) viewModel.loadComments(pageNumber, videoId)
                    else onFinishFreshAndLoad()
                }
            })
        }

        // Routes keyboard show and hide events to onKeyboardVisibilityChanged.
        keyboardHelper.addListener(this)

        requireView().findViewById<ImageView>(AppResources.ViewIds.iv_close).setOnClickListener {
            // Closes the dialog even if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<RelativeLayout>(AppResources.ViewIds.rl_comment_input).setOnClickListener {
            if (isLoggedIn()) {
                // Only logged-in users get the shared comment dialog; others go to the login
                // route.
                replyDialog.setHint(getCurrentUser()?.imgUrl ?: "")
                replyDialog.show()
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation()
            }
        }

        // The layout manager is set here, while the adapter is attached only when the first page
        // is rendered.
        requireView().findViewById<RecyclerView>(AppResources.ViewIds.tv_video_comments).layoutManager =
            LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }

        // Called last, so the views and listeners above exist before the first results arrive.
        observeViewModel()
    }
}
