/*
 * Runs JourneyService requests off the main thread and returns each result through a callback.
 * Each public method launches its request on an IO scope. Any exception becomes a BaseResponse
 * with code -1, the exception text and null data. The method then switches to the main scope to
 * call the callback, so callers handle success and failure in one place, on the main thread. The
 * two scopes are created lazily and shared by all requests.
 */
package journey.data

import app.log.LocalLogDelegate
import app.network.journey.JourneyService
import com.calvatro.comp.api.journey.AddScheduleParams
import com.calvatro.comp.api.journey.JourneyCityResult
import com.calvatro.comp.api.journey.JourneyListInfoResult
import com.calvatro.comp.api.model.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 行程的逻辑处理
 */
class JourneyRepository @Inject constructor(private val journeyService: JourneyService) {
    private val tag = "Model"
    private val mainScope by lazy { MainScope() }
    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later requests can
     * still launch.
     */
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }


    fun getJourneyInfo(
        page: Int,
        responseCallback: (BaseResponse<JourneyListInfoResult>) -> Unit
    ) {
        LocalLogDelegate.d("ggg", "请求行程列表数据参数：$page")
        ioScope.launch {
            // The try expression yields either the service result or the fallback response below.
            val response = try {
                journeyService.getSchedules(page)
            } catch (e: Exception) {
                LocalLogDelegate.d("ggg", "请求行程列表数据发生异常： $e")
                // Code -1 marks a local failure, and the exception text becomes the message.
                BaseResponse(-1, e.toString(), null)
            }
            mainScope.launch {
                // If the service returns null, the callback is skipped and the caller hears
                // nothing back.
                response?.let {
                    responseCallback(it)
                }
            }
        }
    }

    /**
     * The id is passed to the service as given, even when it is null.
     */
    fun getScheduleInfoRequest(id: String?, responseCallback: (BaseResponse<out Any?>) -> Unit) {
        LocalLogDelegate.d("ggg", "获取行程详情参数id：$id")
        ioScope.launch {
            val response = try {
                journeyService.getSchedule(id)
            } catch (e: Exception) {
                LocalLogDelegate.d("ggg", "获取行程详情发生异常： $e")
                BaseResponse(-1, e.toString(), null)
            }
            mainScope.launch {
                // The callback runs before the result is logged, with no null check, unlike the
                // list requests.
                responseCallback(response)
                LocalLogDelegate.d(tag, "获取行程详情返回$response")
            }
        }
    }

    fun addJourneyInfo(
        params: AddScheduleParams,
        responseCallback: (BaseResponse<out Any?>) -> Unit
    ) {
        LocalLogDelegate.d("ggg", "请求新建行程参数：$params")
        ioScope.launch {
            val response = try {
                journeyService.addSchedule(params)
            } catch (e: Exception) {
                LocalLogDelegate.d("ggg", "新建行程发生异常： $e")
                BaseResponse(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback(response)
                LocalLogDelegate.d(tag, "请求新建行程返回$response")
            }
        }
    }

    /**
     * Only failures are logged here, with no log of the request parameters.
     */
    fun getCityListInfo(
        cityCode: String,
        page: Int,
        sort: String,
        category: Int,
        responseCallback: (BaseResponse<JourneyCityResult>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                journeyService.getJourneyCity(cityCode, page, sort, category)
            } catch (e: Exception) {
                LocalLogDelegate.d("ggg", "请求收藏城市列表返回异常： $e")
                BaseResponse(-1, e.toString(), null)
            }
            mainScope.launch {
                // As in getJourneyInfo, a null service result means the callback is never called.
                response?.let {
                    responseCallback(it)
                }
            }
        }
    }

}
