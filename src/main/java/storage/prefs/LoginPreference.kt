/*
 * Exposes one shared MmkvStore with ID "login_user", built on first access, with key names for
 * login state, login info, user info, token and uid.
 */
package storage.prefs

import app.storage.kv.MmkvStore

/**
 * 登录相关的存储
 */
class LoginPreference private constructor(preferenceID: String) : MmkvStore(preferenceID) {

    companion object {

        /**
         * LazyThreadSafetyMode.NONE means no locking, so the first access should come from a
         * single thread.
         */
        private val lazyInstance: Lazy<LoginPreference> =
            lazy(
                LazyThreadSafetyMode.NONE
            ) { LoginPreference(
                "login_user"
            ) }

        val instance: LoginPreference
            get() = lazyInstance.value

        // 登录状态
        const val KEY_LOGIN_STATE = "loginState"
        // 登录信息
        const val KEY_LOGIN_INFO = "loginInfo"
        // 用户信息
        const val KEY_USER_INFO = "userInfo"
        // 用户token
        const val KEY_USER_TOKEN = "userToken"
        // 用户uid
        const val KEY_USER_UID = "userUid"

    }

}
