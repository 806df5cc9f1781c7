package app.journey.location

import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationCityResult
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationVideoResult
import com.calvatro.comp.api.model.BaseResponse
import q.a0.f_2
import q.a0.k_2
import q.a0.t

/**
 * All calls are suspend functions; LocationRepository runs them on its IO scope and catches their
 * exceptions.
 */
interface LocationApi {
    @k_2("launchLogin:no")
    @f_2("api/v1/location/user/city?apikey=YOUR_API_KEY")
    /**加载用户的城市列表*/
    suspend fun fetchUserCities(
        @t("page") page: Int,
        @t("sort") sort: String
    ): BaseResponse<LocationCityResult>

    /**
     * Same path as fetchUserCities; this call differs by the extra cityCode and category
     * parameters.
     */
    @f_2("api/v1/location/user/city?apikey=YOUR_API_KEY")
    /**加载某城市的打卡点*/
    suspend fun fetchCityLocations(
        @t("cityCode") cityCode: String,
        @t("page") page: Int,
        @t("sort") sort: String,
        @t("category") category: Int
    ): BaseResponse<LocationCityResult>

    @f_2("api/v1/vod/location?apikey=YOUR_API_KEY")
    /**加载打卡点视频*/
    suspend fun fetchLocationVideos(
        @t("lid") lid: String,
        @t("category") category: Int
    ): BaseResponse<LocationVideoResult>

    @f_2("api/v1/vod/location?apikey=YOUR_API_KEY")
    /**加载景点视频*/
    suspend fun fetchScenicVideos(
        @t("lid") lid: String
    ): BaseResponse<LocationVideoResult>
}
