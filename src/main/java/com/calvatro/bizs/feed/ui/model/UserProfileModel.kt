package com.calvatro.bizs.feed.ui.model

import app.feed.data.UserProfileRepository
import b.s.c.g_2
import b.v.k0
import b.v.x0
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.comp.api.feed.ShieldUserParams
import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.api.user.UserCollectVideos
import com.calvatro.comp.api.user.UserInfo
import com.calvatro.comp.api.user.UserVideos

/**
 * Each operation writes into its own holder, so observers of one result never see another's
 * response.
 */
class UserProfileModel @g_2 constructor(
    private val userProfileRepository: UserProfileRepository
) : x0() {

    private val followResult = k0<BaseResponse<Any?>>()
    private val unfollowResult = k0<BaseResponse<Any?>>()
    private val userInfoResult = k0<BaseResponse<UserInfo?>>()
    private val collectVideosResult = k0<BaseResponse<UserCollectVideos?>>()
    private val videosResult = k0<BaseResponse<UserVideos?>>()
    private val shieldResult = k0<BaseResponse<Any?>>()

    fun getFollowLiveData(): k0<BaseResponse<Any?>> = followResult

    fun getUnfollowLiveData(): k0<BaseResponse<Any?>> = unfollowResult

    fun getUserInfoLiveData(): k0<BaseResponse<UserInfo?>> = userInfoResult

    fun getCollectVideosLiveData(): k0<BaseResponse<UserCollectVideos?>> = collectVideosResult

    fun getVideosLiveData(): k0<BaseResponse<UserVideos?>> = videosResult

    fun getShieldLiveData(): k0<BaseResponse<Any?>> = shieldResult

    /**
     * Follow and unfollow use the same repository call; only the holder receiving the result
     * differs.
     */
    fun follow(params: FollowParams) {
        userProfileRepository.followOrUnfollow(params, followResult::q)
    }

    fun unfollow(params: FollowParams) {
        userProfileRepository.followOrUnfollow(params, unfollowResult::q)
    }

    fun shieldUser(params: ShieldUserParams) {
        userProfileRepository.shieldUser(params, shieldResult::q)
    }

    fun loadUserInfo(uid: String) {
        userProfileRepository.getUserInfo(uid, userInfoResult::q)
    }

    /**
     * Every page goes through one holder, so an observer has to know which page it asked for.
     */
    fun loadCollectVideos(uid: String, page: Int) {
        userProfileRepository.getUserCollectVideos(uid, page, collectVideosResult::q)
    }

    fun loadVideos(uid: String, page: Int) {
        userProfileRepository.getUserVideos(uid, page, videosResult::q)
    }

}
