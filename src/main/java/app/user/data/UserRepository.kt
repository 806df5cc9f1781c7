/*
 * Runs the user profile, follow and video-list calls of UserService in coroutines and reports each
 * result through a callback, so callers never suspend. Every public method follows the same path:
 * it launches on the IO scope, awaits the service call, turns any thrown Exception into a
 * BaseResponse with code -1, the exception text as message and null data, and then hands that
 * response to the caller on the main scope. A caller gets one callback per call, with either the
 * server's response or the locally built -1 response. The two scopes are created lazily and shared
 * by all methods.
 */
package app.user.data

import app.log.LocalLogDelegate
import app.network.user.UserService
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Inject

/**
 * UserService arrives through the injected constructor; apart from it, the repository holds only
 * the log tag and the two scopes.
 */
class UserRepository @Inject constructor(
    private val userService: UserService
) {
    /**
     * Used as the tag in the debug log written by every catch block below.
     */
    private val logTag = "Model"
    // Requests run on ioScope; callbacks are delivered on mainScope.
    private val mainScope by lazy { MainScope() }
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later requests can still
     * launch on it. Dispatchers.IO keeps the awaited network work off the main thread.
     */
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    /**
     * Fetches one page of the favorite videos of uid. page is passed through unchanged, with no
     * range check here.
     */
    fun getCollectVideoList(
        uid: String,
        page: Int,
        responseCallback: (BaseResponse<UserCollectVideos>) -> Unit
    ) {
        ioScope.launch {
            // The try is an expression, so response holds either the service result or the
            // fallback below, and a single callback path serves both outcomes.
            val response = try {
                userService.getFavoriteVideos(uid, page)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                // Code -1 marks a failure raised on this side rather than a server reply. The
                // message is the exception's toString, such as its class name followed by its
                // message.
                BaseResponse<UserCollectVideos>(-1, "$e", null)
            }

            // This starts a new coroutine on the main dispatcher instead of switching context, so
            // the IO coroutine finishes here and the callback runs later on the main thread.
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Same flow as the other list methods, for one page of the followers of uid.
     */
    fun getFansList(uid: String, page: Int, responseCallback: (BaseResponse<FollowData>) -> Unit) {
        ioScope.launch {
            val response = try {
                userService.getFollowers(uid, page)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<FollowData>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Same flow, for one page of the accounts uid follows.
     */
    fun getFollowList(uid: String, page: Int, responseCallback: (BaseResponse<FollowData>) -> Unit) {
        ioScope.launch {
            val response = try {
                userService.getFollowing(uid, page)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<FollowData>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Fetches a single profile, so there is no page argument.
     */
    fun getUserInfo(
        uid: String,
        responseCallback: (BaseResponse<UserInfo>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                userService.getUserInfo(uid)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<UserInfo>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    fun getUserVideoList(
        uid: String,
        page: Int,
        responseCallback: (BaseResponse<UserVideos>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                userService.getUserVideos(uid, page)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<UserVideos>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * The callback takes BaseResponse<*> because this code never reads the body. That also allows
     * the BaseResponse<Any> fallback to be passed to it.
     */
    fun handleFollow(params: HandleFollowParams, responseCallback: (BaseResponse<*>) -> Unit) {
        ioScope.launch {
            val response = try {
                userService.handleFollow(params)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<Any>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Sends the birthday params unchanged and reports the reply.
     */
    fun updateBirth(params: UpdateBirthParams, responseCallback: (BaseResponse<*>) -> Unit) {
        ioScope.launch {
            val response = try {
                userService.updateBirthday(params)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<Any>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Sends the description params unchanged and reports the reply.
     */
    fun updateDesc(params: UpdateDescParams, responseCallback: (BaseResponse<*>) -> Unit) {
        ioScope.launch {
            val response = try {
                userService.updateDescription(params)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<Any>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * This sends caller-built multipart parts as given, while updateUserHeadPic builds the avatar
     * part from a File.
     */
    fun updateHeader(partList: List<MultipartBody.Part>, responseCallback: (BaseResponse<*>) -> Unit) {
        // The part list goes to the service with no checks, so an empty list is sent as it is.
        ioScope.launch {
            val response = try {
                userService.uploadAvatarParts(partList)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<Any>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Sends the location params unchanged and reports the reply.
     */
    fun updateLocation(params: UpdateLocationParams, responseCallback: (BaseResponse<*>) -> Unit) {
        ioScope.launch {
            val response = try {
                userService.updateLocation(params)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<Any>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Sends the name params to the service's updateName call.
     */
    fun updateNickName(params: UpdateNameParams, responseCallback: (BaseResponse<*>) -> Unit) {
        ioScope.launch {
            val response = try {
                userService.updateName(params)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<Any>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    /**
     * Sends the sex params unchanged and reports the reply.
     */
    fun updateSex(params: UpdateSexParams, responseCallback: (BaseResponse<*>) -> Unit) {
        ioScope.launch {
            val response = try {
                userService.updateSex(params)

            } catch (e: Exception) {
                LocalLogDelegate.d(logTag, "请求用户发送异常： ${e}")
                BaseResponse<Any>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    fun updateUserHeadPic(avatar: File, responseCallback: (BaseResponse<*>) -> Unit) {
        ioScope.launch {
            val response = try {
                // Builds a form-data field named avatar that uses the file's own name as filename.
                // It always declares image/png, whatever the file's extension. asRequestBody does
                // not read the file at this point; its bytes are read only when the request body
                // is written.
                userService.uploadAvatar(MultipartBody.Part.createFormData("avatar", avatar.name, avatar.asRequestBody("image/png".toMediaTypeOrNull())))

            } catch (e: Exception) {
                // This log text differs from the one in the other methods, so avatar upload
                // failures can be told apart in the log.
                LocalLogDelegate.d(logTag, "上传头像异常： ${e}")
                BaseResponse<Any>(-1, "$e", null)
            }

            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    fun updateUserInfo(info: UpdateUserInfo, responseCallback: (BaseResponse<*>) -> Unit) {
        ioScope.launch {
            val response = try {
                // Sends the whole UpdateUserInfo object in one request, unlike the single-field
                // update methods above.
                userService.updateUserInfo(info)
            } catch (e: Exception) {
                // This log text also has its own wording, so failed full-profile updates stand out
                // from the other request failures.
                LocalLogDelegate.d(logTag, "更新用户信息发送异常： ${e}")
                BaseResponse<Any>(-1, "$e", null)
            }

            mainScope.launch {//获取主线程上下文
                responseCallback(response)
            }
        }
    }

}
