/*
 * Runs feed service requests off the main thread and delivers each result to a callback on the
 * main thread. Every public method follows one pattern: launch in ioScope, call one feedService
 * method, turn any thrown Exception into a BaseResponse with errCode -1, then launch the callback
 * in mainScope. Both scopes are built lazily once and shared by all requests, and nothing here
 * cancels them.
 */
package app.feed.data

import androidx.annotation.MainThread

import app.feed.service.PlayFeedService
import com.calvatro.bizs.feed.data.ADVideoInfo
import com.calvatro.bizs.feed.data.FeedVideoList
import com.calvatro.bizs.feed.data.LocationVideoData
import com.calvatro.bizs.feed.data.ProductVideoData
import com.calvatro.bizs.feed.data.SearchVideoList
import com.calvatro.bizs.feed.data.TopicVideoData
import com.calvatro.comp.api.model.BaseResponse

import kotlinx.coroutines.launch

import javax.inject.Inject

class PlayFeedRepository @Inject constructor(private val feedService: PlayFeedService) {
    /**
     * The provider object is itself the lazy initializer, so one main scope is created on first
     * callback and reused afterwards.
     */
    private val mainScope by lazy(MainScopeProvider)
    /**
     * Shared by every request; its supervisor job means one failed request coroutine does not
     * cancel the others still running.
     */
    private val ioScope by lazy(IoScopeProvider)

    /**
     * Returns immediately after launching; the caller learns the outcome only through
     * responseCallback. Note that page is passed to the service as its category argument.
     */
    @MainThread
    fun getCityVideo(
        lid: String,
        page: Int,
        responseCallback: (BaseResponse<LocationVideoData>) -> Unit
    ) {
        ioScope.launch {
            // The try is an expression, so response is either the service result or the substitute
            // error response below, never left unset.
            val response = try {
                feedService.fetchLocationVideos(lid = lid, category = page)
            } catch (e: Exception) {
                // Failures become ordinary responses with null data, so callers check errCode
                // instead of catching; a thrown SocketTimeoutException, for example, gives errCode
                // -1 and errMsg holding that exception's toString text.
                BaseResponse<LocationVideoData>(
                    errCode = -1,
                    errMsg = e.toString(),
                    data = null
                )
            }
            // Hops back to the main thread so the callback can touch UI; it runs exactly once per
            // request, on success or failure.
            mainScope.launch { responseCallback(response) }
        }
    }

    /**
     * Same result type as getCityVideo, but with no paging argument.
     */
    @MainThread
    fun getLocationVideo(lid: String, responseCallback: (BaseResponse<LocationVideoData>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.fetchLocationVideoList(lid = lid)
            } catch (e: Exception) {
                BaseResponse<LocationVideoData>(
                    errCode = -1,
                    errMsg = e.toString(),
                    data = null
                )
            }
            mainScope.launch { responseCallback(response) }
        }
    }

    @MainThread
    fun getTagVideo(tag: String, page: Int, responseCallback: (BaseResponse<TopicVideoData>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.searchByTag(tag = tag, page = page)
            } catch (e: Exception) {
                BaseResponse<TopicVideoData>(
                    errCode = -1,
                    errMsg = e.toString(),
                    data = null
                )
            }
            mainScope.launch { responseCallback(response) }
        }
    }

    @MainThread
    fun getVideoInfo(vid: String, responseCallback: (BaseResponse<ADVideoInfo>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.fetchVideoInfo(vid = vid)
            } catch (e: Exception) {
                BaseResponse<ADVideoInfo>(
                    errCode = -1,
                    errMsg = e.toString(),
                    data = null
                )
            }
            mainScope.launch { responseCallback(response) }
        }
    }

    /**
     * Favorites come from fetchUserFavorites, despite the method name.
     */
    @MainThread
    fun loadUserCollect(uid: String, page: Int, responseCallback: (BaseResponse<FeedVideoList>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.fetchUserFavorites(uid = uid, page = page)
            } catch (e: Exception) {
                BaseResponse<FeedVideoList>(
                    errCode = -1,
                    errMsg = e.toString(),
                    data = null
                )
            }
            mainScope.launch { responseCallback(response) }
        }
    }

    /**
     * Backed by fetchUserVideos.
     */
    @MainThread
    fun loadUserProducts(uid: String, page: Int, responseCallback: (BaseResponse<ProductVideoData>) -> Unit) {
        ioScope.launch {
            val response = try {
                feedService.fetchUserVideos(uid = uid, page = page)
            } catch (e: Exception) {
                BaseResponse<ProductVideoData>(
                    errCode = -1,
                    errMsg = e.toString(),
                    data = null
                )
            }
            mainScope.launch { responseCallback(response) }
        }
    }

    /**
     * keywords is passed on as the service's keyword argument, alongside type and page.
     */
    @MainThread
    fun searchSynthesize(
        type: String,
        page: Int,
        keywords: String,
        responseCallback: (BaseResponse<SearchVideoList>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                feedService.searchVideos(type = type, page = page, keyword = keywords)
            } catch (e: Exception) {
                BaseResponse<SearchVideoList>(
                    errCode = -1,
                    errMsg = e.toString(),
                    data = null
                )
            }
            mainScope.launch { responseCallback(response) }
        }
    }
}
