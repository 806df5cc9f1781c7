/*
 * Checks every response's JSON body for an errCode of 10002; on a match it removes five stored
 * login keys from LoginPreference and, unless the request carried a launchLogin header, routes to
 * /user/login through ARouter, then returns the same response.
 */
package app.net.intercept

import storage.prefs.LoginPreference
import com.alibaba.android.arouter.launcher.ARouter
import okhttp3.Response
import okhttp3.Interceptor
import org.json.JSONObject
import java.nio.charset.Charset

class LoginInterceptor : Interceptor {

    /**
     * Fetched on first use of prefs, which only a 10002 code triggers.
     */
    private val prefsLazy = lazy { LoginPreference.instance }

    private val prefs: LoginPreference by prefsLazy

    private fun readErrorCode(resp: Response): Int {
        var charset = Charset.forName("UTF-8")
        val body = resp.body
        val responseBody = body?.source()
        // Buffering the whole body and reading a clone leaves the source unconsumed for the
        // caller.
        responseBody?.request(Long.MAX_VALUE)
        val buffer = responseBody?.buffer

        var result: String?

        body?.contentType()?.let { type ->
            charset = type.charset(charset)
        }

        result = buffer?.clone()?.readString(charset)

        return parseErrorCode(result)
    }

    private fun parseErrorCode(json: String?): Int {
        val errcode: Int
        try {
            // Text that is not a JSON object lands in the catch and yields 0; optInt also gives 0
            // when errCode is absent.
            val obj = JSONObject(json)
            errcode = obj.optInt("errCode")
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
        return errcode
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)
        val launchLogin = original.header("launchLogin")

        val code = readErrorCode(response)
        if (code == 10002) {
            prefs.remove("loginState")
            prefs.remove("loginInfo")
            prefs.remove("userInfo")
            prefs.remove("userToken")
            prefs.remove("userUid")
            if (launchLogin == null) {
                ARouter.getInstance().build("/user/login").navigation()
            }
        }
        return response
    }


}
