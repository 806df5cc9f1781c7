/*
 * Bridges screens to VideoDataRepository for video publishing, location lookup, several kinds of
 * search, feed lists, topics, home tabs and follow actions. Each public method starts one
 * repository call and passes a callback that stores the returned BaseResponse into a dedicated
 * MutableLiveData, which screens observe. Nothing here holds request state, so calls may come in
 * any order, and each LiveData keeps only the latest response for its kind of request.
 */
package com.calvatro.bizs.feed.ui.model

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.data.VideoDataRepository
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.api.UploadVideoParams
import com.calvatro.bizs.feed.data.FeedVideoList
import com.calvatro.bizs.feed.data.HotTopicData
import com.calvatro.bizs.feed.data.IndexTabType
import com.calvatro.bizs.feed.data.LocationInfo
import com.calvatro.bizs.feed.data.RecommendSearchData
import com.calvatro.bizs.feed.data.SynthesizeSearchResult
import com.calvatro.bizs.feed.data.TopicData
import com.calvatro.bizs.feed.data.UploadVideoInfo
import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.api.user.RecommendFollow

/**
 * 发布短视频ViewModel，提供数据处理和检索等功能接口的调用管理
 */
class VideoViewModel @ViewModelInject constructor(videoDataRepository: VideoDataRepository) : ViewModel() {

    private val videoRepository = videoDataRepository

    /** 发布视频的返回结果 */
    val uploadVideo = MutableLiveData<BaseResponse<UploadVideoInfo>>()

    /** 搜索位置信息的返回结果 */
    val locationInfo = MutableLiveData<BaseResponse<LocationInfo>>()

    /** 定位信息的返回结果 */
    val locationDetail = MutableLiveData<BaseResponse<LocationInfo>>()

    /** 综合搜索的返回结果 */
    val commonSearch = MutableLiveData<BaseResponse<SynthesizeSearchResult>>()

    /** 用户搜索的返回结果 */
    val userSearch = MutableLiveData<BaseResponse<SynthesizeSearchResult>>()

    /** 位置搜索的返回结果 */
    val locationSearch = MutableLiveData<BaseResponse<SynthesizeSearchResult>>()

    /** 推荐视频列表的返回结果 */
    val videoFeed = MutableLiveData<BaseResponse<FeedVideoList>>()

    /** 点击结果的返回结果 */
    val clickResult = MutableLiveData<BaseResponse<Any>>()

    /** 最新视频列表的返回结果 */
    val videoFeedPage = MutableLiveData<BaseResponse<FeedVideoList>>()

    /** 获取检索搜索推荐数据的返回结果 */
    val recommendSearch = MutableLiveData<BaseResponse<RecommendSearchData>>()

    /** 获取首页tab列表的返回结果 */
    val indexTabs = MutableLiveData<BaseResponse<List<IndexTabType>>>()

    /** 获取发布的话题列表的返回结果 */
    val topicData = MutableLiveData<BaseResponse<TopicData>>()

    /** 获取推荐用户的返回结果 */
    val recommendFollow = MutableLiveData<BaseResponse<RecommendFollow>>()

    /** 关注或取消关注用户的返回结果 */
    val followResult = MutableLiveData<BaseResponse<Any>>()

    /** 热门话题的返回结果 */
    val hotTopic = MutableLiveData<BaseResponse<HotTopicData>>()

    /**
     * 加载最新用户发布的帖子item
     */
    fun loadLatestVideos(page: Int) {
        // The callback assigns through setValue, so the repository must invoke it on the main
        // thread or LiveData throws. Each call replaces the previous value, so an observer that is
        // inactive between two loads only receives the latest page's response.
        videoRepository.getFollowVideo(page, 2) { videoFeedPage.value = it }
    }

    /**
     * 加载推荐帖子item
     */
    fun loadRecommendVideos(page: Int) {
        // Follows the same pattern as loadLatestVideos but passes the fixed second argument 1 and
        // routes results to videoFeed instead of videoFeedPage, so the two lists are observed
        // independently.
        videoRepository.getNearbyVideo(page, 1) { videoFeed.value = it }
    }

    /**
     * 搜索位置视频
     */
    fun searchLocationSynthesis(nextPage: Int, keywords: String) {
        // The three synthesize searches share one repository call told apart only by the type
        // string ("location", "user", "common"). Each writes to its own LiveData, so results of
        // one kind never reach another kind's observer.
        videoRepository.searchSynthesize("location", nextPage, keywords) { locationSearch.value = it }
    }

    /**
     * 搜索位置信息
     */
    fun searchLocationInfo(nextPage: Int, keywords: String) {
        // Unlike searchLocationSynthesis, this uses a separate repository call and yields
        // LocationInfo rather than SynthesizeSearchResult.
        videoRepository.searchLocation(nextPage, keywords) { locationInfo.value = it }
    }

    /**
     * 搜索用户
     */
    fun searchUsers(nextPage: Int, keywords: String) {
        videoRepository.searchSynthesize("user", nextPage, keywords) { userSearch.value = it }
    }

    /**
     * 综合搜索
     */
    fun searchCommon(nextPage: Int, keywords: String) {
        videoRepository.searchSynthesize("common", nextPage, keywords) { commonSearch.value = it }
    }

    /**
     * 发布视频
     */
    fun publishVideo(params: UploadVideoParams) {
        // Because uploadVideo retains its last value, a screen that starts observing after a
        // publish has finished still receives that earlier response right away.
        videoRepository.uploadVideoInfo(params) { uploadVideo.value = it }
    }

    /**
     * 关注或取消关注用户
     */
    fun followUser(params: FollowParams) {
        // Follow and unfollow share this call; which action happens depends on the contents of
        // params, not on this method.
        videoRepository.followOrUnFollow(params) { followResult.value = it }
    }

    /**
     * 获取推荐关注用户列表
     */
    fun loadRecommendFollow(uid: String, index: Int) {
        // uid and index pass straight through without validation, so an empty uid reaches the
        // repository unchanged.
        videoRepository.getFollowRecommend(uid, index) { recommendFollow.value = it }
    }

    /**
     * 获取热门话题
     */
    fun loadHotTopics() {
        // The parameterless loaders from here on each fetch their data in one call; calling one
        // again simply replaces its stored response.
        videoRepository.getHotTopic { hotTopic.value = it }
    }

    /**
     * 获取首页tab列表
     */
    fun loadIndexTabs() {
        videoRepository.getIndexTab { indexTabs.value = it }
    }

    /**
     * 获取发布的话题列表
     */
    fun loadTopics() {
        videoRepository.getPublishTopics { topicData.value = it }
    }

    /**
     * 获取搜索推荐数据
     */
    fun loadRecommendSearch() {
        videoRepository.getRecommendSearch { recommendSearch.value = it }
    }

}
