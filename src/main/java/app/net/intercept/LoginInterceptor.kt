package app.net.intercept

import storage.prefs.LoginPreference
import com.alibaba.android.arouter.launcher.ARouter
import okhttp3.Response
import okhttp3.Interceptor
import org.json.JSONObject
import java.nio.charset.Charset

class LoginInterceptor : Interceptor {

    private val prefsLazy = lazy { LoginPreference.getInstance() }

    private val prefs: LoginPreference by prefsLazy

    private fun readErrorCode(resp: Response): Int {
        var charset = Charset.forName("UTF-8")
        val body = resp.U()
        val responseBody = body?.i0()
        responseBody?.h(Long.MAX_VALUE)
        val buffer = responseBody?.m()

        var result: String?

        body?.q()?.let { type ->
            charset = type.f(charset)
        }

        result = buffer?.clone()?.i1(charset)

        return parseErrorCode(result)
    }

    /**
     * A null body, a non-JSON body or a body without errCode yields 0, which never triggers the
     * logout branch.
     */
    private fun parseErrorCode(json: String?): Int {
        val errcode: Int
        try {
            val obj = JSONObject(json)
            errcode = obj.optInt("errCode")
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
        return errcode
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.S()
        val response = chain.c(original)
        val launchLogin = original.i("launchLogin")

        val code = readErrorCode(response)
        // On errCode 10002 all five login keys are cleared. Navigation to /user/login happens only
        // when the launchLogin lookup on the original request is null.
        if (code == 10002) {
            prefs.remove("loginState")
            prefs.remove("loginInfo")
            prefs.remove("userInfo")
            prefs.remove("userToken")
            prefs.remove("userUid")
            if (launchLogin == null) {
                ARouter.j().d("/user/login").navigation()
            }
        }
        // The original response is passed on in both cases.
        return response
    }


}
