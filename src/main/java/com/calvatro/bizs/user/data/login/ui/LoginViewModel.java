/*
 * Connects a screen's account actions to LoginRepository. Each public action method hands its
 * parameters to one repository call along with a callback, and that callback pushes the returned
 * BaseResponse into a MutableLiveData that observers read. Data flows only one way, from the
 * repository callback into a holder, and the ViewModel keeps no state beyond the repository
 * reference and these holders. Some holders are filled by more than one action, so an observer
 * cannot always tell which call produced a value. Holders are either public fields, or private and
 * reached through getters and static accessors.
 */
package com.calvatro.bizs.user.data.login.ui;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvatro.comp.api.account.AccountLoginMobileParams;
import com.calvatro.comp.api.account.AccountLoginResult;
import com.calvatro.comp.api.account.AccountRefreshTokenParams;
import com.calvatro.comp.api.account.AccountRefreshTokenResult;
import com.calvatro.comp.api.account.AppVersionResult;
import com.calvatro.comp.api.account.BindPhoneParams;
import com.calvatro.comp.api.account.LogoutParams;
import com.calvatro.comp.api.account.PhoneLoginParams;
import com.calvatro.comp.api.account.PhonePwdLoginParams;
import com.calvatro.comp.api.account.SetPhoneParams;
import com.calvatro.comp.api.account.SuggestionParams;
import com.calvatro.comp.api.account.UseSigResult;
import com.calvatro.comp.api.account.WChatLoginParams;
import com.calvatro.comp.api.model.BaseResponse;

import app.user.login.LoginRepository;
import app.log.LocalLogDelegate;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

import okhttp3.MultipartBody;

public class LoginViewModel extends ViewModel {

    private final String logTag = "LoginModel";

    /**
     * Private holders. The getters below and the static ...Of accessors return these same
     * instances, so a value posted through either path reaches the same observers.
     */
    private MutableLiveData<BaseResponse> verifyCodeResult = new MutableLiveData<>();
    private MutableLiveData<BaseResponse> loginResult = new MutableLiveData<>();
    /**
     * Public holders exposed directly as fields. Because they are mutable, any caller can post
     * into them, not only the callbacks in this class.
     */
    public MutableLiveData<BaseResponse> phoneLoginResult = new MutableLiveData<>();
    private MutableLiveData<BaseResponse> refreshTokenResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<UseSigResult>> useSigResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> pwdLoginResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> wechatLoginResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> smsCodeResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> bindPhoneResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> setPasswordResult = new MutableLiveData<>();
    /**
     * Filled by both submitSuggestion and uploadFileParts, so text feedback and file upload
     * responses arrive on the same stream.
     */
    public MutableLiveData<BaseResponse> feedbackResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<AppVersionResult>> appVersionResult = new MutableLiveData<>();


    /**
     * Set only by the constructor and used by every action method.
     */
    private LoginRepository repository;

    /**
     * Hilt supplies the repository when the ViewModel is created through its injected factory.
     */
    @ViewModelInject
    public LoginViewModel(LoginRepository repository) {
        this.repository = repository;
    }

    /**
     * These accessors return a raw MutableLiveData, so callers get no compile-time check of the
     * posted type. sendSmsCode, loginByMobile and refreshToken post through them.
     */
    public static MutableLiveData verifyCodeResultOf(LoginViewModel model) {
        return model.verifyCodeResult;
    }

    public static MutableLiveData loginResultOf(LoginViewModel model) {
        return model.loginResult;
    }

    public static MutableLiveData refreshTokenResultOf(LoginViewModel model) {
        return model.refreshTokenResult;
    }

    public void bindPhone(BindPhoneParams params) {
        repository.bindPhone(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> response) {
                // postValue, unlike setValue, can be called from any thread. If several results
                // arrive before the main thread runs, observers see only the latest one.
                bindPhoneResult.postValue(response);
                return null;
            }
        });
    }

    public void checkAppVersion() {
        repository.checkAppVersion(new Function1<BaseResponse<AppVersionResult>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<AppVersionResult> result) {
                appVersionResult.postValue(result);
                return null;
            }
        });
    }

    /**
     * Makes the same repository call as sendSmsCode, but posts to smsCodeResult and logs nothing.
     * The method a screen calls decides which holder it must observe.
     */
    public void requestSmsCode(String phone) {
        repository.sendSmsCode(phone, new Function1<BaseResponse<String>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<String> result) {
                smsCodeResult.postValue(result);
                return null;
            }
        });
    }

    public void sendSmsCode(String phone) {
        // Logs the phone number exactly as passed in, before the request is sent.
        LocalLogDelegate.INSTANCE.d(logTag, "发送验证码请求参数：" + phone);
        repository.sendSmsCode(phone, new Function1<BaseResponse<String>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<String> result) {
                // The static accessor returns the same object as getVerifyCodeResult, so observers
                // of either see this response.
                verifyCodeResultOf(LoginViewModel.this).postValue(result);
                LocalLogDelegate.INSTANCE.d(logTag, "发送验证码请求返回：" + result);
                return null;
            }
        });
    }

    public MutableLiveData<BaseResponse> getLoginResult() {
        return loginResult;
    }

    public MutableLiveData<BaseResponse> getRefreshTokenResult() {
        return refreshTokenResult;
    }

    public MutableLiveData<BaseResponse> getVerifyCodeResult() {
        return verifyCodeResult;
    }

    public void fetchUseSig(String token) {
        repository.getUserSig(token, new Function1<BaseResponse<UseSigResult>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<UseSigResult> result) {
                // Logs a fixed message that does not include the result, then publishes the whole
                // response, success or failure, to useSigResult.
                LocalLogDelegate.INSTANCE.d(logTag, "登出返回：");
                useSigResult.postValue(result);
                return null;
            }
        });

    }

    /**
     * The response reaches observers of getLoginResult. That holder is separate from
     * pwdLoginResult, phoneLoginResult and wechatLoginResult, so each login path needs its own
     * observer.
     */
    public void loginByMobile(AccountLoginMobileParams params) {
        LocalLogDelegate.INSTANCE.d(logTag, "登录请求参数：");
        repository.loginByMobile(params, new Function1<BaseResponse<AccountLoginResult>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<AccountLoginResult> result) {
                loginResultOf(LoginViewModel.this).postValue(result);
                LocalLogDelegate.INSTANCE.d(logTag, "登录请求返回：");
                return null;
            }
        });
    }

    public void loginByPassword(PhonePwdLoginParams params) {
        repository.loginByPwd(params, new Function1<BaseResponse<AccountLoginResult>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<AccountLoginResult> result) {
                pwdLoginResult.postValue(result);
                LocalLogDelegate.INSTANCE.d(logTag, "登录请求返回：");
                return null;
            }
        });
    }

    /**
     * Posts to wechatLoginResult without logging, unlike the mobile, password and phone logins.
     */
    public void loginByWechat(WChatLoginParams params) {
        repository.loginByWeChat(params, new Function1<BaseResponse<AccountLoginResult>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<AccountLoginResult> result) {
                wechatLoginResult.postValue(result);
                return null;
            }
        });
    }

    /**
     * Unlike the other actions, this posts nothing to any holder; the response is only logged. A
     * screen therefore cannot observe logout completion through this ViewModel.
     */
    public void logout(LogoutParams params) {
        LocalLogDelegate.INSTANCE.d(logTag, "登出请求参数：" + params);
        repository.logout(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> result) {
                LocalLogDelegate.INSTANCE.d(logTag, "登出返回：" + result);
                return null;
            }
        });
    }

    /**
     * Calls phoneDirectLogin, a different repository method from loginByMobile, and posts its
     * response to the public phoneLoginResult rather than the private login holder.
     */
    public void loginByPhone(PhoneLoginParams params) {
        repository.phoneDirectLogin(params, new Function1<BaseResponse<AccountLoginResult>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<AccountLoginResult> result) {
                phoneLoginResult.postValue(result);
                LocalLogDelegate.INSTANCE.d(logTag, "登录请求返回：");
                return null;
            }
        });
    }

    /**
     * Observers of getRefreshTokenResult receive the response. Nothing in
     * AccountRefreshTokenResult is stored here, so keeping any returned token is left to
     * observers.
     */
    public void refreshToken(AccountRefreshTokenParams params) {
        LocalLogDelegate.INSTANCE.d(logTag, "刷新Token请求参数：");
        repository.refreshToken(params, new Function1<BaseResponse<AccountRefreshTokenResult>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<AccountRefreshTokenResult> result) {
                refreshTokenResultOf(LoginViewModel.this).postValue(result);
                LocalLogDelegate.INSTANCE.d(logTag, "刷新token有效期返回：");
                return null;
            }
        });
    }

    public void submitSuggestion(SuggestionParams params) {
        repository.reportFeedBack(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> result) {
                feedbackResult.postValue(result);
                return null;
            }
        });
    }

    /**
     * Passes the multipart parts to the repository exactly as given, including an empty list. The
     * response lands in feedbackResult, the same holder that submitSuggestion fills.
     */
    public void uploadFileParts(List<MultipartBody.Part> parts) {
        repository.reportFeedBackWithParts(parts, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> result) {
                feedbackResult.postValue(result);
                return null;
            }
        });
    }

    /**
     * Passes SetPhoneParams to the repository's setLoginPwd and publishes the response to
     * setPasswordResult.
     */
    public void setPassword(SetPhoneParams params) {
        repository.setLoginPwd(params, new Function1<BaseResponse<?>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> result) {
                setPasswordResult.postValue(result);
                return null;
            }
        });
    }

}
