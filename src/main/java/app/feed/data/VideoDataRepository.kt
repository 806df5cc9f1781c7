/*
 * Wraps each VideoService request so that callers on the main thread get a callback instead of
 * suspending. Every public method follows the same path: launch a coroutine on the IO scope, call
 * one service method, turn any thrown Exception into a BaseResponse with code -1, a message and
 * null data, then launch the callback on the main scope. The two scopes are built lazily on first
 * use and shared by every call on the same repository instance. The methods return at once, and
 * callbacks from concurrent calls arrive in whatever order their requests finish.
 */
package app.feed.data

import androidx.annotation.MainThread
import app.feed.service.VideoService
import com.calvatro.bizs.feed.api.AffirmVideoParams
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.api.UploadVideoParams
import com.calvatro.bizs.feed.data.FeedVideoList
import com.calvatro.bizs.feed.data.HotTopicData
import com.calvatro.bizs.feed.data.IndexTabType
import com.calvatro.bizs.feed.data.LocationInfo
import com.calvatro.bizs.feed.data.RecommendSearchData
import com.calvatro.bizs.feed.data.SynthesizeSearchResult
import com.calvatro.bizs.feed.data.TopicData
import com.calvatro.bizs.feed.data.UploadVideoInfo
import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.api.user.RecommendFollow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Feed视频流业务仓库
 */
class VideoDataRepository @Inject constructor(
    private val videoService: VideoService
) {

    // 主线程作用域，用于回调结果
    private val mainScope: CoroutineScope by lazy(MainScopeFactory)
    /**
     * Network work runs here; the main scope is used only to deliver results back to callers.
     */
    private val ioScope: CoroutineScope by lazy(IoScopeFactory)

    /**
     * Passed to lazy as its initializer, so the scope is created once, on the first request, under
     * lazy's default synchronized mode.
     */
    private object IoScopeFactory : () -> CoroutineScope {
        override fun invoke(): CoroutineScope {
            // The SupervisorJob keeps one failed child coroutine from cancelling the others, so
            // one broken request does not stop unrelated requests that are still running.
            return CoroutineScope(Dispatchers.IO + SupervisorJob())
        }
    }

    private object MainScopeFactory : () -> CoroutineScope {
        override fun invoke(): CoroutineScope {
            // MainScope() pairs a SupervisorJob with Dispatchers.Main, so every launch here runs
            // the callback on the Android main thread.
            return MainScope()
        }
    }

    /**
     * 确认发布视频
     */
    @MainThread
    fun affirmUploadVideo(
        params: AffirmVideoParams,
        responseCallback: (BaseResponse<Any>) -> Unit
    ) {
        // Returns at once; the request and its callback happen later, on other coroutines.
        ioScope.launch {
            val baseResponse = try {
                videoService.confirmUpload(params)
            } catch (e: Exception) {
                // For example, if confirmUpload throws IOException("timeout"), the callback
                // receives code -1, message "java.io.IOException: timeout" and null data, so
                // callers must check the code before reading data.
                BaseResponse<Any>(-1, e.toString(), null)
            }
            // The IO coroutine hands the result to the main dispatcher and then ends, so
            // responseCallback never runs on an IO thread.
            mainScope.launch { responseCallback(baseResponse) }
        }
    }

    /**
     * 关注/取关
     */
    @MainThread
    fun followOrUnFollow(
        params: FollowParams, responseCallback: (BaseResponse<Any>) -> Unit
    ) {
        // Follow and unfollow go through the same service call; FollowParams alone decides which
        // action the server takes.
        ioScope.launch {
            val response = try {
                videoService.follow(params)
            } catch (e: Exception) {
                BaseResponse<Any>(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * 关注页推荐用户获取
     */
    @MainThread
    fun getFollowRecommend(
        uid: String, count: Int, responseCallback: (BaseResponse<RecommendFollow>) -> Unit
    ) {
        // uid and count are forwarded unchanged, so count caps the number of suggested users only
        // if the server honours it.
        ioScope.launch {
            val response = try {
                videoService.fetchRecommendFollows(uid, count)
            } catch (e: Exception) {
                BaseResponse<RecommendFollow>(-1, e.toString(), null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * 关注视频分页列表
     * @param page
     *          分页的页码
     * @param size
     *          请求的每页期望数据条数
     */
    @MainThread
    fun getFollowVideo(
        page: Int, size: Int, responseCallback: (BaseResponse<FeedVideoList>) -> Unit
    ) {
        // page and size are passed through without checks, so paging rules such as the first page
        // number come from the server.
        ioScope.launch {
            val response = try {
                videoService.fetchFeedPage(page, size)
            } catch (e: Exception) {
                BaseResponse<FeedVideoList>(-1, e.toString(), null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * 获取热点话题
     */
    @MainThread
    fun getHotTopic(responseCallback: (BaseResponse<HotTopicData>) -> Unit) {
        // Takes no arguments, so every call repeats the same request and nothing is cached between
        // calls.
        ioScope.launch {
            val response = try {
                videoService.fetchHotTags()
            } catch (e: Exception) {
                BaseResponse<HotTopicData>(-1, e.toString(), null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * 获取首页Tab列表
     */
    @MainThread
    fun getIndexTab(responseCallback: (BaseResponse<List<IndexTabType>>) -> Unit) {
        // On failure the list is null, not empty, so the tab UI has to handle the missing case.
        ioScope.launch {
            val response = try {
                videoService.fetchPageTypes()
            } catch (e: Exception) {
                BaseResponse<List<IndexTabType>>(-1, e.toString(), null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * 附近视频分页列表
     * @param page
     *          分页的页码
     * @param size
     *          请求的每页期望数据条数
     */
    @MainThread
    fun getNearbyVideo(
        page: Int, size: Int, responseCallback: (BaseResponse<FeedVideoList>) -> Unit
    ) {
        // Sends the same fetchFeedPage call with the same arguments as getFollowVideo, so any
        // difference between the two lists is decided by the server.
        ioScope.launch {
            val response = try {
                videoService.fetchFeedPage(page, size)
            } catch (e: Exception) {
                BaseResponse<FeedVideoList>(-1, e.toString(), null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * 发布视频时的话题数据
     */
    @MainThread
    fun getPublishTopics(responseCallback: (BaseResponse<TopicData>) -> Unit) {
        // Gets the topic tags offered when publishing, with the same error wrapping as the other
        // methods.
        ioScope.launch {
            val response = try {
                videoService.fetchTopicTags()
            } catch (e: Exception) {
                BaseResponse<TopicData>(-1, e.toString(), null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * 获取推荐搜索词
     */
    @MainThread
    fun getRecommendSearch(responseCallback: (BaseResponse<RecommendSearchData>) -> Unit) {
        // Like getHotTopic, this fires a new request on each call, and a failure reaches the
        // callback only as code -1.
        ioScope.launch {
            val response = try {
                videoService.fetchRecommendSearch()
            } catch (e: Exception) {
                BaseResponse<RecommendSearchData>(-1, e.toString(), null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * 根据关键字搜索相关地址(POI)
     *
     * @param page
     *          分页的页码
     * @param keywords
     *          要查询的关键字
     */
    @MainThread
    fun searchLocation(
        page: Int, keywords: String, responseCallback: (BaseResponse<LocationInfo>) -> Unit
    ) {
        // keywords are sent as given, so an empty string still makes a request and the server
        // decides the result.
        ioScope.launch {
            val response = try {
                videoService.searchLocations(page, keywords)
            } catch (e: Exception) {
                BaseResponse<LocationInfo>(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * 综合搜索
     */
    @MainThread
    fun searchSynthesize(
        type: String,
        page: Int,
        keywords: String,
        responseCallback: (BaseResponse<SynthesizeSearchResult>) -> Unit
    ) {
        // type picks the kind of search result on the server side; this method does not check it.
        ioScope.launch {
            val response = try {
                videoService.searchSynthesize(type, page, keywords)
            } catch (e: Exception) {
                BaseResponse<SynthesizeSearchResult>(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * 给方法参数传值，获取上传视频所需的数据
     */
    @MainThread
    fun uploadVideoInfo(params: UploadVideoParams, responseCallback: (BaseResponse<UploadVideoInfo>) -> Unit) {
        // Only fetches the info needed to upload; affirmUploadVideo is a separate request that
        // confirms the upload afterwards.
        ioScope.launch {
            val response = try {
                videoService.uploadVideo(params)
            } catch (e: Exception) {
                BaseResponse<UploadVideoInfo>(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }
}
