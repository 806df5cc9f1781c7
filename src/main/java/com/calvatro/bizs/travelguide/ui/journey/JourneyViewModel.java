/*
 * Holds the journey screens' server results as LiveData: each load or add call hands a Kotlin
 * callback to JourneyRepository, and the callback posts the reply into its own field so observers
 * in an activity see it. JourneyCityListActivity calls loadCityList and later addSchedule and
 * observes the matching getters; the journey list and detail loads work the same way. Nothing in
 * this class posts to cityResult, and updateLocations only logs.
 */
package com.calvatro.bizs.travelguide.ui.journey;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.ViewModel;

import journey.data.JourneyRepository;
import app.log.LocalLogDelegate;

import androidx.lifecycle.MutableLiveData;

import com.calvatro.comp.api.journey.AddScheduleParams;
import com.calvatro.comp.api.journey.JourneyCityResult;
import com.calvatro.comp.api.journey.JourneyListInfoResult;
import com.calvatro.comp.api.journey.Location;
import com.calvatro.comp.api.model.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

/**
 * Each request method passes its repository callback's response to the matching MutableLiveData field through
 * q; activities reach those fields through the getters.
 */
public class JourneyViewModel extends ViewModel {
    private JourneyRepository repository;
    /**
     * scheduleResult and cityListResult are created in the constructor and the other fields at
     * declaration, so every getter returns a non-null LiveData.
     */
    private MutableLiveData<BaseResponse> scheduleResult;
    private MutableLiveData<BaseResponse> cityListResult;
    private MutableLiveData<JourneyCityResult> cityResult = new MutableLiveData<>();

    private MutableLiveData<BaseResponse> journeyListResult = new MutableLiveData<>(), journeyDetailResult = new MutableLiveData<>();

    @ViewModelInject
    public JourneyViewModel(JourneyRepository journeyRepository) {
        this.repository = journeyRepository;
        scheduleResult = new MutableLiveData<>();
        cityListResult = new MutableLiveData<>();
    }

    public MutableLiveData<BaseResponse> getScheduleResult() {
        return scheduleResult;
    }
    public MutableLiveData<BaseResponse> getCityListResult() {
        return cityListResult;
    }
    public MutableLiveData<BaseResponse> getJourneyListResult() {
        return journeyListResult;
    }
    public MutableLiveData<BaseResponse> getJourneyDetailResult() {
        return journeyDetailResult;
    }

    public MutableLiveData<JourneyCityResult> getCityResult() {
        return cityResult;
    }

    //新建行程
    public void addSchedule(AddScheduleParams params) {
        repository.addJourneyInfo(params, new Function1<BaseResponse<? extends Object>, Unit>() {
            @Override public Unit invoke(BaseResponse<?> scheduleInfoBaseResponse) {
                LocalLogDelegate.INSTANCE.d("ggg", "请求行程列表返回:" + scheduleInfoBaseResponse);
                // postValue may be called from any thread and delivers on the main thread; if
                // several replies are posted before delivery, observers see only the last one.
                scheduleResult.postValue(scheduleInfoBaseResponse);
                // Returning null satisfies the Function1 signature, whose result type is Unit.
                return null;
            }
        });
    }
    //加载城市列表，从后台获取数据
    public void loadCityList(String cityCode, int page, String sort, int category) {
        LocalLogDelegate.INSTANCE.d("ggg", "请求列表参数：" + page);

        repository.getCityListInfo(cityCode, page, sort, category, new Function1<BaseResponse<JourneyCityResult>, Unit>() {
            @Override public Unit invoke(BaseResponse<JourneyCityResult> journeyCityResultBaseResponse) {
                // The reply is posted as it is, error or not; the activity's observer checks the
                // error code.
                cityListResult.postValue(journeyCityResultBaseResponse);
                return null;
            }
        });
    }

    //请求行程列表信息数据
    public void loadJourneyList(int page) {
        repository.getJourneyInfo(page, new Function1<BaseResponse<JourneyListInfoResult>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<JourneyListInfoResult> journeyCityResultBaseResponse) {
                journeyListResult.postValue(journeyCityResultBaseResponse);
                return null;
            }
        });
    }

    //请求行程详情
    public void loadJourneyDetail(String id){
        repository.getScheduleInfoRequest(id, new Function1<BaseResponse<? extends Object>, Unit>() {
            @Override
            public Unit invoke(BaseResponse<?> scheduleInfoBaseResponse) {
                LocalLogDelegate.INSTANCE.d("ggg", "请求行程详情返回:" + scheduleInfoBaseResponse);
                journeyDetailResult.postValue(scheduleInfoBaseResponse);
                return null;
            }
        });

        // Runs right after the request is issued, not after the reply, and logs cityResult, which
        // holds null unless some caller has set it through getCityResult.
        LocalLogDelegate.INSTANCE.d("glj", "请求新建行程: " + String.valueOf(cityResult.getValue()));
    }
    private List<Location> locations = new ArrayList<>();

    /**
     * Only logs the given list; the field of the same name is left untouched.
     */
    public void updateLocations(List<Location> locations){
        LocalLogDelegate.INSTANCE.d("glj", "提交服务器更新Location数据: " + locations);
    }
}
