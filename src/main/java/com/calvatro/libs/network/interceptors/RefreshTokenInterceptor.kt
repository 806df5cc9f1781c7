/*
 * Retries a request when its response reports an expired token. The errCode of each response body
 * is read without consuming the body. On 10002 the interceptor posts to the refresh endpoint with
 * the stored token and uid and parses the reply with Moshi. On errCode 0 it saves the new token in
 * LoginPreference and replays the original request with fresh headers. Any other code, an empty
 * refresh body or a non-zero refresh errCode returns the first response unchanged.
 */
package com.calvatro.libs.network.interceptors

import storage.prefs.LoginPreference
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject
import java.nio.charset.Charset

class RefreshTokenInterceptor : Interceptor {

    private val prefs: LoginPreference by lazy {
        LoginPreference.instance
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // The refresh request is built from the original request, so it keeps the original
        // headers, and addHeader appends to them rather than replacing them.
        val builder: Request.Builder = request.newBuilder()
        // resolve with an absolute path keeps scheme, host and port but replaces path and query.
        val url: HttpUrl = request.url.newBuilder().build()
        var response = chain.proceed(request)

        // Only 10002 starts a refresh; a body that cannot be parsed yields 0 and passes through.
        if (readErrCode(response) == 10002) {
            //刷新token
            val refreshRequest = builder.addHeader("LOCAL-TOKEN", prefs.getString("userToken", "") ?: "")
                    .addHeader("LOCAL-UID", prefs.getString("userUid", "") ?: "")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .url(url.resolve("/api/v1/auth/sso/refresh_token?apikey=YOUR_API_KEY")!!)
                    .method("POST", ByteArray(0).toRequestBody())
                    .build()
            // Sent with chain.proceed, so only later interceptors see it and this interceptor does
            // not run again for it.
            val responseRefresh = chain.proceed(refreshRequest)
            // use closes the refresh response once its body string is read.
            val refreshBody: String? = responseRefresh.use { it.body?.string() }
            val moshi = Moshi.Builder().build()
            val jsonAdapter = moshi.adapter(BaseResponse::class.java)
            val refreshTokenReturnData: BaseResponse? = refreshBody?.let { jsonAdapter.fromJson(it) }
            if (refreshTokenReturnData != null && refreshTokenReturnData.errCode == 0) {
                val refreshToken = refreshTokenReturnData.data?.refreshToken ?: ""
                //保存token
                prefs.putString("userToken", refreshToken)

                //用新token重试原请求
                val refreshTokenRequest = request.newBuilder()
                        .addHeader("LOCAL-TOKEN", prefs.getString("userToken", "") ?: "")
                        .addHeader("LOCAL-UID", prefs.getString("userUid", "") ?: "")
                        .addHeader("Content-Type", "application/json; charset=utf-8")
                        .url(url)
                        .method(request.method,request.body)
                        .build()
                // The first response is closed before proceeding again so its body and connection
                // are released.
                response.close()
                response = chain.proceed(refreshTokenRequest)
            }
        }
        return response
    }

    /**
     * Loads the whole body into the source's buffer and reads a clone, so the caller can still
     * read the body; the charset is UTF-8 unless Content-Type names another.
     */
    private fun readErrCode(response: Response): Int {
        var charset = Charset.forName("UTF-8")
        val body: ResponseBody? = response.body
        val source: BufferedSource? = body?.source()
        source?.request(Long.MAX_VALUE)
        val buffer: Buffer? = source?.buffer()
        val contentType: MediaType? = body?.contentType()
        if (contentType != null) {
            charset = contentType.charset(charset)
        }
        // Read a copy so the body stays available to the caller
        val resp: String? = buffer?.clone()?.readString(charset)
        return parseErrCode(resp)
    }

    /**
     * Returns errCode from a JSON object, 0 when the key is absent or cannot be read as a number,
     * and 0 when parsing throws; for example {"errCode":10002} gives 10002 and an HTML page gives
     * 0.
     */
    private fun parseErrCode(json: String?): Int {
        val code: Int = try {
            val obj = JSONObject(json)
            obj.optInt("errCode")
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        return code
    }
    /**
     * Parsed by Moshi from the refresh reply; errMsg is non-null, so a reply without it fails to
     * parse.
     */
    @JsonClass(generateAdapter = true)
    data class BaseResponse(
            @Json(name = "errCode")
            val errCode: Int,
            @Json(name = "errMsg")
            val errMsg: String,
            @Json(name = "data")
            val data: AccountRefreshTokenResult?,
    ) {
        /**
         * Same test as the errCode == 0 check in intercept, which does not use this property.
         */
        val isSuccess: Boolean
            get() = errCode == 0
    }
    /**
     * Both fields are required, so the generated adapter throws if either is missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class AccountRefreshTokenResult(
            @Json(name = "refreshToken")
            val refreshToken: String,
            @Json(name = "tokenTTL")
            val tokenTTL: String,
    )

}
