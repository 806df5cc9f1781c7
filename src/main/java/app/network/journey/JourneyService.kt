package app.network.journey

import com.calvatro.comp.api.journey.AddScheduleParams
import com.calvatro.comp.api.journey.JourneyCityResult
import com.calvatro.comp.api.journey.JourneyListInfoResult
import com.calvatro.comp.api.journey.Location
import com.calvatro.comp.api.journey.Schedule
import com.calvatro.comp.api.journey.User
import com.calvatro.comp.api.model.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface JourneyService {
    /**
     * 获取同时旅行城市
     * @param cityCode String 城市code
     * @param page Int 第几页
     * @param sort String 排序
     * @param category Int 类型
     * @return JourneyCityResult
     */
    @GET("/api/v1/location/user/city?apikey=YOUR_API_KEY")
    suspend fun getJourneyCity(
        @Query("cityCode") cityCode: String,
        @Query("page") page: Int,
        @Query("sort") sort: String,
        @Query("category") category: Int
    ): BaseResponse<JourneyCityResult>

    /**
     * 添加行程
     * @param params AddScheduleParams 添加行程参数
     * @return Schedule 请求结果
     */
    @POST("/api/v1/schedule?apikey=YOUR_API_KEY")
    suspend fun addSchedule(@Body params: AddScheduleParams): BaseResponse<Schedule?>

    /**
     * 修改行程
     * @param id Int 唯一编号
     * @param name Int 行程名字
     * @param locations BaseResponse<Location> 位置
     * @param user BaseResponse<User> 用户
     */
    @PUT("/api/v1/schedule/update?apikey=YOUR_API_KEY")
    suspend fun updateSchedule(
        @Query("scheduleId") id: Int,
        @Query("name") name: Int,
        @Query("location") locations: BaseResponse<Location>,
        @Query("user") user: BaseResponse<User>
    )

    /**
     * @param id String 唯一编号
     */
    @GET("/api/v1/schedule?apikey=YOUR_API_KEY")
    suspend fun getSchedule(@Query("id") id: String?): BaseResponse<Any?>

    /**
     * 获取行程列表
     * @param page Int 第几页
     * @return JourneyListInfoResult
     */
    @GET("/api/v1/schedules?apikey=YOUR_API_KEY")
    suspend fun getSchedules(@Query("page") page: Int): BaseResponse<JourneyListInfoResult>
}
