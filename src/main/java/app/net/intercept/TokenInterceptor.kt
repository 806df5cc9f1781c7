package app.net.intercept

import storage.prefs.LoginPreference
import m.f0
import m.w

class TokenInterceptor : w {

    private val prefsLazy = lazy { LoginPreference.getInstance() }

    private val prefs: LoginPreference by prefsLazy

    /**
     * A missing or null userToken or userUid becomes an empty string, so both entries are always
     * added.
     */
    override fun intercept(chain: w.a_2): f0 {
        return with(chain.S().n()) {
            a("LOCAL-TOKEN", prefs.getString("userToken", "")?:"")
            a("LOCAL-UID", prefs.getString("userUid", "")?:"")
            a("Content-Type","application/json; charset=utf-8")
            chain.c(b())
        }

    }

}
