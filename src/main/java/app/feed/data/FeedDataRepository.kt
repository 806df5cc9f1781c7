/*
 * Wraps FeedService for feed screens and offers two ways to call it. Paged lists come back as
 * Paging flows. Each one-shot request is launched on a shared IO coroutine scope, and any
 * Exception it throws is turned into a BaseResponse with code -1, the exception's toString as
 * message and null data. The result, real or fallback, is then handed to the caller's callback on
 * the shared main scope, so callers only check the response code and never see an exception. Both
 * scopes are created lazily on first use and shared by every request.
 */
package app.feed.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.annotation.MainThread
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.data.FeedPagingItem
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.data.FeedVideoList
import com.calvatro.comp.api.account.ADResult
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
import app.feed.service.FeedService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The injected FeedService is the only data source; this class adds threading and error wrapping
 * and does not change any argument or result.
 */
class FeedDataRepository @Inject constructor(private val feedService: FeedService) {
    // Requests run on ioScope; callbacks are delivered on the main scope.
    private val mainScope: CoroutineScope by lazy { MainScope() }
    /**
     * The SupervisorJob keeps one failed request from cancelling the others that are running in
     * this scope.
     */
    private val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    /**
     * Builds a new Pager on every call, so each call returns an independent stream. The page size
     * is 50 and placeholders are off, so with the PagingConfig default initial load size of three
     * pages the first load asks for 150 items. The factory makes a fresh FeedPagingSource each
     * time the data is invalidated, because Paging cannot reuse a PagingSource once it has been
     * invalidated.
     */
    fun loadFeedPagingItems(): Flow<PagingData<FeedPagingItem>> {
        return Pager(
            config = PagingConfig(50, enablePlaceholders = false),
            initialKey = 0,
            pagingSourceFactory = { FeedPagingSource(feedService) }
        ).flow
    }

    /**
     * Same setup as loadFeedPagingItems, but it pages FeedVideoInfo through FeedVideoPagingSource.
     */
    fun loadFeedVideoPaging(): Flow<PagingData<FeedVideoInfo>> {
        return Pager(
            config = PagingConfig(50, enablePlaceholders = false),
            initialKey = 0,
            pagingSourceFactory = { FeedVideoPagingSource(feedService) }
        ).flow
    }

    /**
     * Returns at once; the callback fires later with the response for page and pageSize, which go
     * to fetchFeed unchanged.
     */
    @MainThread
    fun loadIndexFeedData(
        page: Int,
        pageSize: Int,
        responseCallback: (BaseResponse<FeedVideoList>) ->
        Unit
    ) {
        ioScope.launch {
            // The try is an expression, so response is either the service result or the fallback;
            // for example, an IOException from the call becomes code -1, the exception's toString
            // as message and null data.
            val response = try {
                feedService.fetchFeed(page, pageSize)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            // Starts a separate coroutine in mainScope rather than a child of the IO job, so
            // callbacks from several requests may run in any order.
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Uses the same IO call, fallback and main-thread callback pattern as loadIndexFeedData, with
     * fetchAdTypeOne as the call.
     */
    @MainThread
    fun getPauseVideoAD(responseCallback: (BaseResponse<ADResult>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.fetchAdTypeOne()
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Same pattern, with fetchAdTypeTwo as the call.
     */
    @MainThread
    fun getNotifyAd(responseCallback: (BaseResponse<ADResult>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.fetchAdTypeTwo()
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Fetches one page of comments for the video vid; page is passed through unchanged.
     */
    @MainThread
    fun getVideoComments(
        page: Int,
        vid: String,
        responseCallback:
            (BaseResponse<CommentInfoList>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                feedService.fetchVideoComments(page, vid)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Fetches one page of replies, scoped by both vid and commentId.
     */
    @MainThread
    fun getVideoReplyComments(
        page: Int,
        vid: String,
        commentId: String,
        responseCallback:
            (BaseResponse<CommentInfoList>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                feedService.fetchComments(page, vid, commentId)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * The callback takes BaseResponse<out Any> because callers only read the code and message, not
     * a typed body.
     */
    @MainThread
    fun handleLikeVideo(
        params: LikeParams,
        responseCallback: (BaseResponse<out Any>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                feedService.likeVideo(params)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Both favoriting and cancelling go through the same favoriteVideo call, whatever
     * FavoriteParams holds.
     */
    @MainThread
    fun favoriteOrCancelVideo(params: FavoriteParams, responseCallback: (BaseResponse<out Any>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.favoriteVideo(params)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Follow and unfollow both go through feedService.follow with the given params.
     */
    @MainThread
    fun followOrUnFollow(params: FollowParams, responseCallback: (BaseResponse<out Any>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.follow(params)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Sends a video report and forwards the response unchanged, or the -1 fallback.
     */
    @MainThread
    fun reportVideo(params: ReportVideoParams, responseCallback: (BaseResponse<out Any>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.reportVideo(params)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Same as reportVideo, but the report targets a user.
     */
    @MainThread
    fun reportUser(params: ReportUserParams, responseCallback: (BaseResponse<out Any>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.reportUser(params)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Calls blockUser on the service with the ShieldUserParams.
     */
    @MainThread
    fun shieldUser(params: ShieldUserParams, responseCallback: (BaseResponse<out Any>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.blockUser(params)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * On success the callback's data is the CommentInfo the service returns; on a caught exception
     * the data is null.
     */
    @MainThread
    fun postComment(params: CommentParams, responseCallback: (BaseResponse<CommentInfo>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.postComment(params)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Same as postComment, but through replyComment, for a reply to an existing comment.
     */
    @MainThread
    fun replyComment(params: ReplyCommentParams, responseCallback: (BaseResponse<CommentInfo>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.replyComment(params)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Deletes a video; the callback gets the raw response or the -1 fallback.
     */
    @MainThread
    fun deleteVideo(params: DeleteVideoParams, responseCallback: (BaseResponse<out Any>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.deleteVideo(params)
            } catch (exception: Exception) {
                BaseResponse(-1, exception.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }
}
