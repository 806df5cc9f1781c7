/*
 * Declares Retrofit suspend endpoints for a user's city list, a city's check-in points and
 * location videos, each returning a BaseResponse wrapper. Two pairs of endpoints share a path and
 * differ only in their query parameters. Retrofit adds each Query value to the query string
 * already written in the path.
 */
package app.journey.location

import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationCityResult
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationVideoResult
import com.calvatro.comp.api.model.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface LocationApi {
    /**
     * Only this endpoint sends the launchLogin header; the other three send no extra headers.
     */
    @Headers("launchLogin:no")
    @GET("api/v1/location/user/city?apikey=YOUR_API_KEY")
    /**加载用户的城市列表*/
    suspend fun fetchUserCities(
        @Query("page") page: Int,
        @Query("sort") sort: String
    ): BaseResponse<LocationCityResult>

    @GET("api/v1/location/user/city?apikey=YOUR_API_KEY")
    /**加载某城市的打卡点*/
    suspend fun fetchCityLocations(
        @Query("cityCode") cityCode: String,
        @Query("page") page: Int,
        @Query("sort") sort: String,
        @Query("category") category: Int
    ): BaseResponse<LocationCityResult>

    @GET("api/v1/vod/location?apikey=YOUR_API_KEY")
    /**加载打卡点视频*/
    suspend fun fetchLocationVideos(
        @Query("lid") lid: String,
        @Query("category") category: Int
    ): BaseResponse<LocationVideoResult>

    @GET("api/v1/vod/location?apikey=YOUR_API_KEY")
    /**加载景点视频*/
    suspend fun fetchScenicVideos(
        @Query("lid") lid: String
    ): BaseResponse<LocationVideoResult>
}
