package app.feed.service

import com.calvatro.bizs.feed.data.ADVideoInfo
import com.calvatro.bizs.feed.data.FeedVideoList
import com.calvatro.bizs.feed.data.LocationVideoData
import com.calvatro.bizs.feed.data.ProductVideoData
import com.calvatro.bizs.feed.data.SearchVideoList
import com.calvatro.bizs.feed.data.TopicVideoData
import com.calvatro.comp.api.model.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 视频列表接口
 */
interface PlayFeedService {

    /**
     * 视频搜索列表
     * @param page 页码
     * @param keyword 搜索关键字
     */
    @GET("api/v1/search/{type}?apikey=YOUR_API_KEY")
    suspend fun searchVideos(
        @Path("type") type: String,
        @Query("page") page: Int,
        @Query("keyword") keyword: String,
    ): BaseResponse<SearchVideoList>

    /**
     * 地理位置视频数据
     * @param lid 地理位置ID
     */
    @GET("api/v1/vod/location?apikey=YOUR_API_KEY")
    suspend fun fetchLocationVideos(
        @Query("lid") lid: String,
        @Query("category") category: Int,
    ): BaseResponse<LocationVideoData>


    /**
     * 地理位置视频列表
     * @param lid 地理位置ID
     */
    @GET("api/v1/vod/location?apikey=YOUR_API_KEY")
    suspend fun fetchLocationVideoList(@Query("lid") lid: String): BaseResponse<LocationVideoData>

    /**
     * 获取视频信息
     * @param vid 视频Id
     */
    @GET("api/v1/vod?apikey=YOUR_API_KEY")
    suspend fun fetchVideoInfo(@Query("vid") vid: String): BaseResponse<ADVideoInfo>

    /**
     * 主页作品列表
     * @param uid 用户Id
     * @param page 页码
     */
    @GET("api/v1/vod/user?apikey=YOUR_API_KEY")
    suspend fun fetchUserVideos(
        @Query("uid") uid: String,
        @Query("page") page: Int,
    ): BaseResponse<ProductVideoData>

    /**
     * @param tag 话题
     * @param page 页码
     */
    @GET("api/v1/search/tag?apikey=YOUR_API_KEY")
    suspend fun searchByTag(@Query("tag") tag: String, @Query("page") page: Int): BaseResponse<TopicVideoData>

    /**
     * 用户收藏列表
     * @param uid 用户Id
     * @param page 页码
     */
    @GET("api/v1/vod/favorite?apikey=YOUR_API_KEY")
    suspend fun fetchUserFavorites(
        @Query("uid") uid: String,
        @Query("page") page: Int,
    ): BaseResponse<FeedVideoList>
}
