/*
 * Publishes ranking, banner, topic, popularity and follow responses from the injected repository
 * as LiveData, with one holder per kind of request. Every method returns immediately, and the
 * repository callback later sets the holder's value, which must happen on the main thread. Week
 * and month variants of the same ranking keep separate holders, so switching periods does not mix
 * their pages. No method combines or transforms results, and the caller supplies any page number.
 */
package com.calvatro.bizs.feed.ui.viewmodels

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.data.RankRepository
import com.calvatro.bizs.feed.api.FollowParams
import com.calvatro.bizs.feed.data.BannerData
import com.calvatro.bizs.feed.data.HotRankData
import com.calvatro.bizs.feed.data.HotTopicData
import com.calvatro.bizs.feed.data.MatchProductData
import com.calvatro.bizs.feed.data.Popularity
import com.calvatro.bizs.feed.data.TrackData
import com.calvatro.comp.api.model.BaseResponse

class RankViewModel @ViewModelInject constructor(rankRepository: RankRepository) : ViewModel() {
    private val rankRepository = rankRepository


    //Tracks
    val trackList = MutableLiveData<BaseResponse<List<TrackData>>>()

    fun getTrackData() {
        rankRepository.getTracks { trackList.value = it }
    }

    //赛道banner数据
    val bannerList = MutableLiveData<BaseResponse<List<BannerData>>>()

    val hotBannerList = MutableLiveData<BaseResponse<List<BannerData>>>()


    /**
     * Writes to hotBannerList, not bannerList; bannerList is filled only by loadTrackBannerList.
     */
    fun loadBannerList() {
        rankRepository.getHotBanner { hotBannerList.value = it }
    }

    fun loadTrackBannerList(trackCode: String) {
        rankRepository.getTrackBanner(trackCode) { bannerList.value = it }
    }


    //main rank list
    val hotRankData = MutableLiveData<BaseResponse<HotRankData>>()
    fun getHotRank(page: Int) {
        rankRepository.getHotRankWeek(page) { hotRankData.value = it }
    }

    //follow
    val unfollowResult = MutableLiveData<BaseResponse<Any>>()

    val followResult = MutableLiveData<BaseResponse<Any>>()

    /**
     * follow and unFollow make the same repository call, so whether it follows or unfollows
     * depends on params; the method name only selects which LiveData receives the response.
     */
    fun follow(params: FollowParams) {
        rankRepository.followOrUnFollow(params) { followResult.value = it }
    }

    fun unFollow(params: FollowParams) {
        rankRepository.followOrUnFollow(params) { unfollowResult.value = it }
    }

    // hot topics
    val hotTopicData = MutableLiveData<BaseResponse<HotTopicData>>()

    fun getHotTopics() {
        rankRepository.getHotTopic { hotTopicData.value = it }
    }

    //match products list
    val matchProductData = MutableLiveData<BaseResponse<MatchProductData>>()
    val matchProductWeekData = MutableLiveData<BaseResponse<MatchProductData>>()

    fun getMatchProductWeek(page: Int) {
        rankRepository.getMatchVideoWeek(page) { matchProductWeekData.value = it }
    }

    /**
     * Month results go to matchProductData, while week results go to matchProductWeekData.
     */
    fun getMatchProductMonth(page: Int) {
        rankRepository.getMatchVideoMonth(page) { matchProductData.value = it }
    }

    val hotRankMonthData = MutableLiveData<BaseResponse<HotRankData>>()

    /**
     * Month results are kept apart from hotRankData, which getHotRank fills with weekly results.
     */
    fun getHotRankMonth(page: Int) {
        rankRepository.getHotRankMonth(page) { hotRankMonthData.value = it }
    }


    //popularity
    val popularity = MutableLiveData<BaseResponse<Popularity>>()
    fun getPopularity() {
        rankRepository.getPopularity {
            popularity.value = it
        }
    }

    /////match rank
    val topicRankWeekData = MutableLiveData<BaseResponse<MatchProductData>>()
    val topicRankMonthData = MutableLiveData<BaseResponse<MatchProductData>>()

    /**
     * Topic ranks also return MatchProductData but use their own week and month holders, separate
     * from the match product ones.
     */
    fun getTopicRankMonth(page: Int) {
        rankRepository.getTopicRankMonth(page) { topicRankMonthData.value = it }
    }

    fun getTopicRankWeek(page: Int) {
        rankRepository.getTopicRankWeek(page) { topicRankWeekData.value = it }
    }
}
