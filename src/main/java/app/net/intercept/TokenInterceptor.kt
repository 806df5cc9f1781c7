/*
 * Adds the stored userToken and userUid from LoginPreference as LOCAL-TOKEN and LOCAL-UID headers,
 * plus a JSON Content-Type, to every request before it proceeds.
 */
package app.net.intercept

import storage.prefs.LoginPreference
import okhttp3.Response
import okhttp3.Interceptor

class TokenInterceptor : Interceptor {

    private val prefsLazy = lazy { LoginPreference.instance }

    private val prefs: LoginPreference by prefsLazy

    override fun intercept(chain: Interceptor.Chain): Response {
        return with(chain.request().newBuilder()) {
            // A missing value is still sent, as an empty header.
            addHeader("LOCAL-TOKEN", prefs.getString("userToken", "")?:"")
            addHeader("LOCAL-UID", prefs.getString("userUid", "")?:"")
            addHeader("Content-Type","application/json; charset=utf-8")
            chain.proceed(build())
        }

    }

}
