package app.net.intercept

import storage.prefs.LoginPreference
import okhttp3.Response
import okhttp3.Interceptor

class TokenInterceptor : Interceptor {

    private val prefsLazy = lazy { LoginPreference.getInstance() }

    private val prefs: LoginPreference by prefsLazy

    /**
     * A missing or null userToken or userUid becomes an empty string, so both entries are always
     * added.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return with(chain.S().n()) {
            a("LOCAL-TOKEN", prefs.getString("userToken", "")?:"")
            a("LOCAL-UID", prefs.getString("userUid", "")?:"")
            a("Content-Type","application/json; charset=utf-8")
            chain.c(b())
        }

    }

}
