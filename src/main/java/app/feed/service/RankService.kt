package app.feed.service

import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.data.BannerData
import com.calvatro.bizs.feed.data.HotRankData
import com.calvatro.bizs.feed.data.HotTopicData
import com.calvatro.bizs.feed.data.MatchProductData
import com.calvatro.bizs.feed.data.Popularity
import com.calvatro.bizs.feed.data.TrackData
import com.calvatro.comp.api.model.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 活动排名接口
 */
interface RankService {

    /**
     * 周排名
     */
    @GET("api/v1/campaign/rank/week?apikey=YOUR_API_KEY")
    suspend fun fetchWeekRank(@Query("page") page: Int): BaseResponse<HotRankData>

    /**
     * 月排名
     */
    @GET("api/v1/campaign/rank/month?apikey=YOUR_API_KEY")
    suspend fun fetchMonthRank(@Query("page") page: Int): BaseResponse<HotRankData>

    /**
     * 周排行我的作品
     */
    @GET("api/v1/campaign/mine/work/week?apikey=YOUR_API_KEY")
    suspend fun fetchMineWeekWorks(@Query("page") page: Int): BaseResponse<MatchProductData>

    /**
     * 月排行我的作品
     */
    @GET("api/v1/campaign/mine/work/month?apikey=YOUR_API_KEY")
    suspend fun fetchMineMonthWorks(@Query("page") page: Int): BaseResponse<MatchProductData>

    /**
     * 全赛道排行周榜
     */
    @GET("api/v1/campaign/track/rank/all/week?apikey=YOUR_API_KEY")
    suspend fun fetchAllTrackRankWeek(@Query("page") page: Int): BaseResponse<MatchProductData>

    /**
     * 全赛道排行月榜
     */
    @GET("api/v1/campaign/track/rank/all/month?apikey=YOUR_API_KEY")
    suspend fun fetchAllTrackRankMonth(@Query("page") page: Int): BaseResponse<MatchProductData>

    /**
     * 获取热门话题
     */
    @GET("api/v1/vod/hot/tag?apikey=YOUR_API_KEY")
    suspend fun fetchHotTopics(): BaseResponse<HotTopicData>


    /**
     * 获取赛道
     */
    @GET("api/v1/campaign/tracks?apikey=YOUR_API_KEY")
    suspend fun fetchTracks(): BaseResponse<List<TrackData>>

    /**
     * 关注用户
     */
    @POST("api/v1/auth/follow?apikey=YOUR_API_KEY")
    suspend fun followUser(@Body params: FollowParams): BaseResponse<Any>

    /**
     * 获取人气值
     */
    @GET("api/v1/campaign/mine/popularity?apikey=YOUR_API_KEY")
    suspend fun fetchPopularity(): BaseResponse<Popularity>

    /**
     * 热门banner
     */
    @GET("api/v1/banner/list?apikey=YOUR_API_KEY")
    suspend fun getHotBanner(@Query("trackCode") trackCode: String = "77777"): BaseResponse<List<BannerData>>


    /**
     * banner
     */
    @GET("api/v1/banner/list?apikey=YOUR_API_KEY")
    suspend fun fetchBanners(@Query("trackCode") trackCode: String): BaseResponse<List<BannerData>>
}
