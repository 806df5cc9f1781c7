/*
 * Declares the Retrofit endpoints for comments, likes, favourites, blocking, reporting, following,
 * ads, the main feed and video deletion. Each method is a suspend call that Retrofit turns into
 * one HTTP request. Because the BaseResponse return type is non-nullable, a non-2xx status
 * surfaces as an HttpException rather than as a value. Every path carries its apikey query
 * parameter inline, and @Query arguments are appended after it, so fetchFeed(2, 0) requests
 * api/v1/vod/feed with apikey, then page=2 and filterType=0.
 */
package app.feed.service

import com.calvatro.bizs.feed.api.FollowParams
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedService {
    @GET("api/v1/vod/comment/list?apikey=YOUR_API_KEY")
    suspend fun fetchVideoComments(
        @Query("page") page: Int,
        @Query("vid") vid: String,
    ): BaseResponse<CommentInfoList>

    /**
     * Uses the same path as fetchVideoComments and differs only in the extra commentId query, so
     * both decode into CommentInfoList.
     */
    @GET("api/v1/vod/comment/list?apikey=YOUR_API_KEY")
    suspend fun fetchComments(
        @Query("page") page: Int,
        @Query("vid") vid: String,
        @Query("commentId") commentId: String,
    ): BaseResponse<CommentInfoList>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment in the base URL, unlike the relative paths elsewhere; replyComment posts to the same
     * URL and differs only in its body type.
     */
    @POST("/api/v1/vod/comment?apikey=YOUR_API_KEY")
    suspend fun postComment(@Body params: CommentParams): BaseResponse<CommentInfo>

    @POST("/api/v1/vod/comment?apikey=YOUR_API_KEY")
    suspend fun replyComment(@Body params: ReplyCommentParams): BaseResponse<CommentInfo>

    @POST("api/v1/vod/like?apikey=YOUR_API_KEY")
    suspend fun likeVideo(@Body params: LikeParams): BaseResponse<Any>

    @POST("api/v1/vod/favorite?apikey=YOUR_API_KEY")
    suspend fun favoriteVideo(@Body params: FavoriteParams): BaseResponse<Any>

    @POST("api/v1/vod/block?apikey=YOUR_API_KEY")
    suspend fun blockUser(@Body params: ShieldUserParams): BaseResponse<Any>

    @POST("api/v1/report/user?apikey=YOUR_API_KEY")
    suspend fun reportUser(@Body params: ReportUserParams): BaseResponse<Any>

    @POST("api/v1/report/vod?apikey=YOUR_API_KEY")
    suspend fun reportVideo(@Body params: ReportVideoParams): BaseResponse<Any>

    @POST("api/v1/auth/follow?apikey=YOUR_API_KEY")
    suspend fun follow(@Body params: FollowParams): BaseResponse<Any>

    @GET("api/v1/adv?adType=1&apikey=YOUR_API_KEY")
    suspend fun fetchAdTypeOne(): BaseResponse<ADResult>

    @GET("api/v1/adv?adType=2&apikey=YOUR_API_KEY")
    suspend fun fetchAdTypeTwo(): BaseResponse<ADResult>

    @GET("api/v1/vod/feed?apikey=YOUR_API_KEY")
    suspend fun fetchFeed(
        @Query(value = "page") page: Int,
        @Query("filterType") filterType: Int,
    ): BaseResponse<FeedVideoList>

    @POST("api/v1/vod/delete?apikey=YOUR_API_KEY")
    suspend fun deleteVideo(@Body params: DeleteVideoParams): BaseResponse<Any>
}
