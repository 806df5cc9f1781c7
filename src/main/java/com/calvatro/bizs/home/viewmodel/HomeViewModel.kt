/*
 * Exposes two HomeRepository calls as observable state. Each method starts a repository request,
 * and its callback stores the returned BaseResponse in that method's own MutableLiveData, so
 * observers of adResult or useSigResult see the outcome of loadAd or checkUseSig.
 */
package com.calvatro.bizs.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.hilt.lifecycle.ViewModelInject
import app.home.data.HomeRepository
import com.calvatro.comp.api.account.ADResult
import com.calvatro.comp.api.account.UseSigResult
import com.calvatro.comp.api.model.BaseResponse

class HomeViewModel @ViewModelInject constructor(private val homeRepository: HomeRepository) : ViewModel() {
    var useSigResult = MutableLiveData<BaseResponse<UseSigResult>>()
    var adResult = MutableLiveData<BaseResponse<ADResult>>()
    fun loadAd() {
        // setValue asserts the main thread, so this relies on the repository invoking its callback
        // there; the same holds for checkUseSig.
        homeRepository.getSplashAD { baseResponse: BaseResponse<ADResult> ->
            adResult.setValue(
                baseResponse
            )
        }
    }

    fun checkUseSig(uid: String) {
        homeRepository.getUserIMSig(uid) { baseResponse: BaseResponse<UseSigResult> ->
            useSigResult.setValue(
                baseResponse
            )
        }
    }
}
