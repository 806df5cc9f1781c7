/*
 * Declares the account endpoints as suspend Retrofit calls: several login flows, SMS codes, phone
 * binding, password setting, logout, token refresh, version check, suggestions, feedback and ads.
 * Every path is relative and carries an apikey query parameter. Each call returns a BaseResponse
 * wrapper whose payload type varies per endpoint. Suggestions and feedback post to the same path,
 * one as a JSON body and one as multipart parts.
 */
package app.network.account

import com.calvatro.comp.api.account.ADResult
import com.calvatro.comp.api.account.AccountLoginMobileParams
import com.calvatro.comp.api.account.AccountLoginOAuthParams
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
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every method is suspend, so Retrofit runs it as a coroutine call and it must be invoked from a
 * coroutine.
 */
interface AccountService {

    /**
     * Same endpoint as loginMobile; the two differ only in the body type that gets serialized.
     */
    @POST("api/v1/auth/sso/login_mobile?apikey=YOUR_API_KEY")
    suspend fun loginPhonePassword(@Body token: PhonePwdLoginParams): BaseResponse<AccountLoginResult>

    @POST("api/v1/auth/sso/login_mobile?apikey=YOUR_API_KEY")
    suspend fun loginMobile(@Body params: AccountLoginMobileParams): BaseResponse<AccountLoginResult>

    @POST("api/v1/auth/sso/login_jverify?apikey=YOUR_API_KEY")
    suspend fun loginJVerify(@Body token: PhoneLoginParams): BaseResponse<AccountLoginResult>

    /**
     * The payload is typed Any?, so no result shape is assumed for this call.
     */
    @POST("api/v1/auth/sso/set_password?apikey=YOUR_API_KEY")
    suspend fun setPassword(@Body params: SetPhoneParams): BaseResponse<Any?>

    /**
     * Same endpoint as getBindSmsCode; only the default action query value differs, login here
     * versus bind there.
     */
    @GET("api/v1/auth/sso/sms_codes?apikey=YOUR_API_KEY")
    suspend fun getMobileSmsCode(@Query("mobile") mobile: String, @Query("action") action: String = "login"): BaseResponse<String?>

    /**
     * This is the only method with a static header, launchLogin:no, which is added to every
     * request it sends.
     */
    @GET("api/v1/auth/user/user_sig?apikey=YOUR_API_KEY")
    @Headers("launchLogin:no")
    suspend fun getUserSig(@Query("uid") uid: String): BaseResponse<UseSigResult>

    @POST("api/v1/auth/sso/logout?apikey=YOUR_API_KEY")
    suspend fun logout(@Body params: LogoutParams): BaseResponse<Any?>

    @GET("api/v1/auth/sso/sms_codes?apikey=YOUR_API_KEY")
    suspend fun getBindSmsCode(@Query("mobile") mobile: String, @Query("action") action: String = "bind"): BaseResponse<String?>

    @POST("api/v1/auth/sso/bind/mobile?apikey=YOUR_API_KEY")
    suspend fun bindMobile(@Body params: BindPhoneParams): BaseResponse<Any?>

    /**
     * Shares the login_oauth endpoint with loginOAuth, but its payload is nullable, so callers
     * must handle a null result.
     */
    @POST("api/v1/auth/sso/login_oauth?apikey=YOUR_API_KEY")
    suspend fun loginWeChat(@Body token: WChatLoginParams): BaseResponse<AccountLoginResult?>

    @POST("api/v1/auth/sso/login_oauth?apikey=YOUR_API_KEY")
    suspend fun loginOAuth(@Body params: AccountLoginOAuthParams): BaseResponse<AccountLoginResult>

    /**
     * mobileType=1 is fixed in the query string, so the version request takes no arguments.
     */
    @GET("api/v1/auth/version?apikey=YOUR_API_KEY&mobileType=1")
    suspend fun getAppVersion(): BaseResponse<AppVersionResult>

    @POST("api/v1/auth/sso/refresh_token?apikey=YOUR_API_KEY")
    suspend fun refreshToken(@Body params: AccountRefreshTokenParams): BaseResponse<AccountRefreshTokenResult>

    /**
     * 提交建议
     */
    @POST("api/v1/feedback/user?apikey=YOUR_API_KEY")
    suspend fun submitSuggestion(@Body params: SuggestionParams): BaseResponse<Any?>

    /**
     * 提交反馈
     */
    @Multipart
    @POST("api/v1/feedback/user?apikey=YOUR_API_KEY")
    suspend fun submitFeedback(@Part data: List<MultipartBody.Part?>): BaseResponse<Any?>

    /**
     * adType=0 is fixed in the query string, so every call sends the same value and takes no
     * arguments.
     */
    @GET("api/v1/adv?adType=0&apikey=YOUR_API_KEY")
    suspend fun getAdvertisement(): BaseResponse<ADResult>
}
