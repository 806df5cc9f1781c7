/*
 * Exposes the home feed's paged recommendations as LiveData built from the repository's paging
 * Flow.
 */
package com.calvatro.bizs.feed.ui.recommend

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.feed.data.FeedDataRepository
import com.calvatro.bizs.feed.data.FeedPagingItem
import kotlinx.coroutines.flow.Flow

/**
 * 动态首页推荐帖子的ViewModel
 */
class FeedRecommendViewModel @ViewModelInject constructor(feedDataRepository: FeedDataRepository) : ViewModel() {

    private val feedRepository = feedDataRepository

    private lateinit var pagingFlow: Flow<PagingData<FeedPagingItem>>

    /** 首页分页加载帖子数据的监听集合 */
    fun getFeedPagingLiveData(): LiveData<PagingData<FeedPagingItem>> {
        // Each call builds a new pager flow and overwrites pagingFlow. cachedIn(viewModelScope)
        // keeps loaded pages for the ViewModel's lifetime, so callers should reuse the returned
        // LiveData instead of calling this on every observe.
        pagingFlow = feedRepository.loadFeedPagingItems().cachedIn(viewModelScope)
        return pagingFlow.asLiveData()
    }

}
