/*
 * Stand-in for the app's API server (see ApiServer.kt): sign-in and account endpoints
 * (app.network.account.AccountService). Carrier one-tap and WeChat logins can't be verified
 * here, so they always fail; only SMS codes and passwords sign in.
 */
package server

fun Routes.accountRoutes() {
    get("api/v1/auth/sso/sms_codes") { c ->
        c.state.issueSmsCode(c.q("mobile"))
        null
    }
    post("api/v1/auth/sso/login_mobile") { c ->
        val login = if (c.json.containsKey("smsCode")) c.state.loginBySms(c.str("mobile"), c.str("smsCode"))
        else if (c.optInt("loginType") == 2) c.state.loginByPassword(c.str("mobile"), c.str("password"))
        else throw ApiError(Codes.BAD_REQUEST, "smsCode or password with loginType 2 required")
        loginJson(c.state, login)
    }
    post("api/v1/auth/sso/login_jverify") { _ ->
        throw ApiError(Codes.UNSUPPORTED, "one-tap login is unavailable: the carrier can't be asked here")
    }
    post("api/v1/auth/sso/login_oauth") { _ ->
        throw ApiError(Codes.UNSUPPORTED, "WeChat login is unavailable: WeChat can't be asked here")
    }
    post("api/v1/auth/sso/bind/mobile") { c ->
        val user = c.login()
        c.state.bindMobile(user.uid, c.str("mobile"), c.str("code"))
        null
    }
    post("api/v1/auth/sso/set_password") { c ->
        c.state.setPassword(c.login().uid, c.str("passWord"))
        null
    }
    post("api/v1/auth/sso/logout") { c ->
        val token = c.str("accessToken")
        if (c.state.tokens[token] != c.str("uid")) throw ApiError(Codes.DENIED, "token does not belong to this user")
        c.state.forgetToken(token)
        null
    }
    post("api/v1/auth/sso/refresh_token") { c ->
        val user = c.login()
        if (c.str("uid") != user.uid) throw ApiError(Codes.DENIED, "uid does not match the token")
        c.state.forgetToken(c.header("LOCAL-TOKEN")!!)
        mapOf("refreshToken" to c.state.issueToken(user.uid), "tokenTTL" to TOKEN_TTL)
    }
    get("api/v1/auth/user/user_sig") { c ->
        val user = c.login()
        if (c.q("uid") != user.uid) throw ApiError(Codes.DENIED, "a signature is only issued for your own uid")
        mapOf("userSig" to c.state.userSig(user.uid))
    }
    get("api/v1/auth/version") { c -> mapOf("version" to c.state.appVersion) }
    post("api/v1/feedback/user") { c ->
        val multipart = c.exchange.requestHeaders["Content-Type"].orEmpty().any { it.startsWith("multipart/") }
        val mobile = if (multipart) c.parts["mobile"]?.text.orEmpty() else c.optStr("mobile").orEmpty()
        val description = if (multipart) c.parts["description"]?.text.orEmpty() else c.optStr("description").orEmpty()
        if (description.isBlank()) throw ApiError(Codes.BAD_REQUEST, "feedback needs a description")
        c.state.feedback += Feedback(c.viewer?.uid, mobile, description, System.currentTimeMillis())
        null
    }
    get("api/v1/adv") { c ->
        val type = c.qInt("adType")
        adJson(c.state.ads.firstOrNull { (it["adType"] as? Number)?.toInt() == type } ?: throw ApiError(Codes.NOT_FOUND, "no ad of type $type"))
    }
}

const val TOKEN_TTL = "604800"

private fun loginJson(state: ServerState, login: ServerState.Login) = mapOf(
    "accessToken" to login.token, "tokenTTL" to TOKEN_TTL, "userName" to login.user.name, "uid" to login.user.uid,
    "isNew" to login.isNew, "userSig" to state.userSig(login.user.uid), "avatarUrl" to login.user.avatarUrl,
)
