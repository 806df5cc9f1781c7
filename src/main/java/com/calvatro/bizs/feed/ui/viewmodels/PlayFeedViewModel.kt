/*
 * Forwards video list and video detail queries to the injected repository and publishes each
 * response in a MutableLiveData reserved for that query. The UI observes these holders instead of
 * receiving return values. Every method returns at once, and the result arrives later through the
 * repository callback, replacing whatever the holder held before. If a method is called twice
 * quickly, the holder ends up with whichever response's callback runs last.
 */
package com.calvatro.bizs.feed.ui.viewmodels

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.data.PlayFeedRepository
import com.calvatro.bizs.feed.data.ADVideoInfo
import com.calvatro.bizs.feed.data.FeedVideoList
import com.calvatro.bizs.feed.data.LocationVideoData
import com.calvatro.bizs.feed.data.ProductVideoData
import com.calvatro.bizs.feed.data.SearchVideoList
import com.calvatro.bizs.feed.data.TopicVideoData
import com.calvatro.comp.api.model.BaseResponse

class PlayFeedViewModel @ViewModelInject constructor(feedDataRepository: PlayFeedRepository) : ViewModel() {

    private val feedRepository =feedDataRepository



    val productVideoData = MutableLiveData<BaseResponse<ProductVideoData>>()
    val feedVideoList = MutableLiveData<BaseResponse<FeedVideoList>>()

    val searchVideoList = MutableLiveData<BaseResponse<SearchVideoList>>()

    val locationVideoData = MutableLiveData<BaseResponse<LocationVideoData>>()
    val nearbyVideoData = MutableLiveData<BaseResponse<LocationVideoData>>()

    val adVideoInfo = MutableLiveData<BaseResponse<ADVideoInfo>>()
    val topicVideoData = MutableLiveData<BaseResponse<TopicVideoData>>()

    fun loadUserProducts(uid: String, nextPage: Int) {
        feedRepository.loadUserProducts(uid, nextPage) { productVideoData.value = it }
    }

    fun loadUserFeed(uid: String, nextPage: Int) {
        // Fetches through loadUserCollect, but publishes the result to feedVideoList.
        feedRepository.loadUserCollect(uid, nextPage) { feedVideoList.value = it }
    }

    fun searchFeedVideo(nextPage: Int, keywords: String) {
        // The first argument is fixed to "video", so this search always sends searchSynthesize
        // that one kind; keywords and page are passed on unchanged.
        feedRepository.searchSynthesize("video", nextPage, keywords) { searchVideoList.value = it }
    }

    fun loadLocationFeed(lid: String) {
        feedRepository.getLocationVideo(lid) { locationVideoData.value = it }
    }


    /**
     * Returns the same LocationVideoData type as loadLocationFeed but writes to nearbyVideoData,
     * so both results can be shown at once without one replacing the other.
     */
    fun loadNearByFeed(lid: String, category: Int) {
        feedRepository.getCityVideo(lid, category) { nearbyVideoData.value = it }
    }

    fun loadAdVideoInfo(vid: String) {
        feedRepository.getVideoInfo(vid) { adVideoInfo.value = it }
    }

    fun loadTagVideo(tag: String, page: Int) {
        feedRepository.getTagVideo(tag, page) { topicVideoData.value = it }
    }

}
