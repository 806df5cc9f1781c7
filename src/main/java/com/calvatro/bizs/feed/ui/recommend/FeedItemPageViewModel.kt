/*
 * Serves a single feed item page, covering comments and replies, likes, favorites, follows,
 * reports, shielding and deletion of a short video, all delegated to FeedDataRepository. Each
 * method forwards its params or page arguments unchanged and stores the callback's BaseResponse in
 * a matching MutableLiveData for the page to observe. No state is kept beyond the latest response
 * in each LiveData, so actions can be issued in any order and repeated.
 */
package com.calvatro.bizs.feed.ui.recommend

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.data.FeedDataRepository
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.comp.api.feed.CommentInfo
import com.calvatro.comp.api.feed.CommentInfoList
import com.calvatro.comp.api.feed.CommentParams
import com.calvatro.comp.api.feed.DeleteVideoParams
import com.calvatro.comp.api.feed.FavoriteParams
import com.calvatro.comp.api.feed.LikeParams
import com.calvatro.comp.api.feed.ReplyCommentParams
import com.calvatro.comp.api.feed.ReportUserParams
import com.calvatro.comp.api.feed.ReportVideoParams
import com.calvatro.comp.api.feed.ShieldUserParams
import com.calvatro.comp.api.model.BaseResponse

class FeedItemPageViewModel @ViewModelInject constructor(feedDataRepository: FeedDataRepository) : ViewModel() {

    private val feedRepository = feedDataRepository

    /** 收藏或取消收藏短视频的返回结果 */
    val favoriteResult = MutableLiveData<BaseResponse<Any>>()

    /** 点赞或取消点赞短视频的返回结果 */
    val likeResult = MutableLiveData<BaseResponse<Any>>()

    /** 短视频评论列表的返回结果 */
    val commentListData = MutableLiveData<BaseResponse<CommentInfoList>>()

    /** 短视频评论回复的返回结果 */
    val replyListData = MutableLiveData<BaseResponse<CommentInfoList>>()

    /** 短视频回复评论的返回结果 */
    val commentResult = MutableLiveData<BaseResponse<CommentInfo>>()

    /** 短视频发布评论的返回结果 */
    val replyResult = MutableLiveData<BaseResponse<CommentInfo>>()

    /** 举报用户或短视频的返回结果 */
    val reportResult = MutableLiveData<BaseResponse<Any>>()

    /** 短视频关注或取消关注用户的返回结果 */
    val followResult = MutableLiveData<BaseResponse<Any>>()

    /** 短视频屏蔽用户的返回结果 */
    val shieldResult = MutableLiveData<BaseResponse<Any>>()

    /** 短视频删除的返回结果 */
    val deleteResult = MutableLiveData<BaseResponse<Any>>()

    /**
     * 删除短视频
     */
    fun deleteVideo(params: DeleteVideoParams) {
        // Only the deletion response is published; removing the item from anything shown on screen
        // is left to the observer.
        feedRepository.deleteVideo(params) { deleteResult.value = it }
    }

    /**
     * 收藏或取消收藏短视频
     */
    fun favoriteVideo(params: FavoriteParams) {
        // Favoriting and unfavoriting are one call, and params decides which state is requested.
        feedRepository.favoriteOrCancelVideo(params) { favoriteResult.value = it }
    }

    /**
     * 关注或取消关注用户
     */
    fun followUser(params: FollowParams) {
        feedRepository.followOrUnFollow(params) { followResult.value = it }
    }

    /**
     * 加载短视频相关评论列表
     */
    fun loadComments(page: Int, vid: String) {
        // The caller supplies the page number, and each response replaces the previous one in
        // commentListData instead of being merged with earlier pages.
        feedRepository.getVideoComments(page, vid) { commentListData.value = it }
    }

    /**
     * 加载评论相关回复内容
     */
    fun loadReplies(page: Int, vid: String, commentId: String) {
        // Replies are scoped by both the video id and the parent commentId, and they land in
        // replyListData, apart from the top-level list in commentListData.
        feedRepository.getVideoReplyComments(page, vid, commentId) { replyListData.value = it }
    }

    /**
     * 点赞短视频
     */
    fun likeVideo(params: LikeParams) {
        // Liking and unliking likewise share one call driven by params.
        feedRepository.handleLikeVideo(params) { likeResult.value = it }
    }

    /**
     * 发表评论
     */
    fun postComment(params: CommentParams) {
        feedRepository.postComment(params) { replyResult.value = it }
    }

    /**
     * 回复评论
     */
    fun replyComment(params: ReplyCommentParams) {
        feedRepository.replyComment(params) { commentResult.value = it }
    }

    /**
     * 举报用户
     */
    fun reportUser(params: ReportUserParams) {
        // reportUser and reportVideo both publish into reportResult, so an observer sees whichever
        // finished last and cannot tell from the field alone which kind of report it was.
        feedRepository.reportUser(params) { reportResult.value = it }
    }

    /**
     * 举报短视频
     */
    fun reportVideo(params: ReportVideoParams) {
        feedRepository.reportVideo(params) { reportResult.value = it }
    }

    /**
     * 屏蔽用户
     */
    fun shieldUser(params: ShieldUserParams) {
        // Shielding has its own LiveData, so its outcome never mixes with report results.
        feedRepository.shieldUser(params) { shieldResult.value = it }
    }
}
