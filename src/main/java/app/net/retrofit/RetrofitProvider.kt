/*
 * Builds one Retrofit on first access of retrofit, using ApiConfig.BASE_URL, Moshi conversion and
 * an OkHttp client with the app's two interceptors.
 */
package app.net.retrofit

import app.net.intercept.LoginInterceptor
import app.net.intercept.TokenInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitProvider {
    private val retrofitLazy = lazy {
        Retrofit.Builder()
            .baseUrl(ApiConfig.BASE_URL)
            .client(buildOkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
    }

    /**
     * Order matters: TokenInterceptor adds its headers first, and LoginInterceptor then sees the
     * response before TokenInterceptor does.
     */
    private fun buildOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(TokenInterceptor())
        .addInterceptor(LoginInterceptor())
        .build()

    val retrofit: Retrofit by retrofitLazy
}
