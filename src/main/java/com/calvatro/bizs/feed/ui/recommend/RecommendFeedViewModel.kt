/*
 * Exposes recommendation feed requests to the UI as observable state. Each load method passes a
 * callback to the injected repository, and that callback stores the response in its own
 * MutableLiveData, so each new result replaces the old one for observers. Primary and secondary
 * feeds and ads use separate holders, so the two requests never overwrite each other. Paged video
 * data comes separately, as a LiveData of PagingData.
 */
package com.calvatro.bizs.feed.ui.recommend

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.feed.data.FeedDataRepository
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.data.FeedVideoList
import com.calvatro.comp.api.account.ADResult
import com.calvatro.comp.api.model.BaseResponse

class RecommendFeedViewModel @ViewModelInject constructor(
    feedDataRepository: FeedDataRepository
) : ViewModel() {

    private val feedRepository = feedDataRepository

    val primaryFeedData = MutableLiveData<BaseResponse<FeedVideoList>>()
    val secondaryFeedData = MutableLiveData<BaseResponse<FeedVideoList>>()

    /**
     * This makes the same repository call as loadSecondaryFeed; the only difference is which
     * LiveData receives the response.
     */
    fun loadPrimaryFeed(nextPage: Int, type: Int) {
        // Assigning value directly requires the callback to run on the main thread, because
        // LiveData.setValue throws otherwise.
        feedRepository.loadIndexFeedData(nextPage, type) { primaryFeedData.value = it }
    }

    fun loadSecondaryFeed(nextPage: Int, type: Int) {
        feedRepository.loadIndexFeedData(nextPage, type) { secondaryFeedData.value = it }
    }

    val primaryAdData = MutableLiveData<BaseResponse<ADResult>>()
    val secondaryAdData = MutableLiveData<BaseResponse<ADResult>>()
    fun loadPrimaryAd() {
        feedRepository.getNotifyAd { primaryAdData.value = it }
    }

    fun loadSecondaryAd() {
        feedRepository.getPauseVideoAD { secondaryAdData.value = it }
    }

    /**
     * Each call builds a new stream; cachedIn keeps that stream's loaded pages while
     * viewModelScope is active and cancels it when the ViewModel is cleared.
     */
    fun getFeedPagingFlow(): LiveData<PagingData<FeedVideoInfo>> {
        val paging = feedRepository.loadFeedVideoPaging().cachedIn(viewModelScope)
        return paging.asLiveData()
    }
}
