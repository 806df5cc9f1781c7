/*
 * Wraps each RankService request for ranking, banner, topic, works and follow data in a coroutine
 * on the IO dispatcher, then delivers the result to a caller-supplied callback on the main thread.
 * Every public method follows the same path: call the service, turn any thrown Exception into a
 * BaseResponse with code -1, the exception text as message and null data, then launch the callback
 * in the main scope. The two lazy scopes are the only state that the methods share. Calls need no
 * particular order.
 */
package app.feed.data

import androidx.annotation.MainThread

import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.data.BannerData
import com.calvatro.bizs.feed.data.HotRankData
import com.calvatro.bizs.feed.data.HotTopicData
import com.calvatro.bizs.feed.data.MatchProductData
import com.calvatro.bizs.feed.data.Popularity
import com.calvatro.bizs.feed.data.TrackData
import com.calvatro.comp.api.model.BaseResponse

import app.feed.service.RankService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import javax.inject.Inject

//------------------------------------------------------------------------------------排行榜------------------------------------------------------------------------------------

/**
 * 排行榜数据仓库
 *
 */
class RankRepository @Inject constructor(
    private val rankService: RankService,
) {
    // 请求在后台协程中执行，回调切回主线程
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }
    /**
     * Both scopes are created lazily on the first request; MainScope runs on the main dispatcher,
     * so every callback reaches the caller on the main thread.
     */
    private val callbackScope by lazy { MainScope() }

    /**
     * 获取音乐/话题 列表
     */
    @MainThread
    fun getTracks(responseCallback: (BaseResponse<List<TrackData>>) -> Unit) {
        // Each call starts its own coroutine on the IO pool, so two requests made back to back may
        // finish, and call back, in either order.
        ioScope.launch {
            // The try expression makes sure a value always reaches the callback: either the
            // service response or a locally built failure.
            val cast = try {
                rankService.fetchTracks()
            } catch (e: Exception) {
                // For example, an IOException thrown by the service arrives as code -1 with
                // message equal to its toString() and null data, so callers must check the code
                // before reading the data.
                BaseResponse<List<TrackData>>(-1, e.toString(), null)
            }

            // The result is computed on IO and only handed over here, so the callback may touch
            // views but must not do long work.
            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }
    /**
     * 获取人气数据
     */
    @MainThread
    fun getPopularity(responseCallback: (BaseResponse<Popularity>) -> Unit) {
        // The same pattern as getTracks, with no parameters and a Popularity payload.
        ioScope.launch {
            val cast = try {
                rankService.fetchPopularity()
            } catch (e: Exception) {
                BaseResponse<Popularity>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }
    /**
     * 获取Banner列表
     */
    @MainThread
    fun getHotBanner(responseCallback: (BaseResponse<List<BannerData>>) -> Unit) {
        // Unlike getTrackBanner, this request takes no track code.
        ioScope.launch {
            val cast = try {
                rankService.getHotBanner()
            } catch (e: Exception) {
                BaseResponse<List<BannerData>>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }

    /**
     * 获取指定track的Banner列表
     */
    @MainThread
    fun getTrackBanner(trackCode: String, responseCallback: (BaseResponse<List<BannerData>>) -> Unit) {
        ioScope.launch {
            val cast = try {
                // trackCode is passed to the service unchanged; an empty value is not caught here.
                rankService.fetchBanners(trackCode)
            } catch (e: Exception) {
                BaseResponse<List<BannerData>>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }

    /**
     * 获取热门话题
     */
    @MainThread
    fun getHotTopic(responseCallback: (BaseResponse<HotTopicData>) -> Unit) {
        // The same fetch-then-callback pattern, returning a single HotTopicData.
        ioScope.launch {
            val cast = try {
                rankService.fetchHotTopics()
            } catch (e: Exception) {
                BaseResponse<HotTopicData>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }

    /**
     * 获取月度话题排行列表
     */
    @MainThread
    fun getTopicRankMonth(month: Int, responseCallback: (BaseResponse<MatchProductData>) -> Unit) {
        ioScope.launch {
            val cast = try {
                // month goes to the service as given, with no range check in this class.
                rankService.fetchAllTrackRankMonth(month)
            } catch (e: Exception) {
                BaseResponse<MatchProductData>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }

    /**
     * 获取周度话题排行列表
     */
    @MainThread
    fun getTopicRankWeek(month: Int, responseCallback: (BaseResponse<MatchProductData>) -> Unit) {
        ioScope.launch {
            // The Int argument is passed on unchanged, so whatever unit the service expects must
            // come from the caller.
            val cast = try {
                rankService.fetchAllTrackRankWeek(month)
            } catch (e: Exception) {
                BaseResponse<MatchProductData>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }

    /**
     * 获取月度好物排行列表
     */
    @MainThread
    fun getHotRankMonth(month: Int, responseCallback: (BaseResponse<HotRankData>) -> Unit) {
        ioScope.launch {
            val cast = try {
                // Monthly and weekly product ranks share the HotRankData type, so one callback
                // shape can serve both.
                rankService.fetchMonthRank(month)
            } catch (e: Exception) {
                BaseResponse<HotRankData>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }
    /**
     * 获取周度好物排行列表
     */
    @MainThread
    fun getHotRankWeek(week: Int, responseCallback: (BaseResponse<HotRankData>) -> Unit) {
        ioScope.launch {
            val cast = try {
                // week is forwarded as is; a failed request still calls back once with code -1.
                rankService.fetchWeekRank(week)
            } catch (e: Exception) {
                BaseResponse<HotRankData>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }

    /**
     * 获取月度作品列表
     */
    @MainThread
    fun getMatchVideoMonth(month: Int, responseCallback: (BaseResponse<MatchProductData>) -> Unit) {
        ioScope.launch {
            val cast = try {
                // The works lists reuse MatchProductData, the same type as the topic rank calls.
                rankService.fetchMineMonthWorks(month)
            } catch (e: Exception) {
                BaseResponse<MatchProductData>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }
    /**
     * 获取周度作品列表
     */
    @MainThread
    fun getMatchVideoWeek(month: Int, responseCallback: (BaseResponse<MatchProductData>) -> Unit) {
        ioScope.launch {
            // The argument is forwarded unchanged to the weekly works request.
            val cast = try {
                rankService.fetchMineWeekWorks(month)
            } catch (e: Exception) {
                BaseResponse<MatchProductData>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }

    /**
     * 关注与取关用户
     */
    @MainThread
    fun followOrUnFollow(params: FollowParams, responseCallback: (BaseResponse<Any>) -> Unit) {
        ioScope.launch {
            val cast = try {
                // One method serves both follow and unfollow; the repository adds nothing to
                // params, so the choice of action rests only on what params carries.
                rankService.followUser(params)
            } catch (e: Exception) {
                // Success data is typed Any, so callers should rely on the code and message only.
                BaseResponse<Any>(-1, e.toString(), null)
            }

            callbackScope.launch {
                responseCallback(cast)
            }
        }
    }

}
