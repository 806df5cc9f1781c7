/*
 * Wraps the LocationApi calls in a callback style. Each load method starts a coroutine on an
 * IO-dispatched scope and awaits the suspend call. Any thrown Exception becomes a BaseResponse
 * with code -1, the exception text and null data. The result is then posted to a main-thread scope
 * for the callback. Both scopes are created lazily on first use and shared by all four methods, so
 * each call ends in one callback with either the server response or that error wrapper.
 */
package app.journey.location

import androidx.annotation.MainThread
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationCityResult
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationVideoResult
import com.calvatro.comp.api.model.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

class LocationRepository @Inject constructor(private val service: LocationApi) {
    /**
     * MainScope dispatches on Dispatchers.Main, so the callbacks run on the UI thread.
     */
    private val mainScope: CoroutineScope by lazy { MainScope() }
    private val ioScope: CoroutineScope by lazy {
        // SupervisorJob keeps one failed request from cancelling the other requests running in
        // this scope.
        CoroutineScope(
            Dispatchers.IO + SupervisorJob()
        )
    }

    /**加载用户城市列表*/
    @MainThread
    fun loadUserCities(
        page: Int,
        sort: String,
        responseCallback: (BaseResponse<LocationCityResult>) -> Unit
    ) {
        ioScope.launch {
            val data = try {
                service.fetchUserCities(page, sort)
            } catch (e: Exception) {
                BaseResponse<LocationCityResult>(-1, e.toString(), null)
            }
            // Switching back to mainScope lets the callback touch UI state safely from the main
            // thread.
            mainScope.launch {
                responseCallback.invoke(data)
            }
        }
    }

    /**加载用户城市打卡点*/
    @MainThread
    fun loadCityLocations(
        cityCode: String,
        page: Int,
        sort: String,
        category: Int,
        responseCallback: (BaseResponse<LocationCityResult>) -> Unit
    ) {
        ioScope.launch {
            val data = try {
                service.fetchCityLocations(cityCode, page, sort, category)
            } catch (e: Exception) {
                BaseResponse<LocationCityResult>(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback.invoke(data)
            }
        }
    }

    /**加载城市打卡点视频*/
    @MainThread
    fun loadCitySpot(
        lid: String,
        category: Int,
        responseCallback: (BaseResponse<LocationVideoResult>) -> Unit
    ) {
        ioScope.launch {
            val data = try {
                // Uses the same path as loadScenicSpot, but adds the category filter.
                service.fetchLocationVideos(lid, category)
            } catch (e: Exception) {
                BaseResponse<LocationVideoResult>(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback.invoke(data)
            }
        }
    }

    /**加载景点视频*/
    @MainThread
    fun loadScenicSpot(
        lid: String,
        responseCallback: (BaseResponse<LocationVideoResult>) -> Unit
    ) {
        ioScope.launch {
            val data = try {
                service.fetchScenicVideos(lid)
            } catch (e: Exception) {
                BaseResponse<LocationVideoResult>(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback.invoke(data)
            }
        }
    }

}
