/*
 * Declares Retrofit calls for a user's profile, uploaded videos and collected videos, plus
 * blocking and following.
 */
package app.feed.service

import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.comp.api.feed.ShieldUserParams
import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.api.user.UserCollectVideos
import com.calvatro.comp.api.user.UserInfo
import com.calvatro.comp.api.user.UserVideos
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户信息接口
 */
interface UserProfileService {

    /**
     * Only this call adds the static header launchLogin with value no; the uid is sent as a query
     * parameter.
     */
    @GET("api/v1/auth/user?apikey=YOUR_API_KEY")
    @Headers(value = ["launchLogin:no"])
    suspend fun fetchUserInfo(@Query("uid") uid: String): BaseResponse<UserInfo>

    /**
     * Hits the same path as PlayFeedService.fetchUserVideos but decodes the body as UserVideos, so
     * the same response is read through a different model.
     */
    @GET("api/v1/vod/user?apikey=YOUR_API_KEY")
    suspend fun fetchUserVideoList(
        @Query("uid") uid: String,
        @Query("page") page: Int,
    ): BaseResponse<UserVideos>

    @GET("api/v1/vod/favorite?apikey=YOUR_API_KEY")
    suspend fun fetchCollectedVideos(
        @Query("uid") uid: String,
        @Query("page") page: Int
    ): BaseResponse<UserCollectVideos>

    @POST("api/v1/vod/block?apikey=YOUR_API_KEY")
    suspend fun blockUser(@Body params: ShieldUserParams): BaseResponse<Any>

    /**
     * 关注用户
     */
    @POST("api/v1/auth/follow?apikey=YOUR_API_KEY")
    suspend fun follow(@Body params: FollowParams): BaseResponse<Any>
}
