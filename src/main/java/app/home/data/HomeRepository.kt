/*
 * Runs account network calls off the main thread and hands each response back on the main thread
 * through a callback. An exception is not thrown to callers. Instead it becomes a response with
 * code -1 and a null payload, so a callback receives a BaseResponse on failure too.
 */
package app.home.data

import app.log.LocalLogDelegate
import app.network.account.AccountService
import com.calvatro.comp.api.account.ADResult
import com.calvatro.comp.api.account.UseSigResult
import com.calvatro.comp.api.model.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HomeRepository @Inject constructor(
        private val accountService: AccountService
) {
    private val mainScope: CoroutineScope by lazy { MainScope() }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later requests can still
     * start.
     */
    private val ioScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    fun getSplashAD(responseCallback: (BaseResponse<ADResult>) -> Unit) {
        ioScope.launch {
            val response = try {
                accountService.getAdvertisement()
            } catch (e: Exception) {
                BaseResponse(-1, "network error: $e", null)
            }
            // The callback is invoked from the main scope, so callers may touch views directly
            // inside it.
            mainScope.launch {
                responseCallback(response)
            }
        }
    }

    fun getUserIMSig(uid: String, responseCallback: (BaseResponse<UseSigResult>) -> Unit) {
        ioScope.launch {
            val response = try {
                accountService.getUserSig(uid)
            } catch (e: Exception) {
                LocalLogDelegate.e("登录:", "登出请求异常：$e")
                BaseResponse(-1, "network error: $e", null)
            }
            mainScope.launch {
                responseCallback(response)
            }
        }
    }
}
