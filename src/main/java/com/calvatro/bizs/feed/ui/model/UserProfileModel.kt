/*
 * Holds six LiveData result holders for a user profile screen and forwards each request to
 * UserProfileRepository, passing the matching holder's postValue as the callback. Each getter
 * returns the mutable holder itself, so observers receive whatever the repository posts. follow
 * and unfollow call the same repository method and differ only in which holder receives the
 * result, so a caller can tell which action finished from the holder that updates.
 */
package com.calvatro.bizs.feed.ui.model

import app.feed.data.UserProfileRepository
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.comp.api.feed.ShieldUserParams
import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.api.user.UserCollectVideos
import com.calvatro.comp.api.user.UserInfo
import com.calvatro.comp.api.user.UserVideos

class UserProfileModel @ViewModelInject constructor(
    private val userProfileRepository: UserProfileRepository
) : ViewModel() {

    /**
     * Every holder is filled through postValue, so the repository may call back from any thread;
     * the value is then dispatched on the main thread.
     */
    private val followResult = MutableLiveData<BaseResponse<Any?>>()
    private val unfollowResult = MutableLiveData<BaseResponse<Any?>>()
    private val userInfoResult = MutableLiveData<BaseResponse<UserInfo?>>()
    private val collectVideosResult = MutableLiveData<BaseResponse<UserCollectVideos?>>()
    private val videosResult = MutableLiveData<BaseResponse<UserVideos?>>()
    private val shieldResult = MutableLiveData<BaseResponse<Any?>>()

    fun getFollowLiveData(): MutableLiveData<BaseResponse<Any?>> = followResult

    fun getUnfollowLiveData(): MutableLiveData<BaseResponse<Any?>> = unfollowResult

    fun getUserInfoLiveData(): MutableLiveData<BaseResponse<UserInfo?>> = userInfoResult

    fun getCollectVideosLiveData(): MutableLiveData<BaseResponse<UserCollectVideos?>> = collectVideosResult

    fun getVideosLiveData(): MutableLiveData<BaseResponse<UserVideos?>> = videosResult

    fun getShieldLiveData(): MutableLiveData<BaseResponse<Any?>> = shieldResult

    fun follow(params: FollowParams) {
        // The direction comes from the params; this method only routes the response into
        // followResult.
        userProfileRepository.followOrUnFollow(params, followResult::postValue)
    }

    fun unfollow(params: FollowParams) {
        userProfileRepository.followOrUnFollow(params, unfollowResult::postValue)
    }

    fun shieldUser(params: ShieldUserParams) {
        userProfileRepository.shieldUser(params, shieldResult::postValue)
    }

    fun loadUserInfo(uid: String) {
        userProfileRepository.getUserInfo(uid, userInfoResult::postValue)
    }

    /**
     * page is passed through unchanged, and each response replaces the previous value in
     * collectVideosResult instead of accumulating pages.
     */
    fun loadCollectVideos(uid: String, page: Int) {
        userProfileRepository.getUserCollectVideos(uid, page, collectVideosResult::postValue)
    }

    fun loadVideos(uid: String, page: Int) {
        userProfileRepository.getUserVideos(uid, page, videosResult::postValue)
    }

}
