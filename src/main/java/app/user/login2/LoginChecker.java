/*
 * Decides whether to open the login screen from a saved flag. checkLogin rebuilds an
 * AccountService, repository and view model into static fields, then reads the boolean
 * "loginState" from LoginPreference and keeps it in the static loginState. It starts LoginActivity
 * when the flag is false; when it is true it only logs.
 */
package app.user.login2;

import android.content.Context;
import android.content.Intent;

import app.network.account.AccountService;
import storage.prefs.LoginPreference;
import app.log.LocalLogDelegate;
import app.net.retrofit.RetrofitProvider;
import app.user.login.LoginRepository;

import com.calvatro.bizs.user.data.login.ui.LoginActivity;
import com.calvatro.bizs.user.data.login.ui.LoginViewModel;

/**
 * 检查登录状态，未登录时跳转到登录页面
 */
public class LoginChecker {
    private static AccountService dataSource;
    private static LoginRepository repository;
    private static LoginViewModel viewModel;
    /**
     * Holds the result of the latest checkLogin call; false when the preference key is absent.
     */
    public static boolean loginState;
    public static String LOG_TAG = "Utils";

    public static void checkLogin(Context mContext){
        dataSource = RetrofitProvider.INSTANCE.getRetrofit().create(AccountService.class);
        repository = new LoginRepository(dataSource);
        viewModel = new LoginViewModel(repository);

        //查看是否原来已登陆过
        loginState = LoginPreference.Companion.getInstance().getBoolean("loginState", false);
        LocalLogDelegate.INSTANCE.d(LOG_TAG, "获取登录状态："+loginState);

        //如果没有登录
        if (!loginState) {//跳转到登录页面
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            LocalLogDelegate.INSTANCE.d(LOG_TAG, "没有登录，跳转到登录页面");
        } else {//如果已经登录
            LocalLogDelegate.INSTANCE.d(LOG_TAG,"已登录，判断是否token过期");
        }
    }
}
