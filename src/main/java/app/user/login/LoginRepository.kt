/*
 * Wraps account endpoints of AccountService in callback-style calls for main-thread callers. Each
 * method launches a coroutine on a shared IO scope and makes one service call there. Any thrown
 * Exception becomes a BaseResponse with code -1 and null data, and the response is then passed to
 * the callback through a shared main scope. Callers never see an exception, so they must check the
 * response code. Calls made back to back run independently, so their callbacks may arrive in any
 * order.
 */
package app.user.login

import androidx.annotation.MainThread

import com.calvatro.comp.api.account.AccountLoginMobileParams
import com.calvatro.comp.api.account.AccountLoginResult
import com.calvatro.comp.api.account.AccountRefreshTokenParams
import com.calvatro.comp.api.account.AccountRefreshTokenResult
import com.calvatro.comp.api.account.AppVersionResult
import com.calvatro.comp.api.account.BindPhoneParams
import com.calvatro.comp.api.account.LogoutParams
import com.calvatro.comp.api.account.PhoneLoginParams
import com.calvatro.comp.api.account.PhonePwdLoginParams
import com.calvatro.comp.api.account.SetPhoneParams
import com.calvatro.comp.api.account.SuggestionParams
import com.calvatro.comp.api.account.UseSigResult
import com.calvatro.comp.api.account.WChatLoginParams
import com.calvatro.comp.api.model.BaseResponse

import app.log.LocalLogDelegate
import app.network.account.AccountService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import javax.inject.Inject

/**
 * AccountService is its only dependency. The class keeps no per-call state, so concurrent requests
 * share nothing but the two scopes below.
 */
class LoginRepository @Inject constructor(
    private val accountService: AccountService
) {
    /**
     * Most log calls use this tag, but logout and getUserSig pass their own literal, so filtering
     * logs by this value misses those two.
     */
    private val tag = "LoginModel"

    /**
     * Created on first use and used only to deliver callbacks on the main thread.
     */
    private val mainScope by lazy { MainScope() }
    /**
     * With SupervisorJob, a child that fails does not cancel its siblings or the scope. Every body
     * below catches Exception, so this matters only for throwables outside that catch, such as an
     * Error.
     */
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    @MainThread
    fun sendSmsCode(
        num: String,
        responseCallback: (BaseResponse<String?>) -> Unit
    ) {
        ioScope.launch {
            // For example, if the call throws IOException("timeout"), the callback receives
            // BaseResponse(-1, "java.io.IOException: timeout", null), because Throwable.toString
            // prefixes the class name.
            val response = try {
                accountService.getMobileSmsCode(num)
            } catch (e: Exception) {
                LocalLogDelegate.d(tag, "发送手机验证码异常：$e")
                // A code of -1 marks a client-side failure and is built here rather than by the
                // server, so callers can tell it apart only by the code and the null data.
                BaseResponse(-1, e.toString(), null)
            }
            // The response is posted back to the main scope, so the callback may touch UI state
            // even though the request ran on an IO thread.
            mainScope.launch { responseCallback.invoke(response) }
        }
    }

    @MainThread
    fun loginByMobile(
        loginParams: AccountLoginMobileParams,
        responseCallback: (BaseResponse<AccountLoginResult?>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                accountService.loginMobile(loginParams)
            } catch (e: Exception) {
                LocalLogDelegate.d(tag, "登录请求异常：$e")
                // The login, logout, token and user-sig paths prefix the message with "network
                // error: ", while others use bare e.toString(). Any UI that shows the message
                // therefore sees different text depending on the method.
                BaseResponse(-1, "network error: $e", null)
            }
            mainScope.launch { responseCallback.invoke(response) }
        }
    }

    @MainThread
    fun logout(logoutParams: LogoutParams, responseCallback: (BaseResponse<*>?)-> Unit){
        ioScope.launch {
            val response = try{
                accountService.logout(logoutParams)
            }catch (e: Exception){
                LocalLogDelegate.d("登录:","登出请求异常：$e")
                BaseResponse(-1, "network error: $e", null)
            }
            mainScope.launch{
                responseCallback.invoke(response)
            }
        }
    }


    @MainThread
    fun refreshToken(
        tokenParams: AccountRefreshTokenParams,
        responseCallback: (BaseResponse<AccountRefreshTokenResult?>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                accountService.refreshToken(tokenParams)
            } catch (e: Exception) {
                LocalLogDelegate.d(tag, "刷新token信息请求异常：$e")
                BaseResponse(-1, "network error: $e", null)
            }
            mainScope.launch { responseCallback.invoke(response) }
        }
    }

    @MainThread
    fun bindPhone(
        params: BindPhoneParams,
        responseCallback: (BaseResponse<*>?) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                accountService.bindMobile(params)
            } catch (e: Exception) {
                // Unlike most methods, a failure here is not logged, so the callback's message is
                // the only trace of it.
                BaseResponse(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback.invoke(response)
            }
        }
    }

    @MainThread
    fun checkAppVersion(
        responseCallback: (BaseResponse<AppVersionResult?>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                accountService.getAppVersion()
            } catch (e: Exception) {
                LocalLogDelegate.d(tag, "请求用户发送异常： $e")
                BaseResponse(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback.invoke(response)
            }
        }
    }

    @MainThread
    fun sendBindSmsCode(
        num: String,
        responseCallback: (BaseResponse<String?>) -> Unit
    ) {
        // This makes the same service call as sendSmsCode, so a bind flow and a login flow request
        // the code through one endpoint.
        ioScope.launch {
            val response = try {
                accountService.getMobileSmsCode(num)
            } catch (e: Exception) {
                LocalLogDelegate.d(tag, "发送手机验证码异常：$e")
                BaseResponse(-1, e.toString(), null)
            }
            mainScope.launch { responseCallback.invoke(response) }
        }
    }

    @MainThread
    fun getUserSig(
        uid:String,
        responseCallback: (BaseResponse<UseSigResult>?) -> Unit){
        ioScope.launch {
            val response = try{
                accountService.getUserSig(uid)
            }catch (e : Exception){
                LocalLogDelegate.d("登录:","登出请求异常：$e")
                BaseResponse(-1, "network error: $e", null)
            }
            mainScope.launch {
                responseCallback.invoke(response)
            }
        }
    }

    @MainThread
    fun loginByPwd(
        loginParams: PhonePwdLoginParams,
        responseCallback: (BaseResponse<AccountLoginResult?>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                accountService.loginPhonePassword(loginParams)
            } catch (e: Exception) {
                LocalLogDelegate.d(tag, "登录请求异常：$e")
                BaseResponse(-1, "network error: $e", null)
            }
            mainScope.launch { responseCallback.invoke(response) }
        }
    }

    @MainThread
    fun loginByWeChat(
        loginParams: WChatLoginParams,
        responseCallback: (BaseResponse<AccountLoginResult?>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                accountService.loginWeChat(loginParams)
            } catch (e: Exception) {
                // A failed WeChat login is not logged and is reported only through the callback.
                BaseResponse(-1, "network error: $e", null)
            }
            mainScope.launch { responseCallback.invoke(response) }
        }
    }

    @MainThread
    fun phoneDirectLogin(
        loginParams: PhoneLoginParams,
        responseCallback: (BaseResponse<AccountLoginResult?>) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                // Login with PhoneLoginParams goes through the service's loginJVerify endpoint,
                // not the mobile or password endpoints above.
                accountService.loginJVerify(loginParams)
            } catch (e: Exception) {
                LocalLogDelegate.d(tag, "登录请求异常：$e")
                BaseResponse(-1, "network error: $e", null)
            }
            mainScope.launch { responseCallback.invoke(response) }
        }
    }

    @MainThread
    fun reportFeedBack(
            params: SuggestionParams,
            responseCallback: (BaseResponse<*>?) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                accountService.submitSuggestion(params)
            } catch (e: Exception) {
                BaseResponse(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback.invoke(response)
            }
        }
    }

    @MainThread
    fun reportFeedBackWithParts(
            partList: List<MultipartBody.Part>,
            responseCallback: (BaseResponse<*>?) -> Unit
    ) {
        ioScope.launch {
            // The part list is sent as given. An empty list is not rejected here, so the server
            // decides whether a submission with no parts is valid.
            var response = try {
                accountService.submitFeedback(partList)
            } catch (e: Exception) {
                LocalLogDelegate.d(tag, "请求用户发送异常： $e")
                BaseResponse(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback.invoke(response)
            }
        }
    }

    @MainThread
    fun setLoginPwd(
            params: SetPhoneParams,
            responseCallback: (BaseResponse<*>?) -> Unit
    ) {
        ioScope.launch {
            val response = try {
                // Password setting is not logged on failure either, so callers that need
                // diagnostics must record the -1 response themselves.
                accountService.setPassword(params)
            } catch (e: Exception) {
                BaseResponse(-1, e.toString(), null)
            }
            mainScope.launch {
                responseCallback.invoke(response)
            }
        }
    }
}
