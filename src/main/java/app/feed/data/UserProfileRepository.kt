/*
 * Wraps suspending profile service calls in callback-style methods: follow, fetching user info and
 * video lists, and blocking a user. Every method follows one path. It launches on the IO scope and
 * calls the service. Any thrown Exception becomes a BaseResponse with code -1, the exception text
 * and null data. It then hops to the main scope to invoke the callback. Both lazily created scopes
 * are shared by all calls, so requests run concurrently and callbacks may arrive in completion
 * order rather than call order.
 */
package app.feed.data

import app.feed.service.UserProfileService
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.comp.api.feed.ShieldUserParams
import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.api.user.UserCollectVideos
import com.calvatro.comp.api.user.UserInfo
import com.calvatro.comp.api.user.UserVideos
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UserProfileRepository @Inject constructor(private val profileService: UserProfileService) {

    // Callbacks are delivered on this scope.
    private val uiScope by lazy {
        MainScope()
    }

    // Service requests run on this scope.
    private val ioScope by lazy {
        // The SupervisorJob keeps one failed child coroutine from cancelling the shared scope and
        // every later request.
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    }

    fun followOrUnFollow(
        params: FollowParams,
        responseCallback: (BaseResponse<out Any>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                profileService.follow(params)
            } catch (e: Exception) {
                // Failures reach the caller as data rather than propagating. For example, an
                // IOException with message "timeout" yields code -1, message "java.io.IOException:
                // timeout" and null data, so callbacks must check the code before reading data.
                BaseResponse<String>(-1, e.toString(), null)
            }
            // The callback runs on the main dispatcher, so it may touch UI, and it is queued only
            // after the service call finishes.
            uiScope.launch {
                responseCallback(response)
            }
        }
    }

    fun getUserCollectVideos(
        uid: String,
        page: Int,
        responseCallback: (BaseResponse<UserCollectVideos>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                profileService.fetchCollectedVideos(uid, page)
            } catch (e: Exception) {
                // Same -1 convention; only the data type differs, matching the callback's declared
                // type.
                BaseResponse<UserCollectVideos>(-1, e.toString(), null)
            }
            uiScope.launch {
                responseCallback(response)
            }
        }
    }

    fun getUserInfo(uid: String, responseCallback: (BaseResponse<UserInfo>) -> Unit) {
        ioScope.launch {
            val response = try {
                profileService.fetchUserInfo(uid)
            } catch (e: Exception) {
                BaseResponse<UserInfo>(-1, e.toString(), null)
            }
            uiScope.launch {
                responseCallback(response)
            }
        }
    }

    fun getUserVideos(
        uid: String,
        page: Int,
        responseCallback: (BaseResponse<UserVideos>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                profileService.fetchUserVideoList(uid, page)
            } catch (e: Exception) {
                BaseResponse<UserVideos>(-1, e.toString(), null)
            }
            uiScope.launch {
                responseCallback(response)
            }
        }
    }

    fun shieldUser(
        params: ShieldUserParams,
        responseCallback: (BaseResponse<out Any>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                // Blocking shares the follow path's loosely typed response, so the callback sees
                // success data as Any.
                profileService.blockUser(params)
            } catch (e: Exception) {
                BaseResponse<String>(-1, e.toString(), null)
            }
            uiScope.launch {
                responseCallback(response)
            }
        }
    }
}
