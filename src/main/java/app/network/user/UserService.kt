/*
 * Declares the Retrofit HTTP endpoints for user profiles, follow lists, a user's posted and
 * favorite videos, and avatar upload. Each is a suspend function that performs one request and
 * parses the body into a BaseResponse of the named model. Callers invoke them from coroutines
 * through the implementation Retrofit builds. Every path carries a fixed apikey query parameter,
 * and @Query arguments are appended after it. Several profile edits post different body types to
 * the same modify endpoint.
 */
package app.network.user

import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.api.user.FollowData
import com.calvatro.comp.api.user.HandleFollowParams
import com.calvatro.comp.api.user.UpdateBirthParams
import com.calvatro.comp.api.user.UpdateDescParams
import com.calvatro.comp.api.user.UpdateLocationParams
import com.calvatro.comp.api.user.UpdateNameParams
import com.calvatro.comp.api.user.UpdateSexParams
import com.calvatro.comp.api.user.UpdateUserInfo
import com.calvatro.comp.api.user.UserCollectVideos
import com.calvatro.comp.api.user.UserInfo
import com.calvatro.comp.api.user.UserVideos
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserService {

    @GET("api/v1/auth/user?apikey=YOUR_API_KEY")
    suspend fun getUserInfo(@Query("uid") uid: String): BaseResponse<UserInfo>

    @POST("api/v1/auth/user/modify?apikey=YOUR_API_KEY")
    suspend fun updateUserInfo(@Body userInfo: UpdateUserInfo): BaseResponse<*>

    /**
     * Shares its path with handleFollow, where GET reads a page of the following list and POST
     * changes follow state.
     */
    @GET("api/v1/auth/follow?apikey=YOUR_API_KEY")
    suspend fun getFollowing(
        @Query("uid") uid: String,
        @Query("page") page: Int
    ): BaseResponse<FollowData>

    /**
     * The Kotlin parameter is named p, but it is still sent under the page query key.
     */
    @GET("api/v1/auth/follower?apikey=YOUR_API_KEY")
    suspend fun getFollowers(
        @Query("uid") uid: String,
        @Query("page") p: Int
    ): BaseResponse<FollowData>


    @GET("api/v1/vod/user?apikey=YOUR_API_KEY")
    suspend fun getUserVideos(@Query("uid") uid: String, @Query("page") page: Int): BaseResponse<UserVideos>

    @GET("api/v1/vod/favorite?apikey=YOUR_API_KEY")
    suspend fun getFavoriteVideos(@Query("uid") uid: String, @Query("page") page: Int): BaseResponse<UserCollectVideos>

    @POST("api/v1/auth/follow?apikey=YOUR_API_KEY")
    suspend fun handleFollow(@Body params: HandleFollowParams): BaseResponse<*>


    /**
     * The path starts with a slash, so Retrofit resolves it from the base URL's host root rather
     * than appending it to any path in the base URL.
     */
    @Multipart
    @POST("/api/v1/auth/user/avatar?apikey=YOUR_API_KEY")
    suspend fun uploadAvatar(@Part avatar: MultipartBody.Part): BaseResponse<*>


    /**
     * Each part in the list becomes its own section of one multipart request.
     */
    @Multipart
    @POST("/api/v1/auth/user/avatar?apikey=YOUR_API_KEY")
    suspend fun uploadAvatarParts(
        @Part
        partList: List<MultipartBody.Part>
    ): BaseResponse<*>

    /**
     * Uses the same modify path as updateUserInfo; only the type of the serialized body differs.
     */
    @POST("api/v1/auth/user/modify?apikey=YOUR_API_KEY")
    suspend fun updateName(@Body nickName: UpdateNameParams): BaseResponse<*>

    @POST("api/v1/auth/user/modify?apikey=YOUR_API_KEY")
    suspend fun updateDescription(
        @Body params: UpdateDescParams
    ): BaseResponse<*>

    @POST("api/v1/auth/user/modify?apikey=YOUR_API_KEY")
    suspend fun updateLocation(@Body params: UpdateLocationParams): BaseResponse<*>

    @POST("api/v1/auth/user/modify?apikey=YOUR_API_KEY")
    suspend fun updateSex(@Body params: UpdateSexParams): BaseResponse<*>

    @POST("api/v1/auth/user/modify?apikey=YOUR_API_KEY")
    suspend fun updateBirthday(@Body params: UpdateBirthParams): BaseResponse<*>
}
