/*
 * Keeps the page route strings as compile-time constants, each a slash-separated path whose first
 * segment groups related pages, such as login, main and webview under /user.
 */
package app.api.base

/**
 * Because these are const vals, their values are inlined at use sites, so changing one means
 * recompiling every caller.
 */
object RoutePaths {
    /*首页*/
    const val FEED_MAIN_PATH = "/feed/main"

    /*目的地*/
    const val TRAVEL_GUIDE_MAIN_PATH = "/travelguide/main"

    /*消息*/
    const val MESSAGE_MAIN_PATH = "/message/main"

    /*我的*/
    const val USER_MAIN_PATH = "/user/main"

    /*聊天页面*/
    const val MESSAGE_CHAT_PATH = "/message/chat"

    /*城市详情*/
    const val CITY_DETAIL_PATH = "/city/detail"

    /*登录页*/
    const val USER_LOGIN_PATH = "/user/login"

    /*景点列表*/
    const val CITY_SCENIC_SPOT_PATH="/city/scenic_spot"
    /*视频声流页面*/
    const val FEED_PLAY_FEED_PATH = "/feed/play/feed"

    /*关注列表页*/
    const val FOLLOW_LIST_PATH = "/follow/list"

    /*粉丝列表页*/
    const val FANS_LIST_PATH = "/fans/list"

    /*用户页面*/
    const val PROFILE_USER_PATH = "/profile/user"

    /*WEB*/
    const val USER_WEBVIEW_PATH = "/user/webview"


}
