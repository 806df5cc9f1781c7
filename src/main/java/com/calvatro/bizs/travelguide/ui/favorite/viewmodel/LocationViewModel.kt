/*
 * Keeps two LiveData streams of BaseResponse<LocationVideoResult> from LocationRepository.
 * loadLocationVideos feeds videosByCategory, and loadLocationVideosById feeds videosByLid. The
 * four other loaders differ only in the sort string, "date" or "name", passed to the repository
 * for city or user-city pages.
 */
package com.calvatro.bizs.travelguide.ui.favorite.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calvatro.comp.api.model.BaseResponse

import app.journey.location.LocationRepository

class LocationViewModel @ViewModelInject constructor(private val repository: LocationRepository) :
    ViewModel() {

    val videosByLid = MutableLiveData<BaseResponse<LocationVideoResult>>()
    val videosByCategory = MutableLiveData<BaseResponse<LocationVideoResult>>()

    fun loadCityVideosByDate(cityCode: String, page: Int, category: Int) {
        // The third argument is the sort key; loadCityVideosByName is identical except for "name".
        repository.loadCityLocations(cityCode, page, "date", category) {

        }
    }

    fun loadPageByDate(page: Int) {
        repository.loadUserCities(page, "date") {

        }
    }

    fun loadCityVideosByName(cityCode: String, page: Int, category: Int) {
        repository.loadCityLocations(cityCode, page, "name", category) {

        }
    }

    fun loadPageByName(page: Int) {
        repository.loadUserCities(page, "name") {

        }
    }

    fun loadLocationVideos(lid: String, category: Int) {
        repository.loadCitySpot(lid, category) {
            // Setting value instead of using postValue means this callback must run on the main
            // thread.
            videosByCategory.value = it
        }
    }

    fun loadLocationVideosById(lid: String) {
        repository.loadScenicSpot(lid) {
            videosByLid.value = it
        }
    }
}
