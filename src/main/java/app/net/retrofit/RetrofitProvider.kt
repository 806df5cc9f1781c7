package app.net.retrofit

import app.net.intercept.LoginInterceptor
import app.net.intercept.TokenInterceptor
import m.b0
import q.u
import q.z.a.a_2

object RetrofitProvider {
    /**
     * Built once on first read. The default lazy is synchronized, so concurrent first readers
     * share one instance.
     */
    private val retrofitLazy = lazy {
        u.b_2()
            .c(ApiConfig.BASE_URL)
            .j(buildOkHttpClient())
            .b(a_2.g())
            .f()
    }

    private fun buildOkHttpClient(): b0 = b0.a_2()
        .c(TokenInterceptor())
        .c(LoginInterceptor())
        .f()

    val retrofit: u by retrofitLazy
}
