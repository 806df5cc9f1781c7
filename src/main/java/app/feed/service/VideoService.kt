/*
 * Declares Retrofit calls around video upload and discovery: hot and campaign tags, combined
 * search, location search, index tab types, feed pages, recommended searches and follows, and the
 * upload request with its confirmation. Several paths repeat others in this interface or in
 * sibling services, and each copy decodes into its own return type. Paths that start with a slash
 * resolve from the host root rather than under the base URL's path.
 */
package app.feed.service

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 视频上传接口
 */
interface VideoService {

    @GET("api/v1/vod/hot/tag?apikey=YOUR_API_KEY")
    suspend fun fetchHotTags(): BaseResponse<HotTopicData>

    /**
     * Retrofit substitutes type into the path and URL-encodes it, so searchSynthesize("video", 1,
     * "cat") requests api/v1/search/video with page=1 and keyword=cat after the apikey.
     */
    @GET("api/v1/search/{type}?apikey=YOUR_API_KEY")
    suspend fun searchSynthesize(
        @Path("type") type: String,
        @Query("page") page: Int,
        @Query("keyword") keyword: String,
    ): BaseResponse<SynthesizeSearchResult>

    @GET("/api/v1/vod/page/type?apikey=YOUR_API_KEY")
    suspend fun fetchPageTypes(): BaseResponse<List<IndexTabType>>

    /**
     * Sends the same request as fetchFeed below, with an identical path and identical page and
     * filterType queries.
     */
    @GET("api/v1/vod/feed?apikey=YOUR_API_KEY")
    suspend fun fetchFeedPage(
        @Query("page") page: Int,
        @Query("filterType") filterType: Int,
    ): BaseResponse<FeedVideoList>

    @GET("/api/v1/search/recommend?apikey=YOUR_API_KEY")
    suspend fun fetchRecommendSearch(): BaseResponse<RecommendSearchData>

    @GET("api/v1/location/search?apikey=YOUR_API_KEY")
    suspend fun searchLocations(
        @Query("page") page: Int,
        @Query("keyword") keyword: String,
    ): BaseResponse<LocationInfo>

    @GET("api/v1/auth/follow/recommend?apikey=YOUR_API_KEY")
    suspend fun fetchRecommendFollows(@Query("uid") uid: String, @Query("index") index: Int): BaseResponse<RecommendFollow>

    /**
     * The request body is UploadVideoParams and the reply decodes into UploadVideoInfo;
     * confirmUpload posts separately to a root-relative path.
     */
    @POST("api/v1/vod/upload?apikey=YOUR_API_KEY")
    suspend fun uploadVideo(@Body params: UploadVideoParams): BaseResponse<UploadVideoInfo>

    @POST("/api/v1/vod/upload/confirm?apikey=YOUR_API_KEY")
    suspend fun confirmUpload(@Body params: AffirmVideoParams): BaseResponse<Any>

    @GET("api/v1/campaign/tag?apikey=YOUR_API_KEY")
    suspend fun fetchTopicTags(): BaseResponse<TopicData>

    @POST("api/v1/auth/follow?apikey=YOUR_API_KEY")
    suspend fun follow(@Body params: FollowParams): BaseResponse<Any>

    @GET("api/v1/vod/feed?apikey=YOUR_API_KEY")
    suspend fun fetchFeed(
        @Query(value = "page") page: Int,
        @Query("filterType") filterType: Int,
    ): BaseResponse<FeedVideoList>
}
