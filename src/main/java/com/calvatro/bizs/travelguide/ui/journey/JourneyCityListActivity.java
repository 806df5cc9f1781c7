/*
 * Shows a checkable list of locations fetched through JourneyViewModel, tracks which ones the user
 * ticks, and turns at least two of them into a new schedule. Each onResume calls loadCityList,
 * whose observer replaces cities and installs a fresh LocationCheckAdapter. Item clicks keep
 * selectedLocations, selectedCount and the schedule button's color and label in step. The schedule
 * button sends dailySchedules through createSchedule, and a successful reply passes the returned
 * schedule id to BasicMapActivity and closes this screen.
 */
package com.calvatro.bizs.travelguide.ui.journey;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.travelguide.config.AppResources;
import journey.adapter.LocationCheckAdapter;
import app.ui.base.ViewCacheActivity;
import app.log.LocalLogDelegate;

import com.calvatro.comp.api.journey.AddScheduleParams;
import com.calvatro.comp.api.journey.DailySchedules;
import com.calvatro.comp.api.journey.JourneyCityResult;
import com.calvatro.comp.api.journey.Location;
import com.calvatro.comp.api.journey.Schedule;
import com.calvatro.comp.api.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class JourneyCityListActivity extends ViewCacheActivity implements View.OnClickListener {
    private JourneyViewModel viewModel;
    private ListView cityList;
    private ImageView backButton, cityImage;
    private Spinner sortSpinner;
    private Button scheduleButton;
    /**
     * Filled from the add-schedule reply and read by openBasicMap; it stays null until a schedule
     * has been created.
     */
    private String scheduleId;

    private List<Location> cities = new ArrayList<>();
    /**
     * Gets at most one entry, added on the first item click and built from selectedLocations; this
     * is the list createSchedule sends.
     */
    private List<DailySchedules> dailySchedules = new ArrayList<>();
    public LocationCheckAdapter cityAdapter;
    /**
     * Kept in click order; an unchecked location is removed with List.remove(Object), so removal
     * relies on Location equality and drops only the first match.
     */
    public List<Location> selectedLocations = new ArrayList<>();
    /**
     * Counted separately from selectedLocations by the click handler; it drives the button color
     * and label, while the two-location check in onClick reads selectedLocations.size().
     */
    private int selectedCount;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_journey_city_list);

        cityList = findViewById(AppResources.Id.city_list);
        backButton = findViewById(AppResources.Id.back_button);
        cityImage = findViewById(AppResources.Id.city_image);
        sortSpinner = findViewById(AppResources.Id.sort_spinner);
        scheduleButton = findViewById(AppResources.Id.schedule_button);

        //点击事件
        backButton.setOnClickListener(this);
        scheduleButton.setOnClickListener(this);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row view's tag is cast to the adapter's holder, so rows must come from
                // LocationCheckAdapter; toggling first means every isChecked() below reads the new
                // state.
                LocationCheckAdapter.LocationCheckViewHolder vh = (LocationCheckAdapter.LocationCheckViewHolder) view.getTag();
                vh.checkBox.toggle();
                // The adapter's selection map is keyed by list position, so the checked state is
                // tied to the row index rather than to the Location itself.
                LocationCheckAdapter.getSelectionMap().put(position, vh.checkBox.isChecked());

                //设置selectedLocations
                if (vh.checkBox.isChecked()) {
                    selectedLocations.add((Location) cityList.getItemAtPosition(position));
                } else {
                    selectedLocations.remove((Location) cityList.getItemAtPosition(position));
                }
                //设置dailySchedules
                if (dailySchedules.isEmpty()) {
                    // Only the first click creates the day entry, with a fixed date string; later
                    // clicks change selectedLocations but add no further DailySchedules.
                    dailySchedules.add(new DailySchedules("2006-01-02T15:04:05Z07:00",selectedLocations));
                }

                //设置选中个数和图标变化
                if (vh.checkBox.isChecked()) {
                    selectedCount++;
                    scheduleButton.setBackgroundColor(getColor(AppResources.Color.schedule_button_selected));
                } else {
                    selectedCount--;
                    if (selectedCount == 0) {
                        scheduleButton.setBackgroundColor(getColor(AppResources.Color.schedule_button_unselected));
                    }
                }
                scheduleButton.setText("新建行程 (已选" + selectedCount + "个地点)");
            }
        });
    }

    /**
     * Runs loadCityList on every resume, so coming back to this screen requests the list again and
     * rebuilds the adapter.
     */
    @Override public void onResume() {
        super.onResume();

        //加载城市列表
        loadCityList();
    }

    //加载城市列表，从后台获取数据
    public void loadCityList() {
        //请求服务器数据
        viewModel = ViewModelProviders.of(this).get(JourneyViewModel.class);
        // ViewModelProviders.of(this) returns the same JourneyViewModel for this activity on each
        // call, and it is set here before any click can reach createSchedule; the request asks for
        // page 0 with fixed code, sort and category arguments.
        viewModel.loadCityList("10001", 0, "add", 0);
        //获取数据
        viewModel.getCityListResult().observe(this, new Observer<BaseResponse>() {
            @Override public void onChanged(BaseResponse baseResponse) {
                // A reply counts only when the error code is 0 and data is present; any other
                // reply is just logged and leaves the current list in place.
                if (baseResponse.getErrCode() == 0 && baseResponse.getData() != null) {
                    JourneyCityResult cityResult = (JourneyCityResult) baseResponse.getData();
                    cities = cityResult.getLocations();
                    //适配器
                    if (JourneyCityListActivity.this.cities.size() != 0) {
                        cityAdapter = new LocationCheckAdapter(getApplication(), cities);
                        cityList.setAdapter(cityAdapter);
                    }
                    LocalLogDelegate.INSTANCE.d("ggg",
                            "城市列表返回数据成功:page: ====" + cityResult.getPage() +
                            "Location===:" + cities);
                } else {
                    LocalLogDelegate.INSTANCE.d("ggg",
                            "城市列表返回数据失败: " + baseResponse.getErrMsg());
                }
            }
        });
    }

    @Override public void onClick(View v) {
        if (v.getId() == AppResources.Id.schedule_button) {
            // Example: with one location picked, size() is 1, the toast is shown and no request is
            // sent; two or more go on to createSchedule.
            if (selectedLocations != null && selectedLocations.size() < 2) {
                Toast.makeText(JourneyCityListActivity.this, "选择景点必须在2个及以上", Toast.LENGTH_SHORT)
                     .show();
                return;
            }
            createSchedule();
        } else if (v.getId() == AppResources.Id.back_button) {
            onBackPressed();
            finish();
        }
    }

    //新建行程
    private void createSchedule() {
        //组装addSchedule参数
        AddScheduleParams request = new AddScheduleParams("new1", "beijing", "10001",
                dailySchedules, null);

        // Uses the viewModel set in loadCityList; the observer added next receives the reply that
        // JourneyViewModel.addSchedule posts, and the request carries fixed name, city and code
        // arguments along with dailySchedules.
        viewModel.addSchedule(request);
        viewModel.getScheduleResult().observe(this, new Observer<BaseResponse>() {
            @Override public void onChanged(BaseResponse baseResponse) {
                if (baseResponse.getErrCode() == 0 && baseResponse.getData() != null) {
                    Schedule schedule = (Schedule) baseResponse.getData();
                    // Stored in the field before openBasicMap runs, because openBasicMap reads it
                    // from there.
                    scheduleId = schedule.getScheduleId();
                    LocalLogDelegate.INSTANCE.d("ggg",
                            "request 新建行程返回成功: " + schedule);
                    openBasicMap();
                } else {
                    LocalLogDelegate.INSTANCE.d("ggg",
                            "request 新建行程返回失败: " + baseResponse.getData());
                }
            }
        });
    }

    private void openBasicMap() {
        //传递scheduleId给basicMapActivity
        Bundle bundle = new Bundle();
        bundle.putString("scheduleId", scheduleId);
        // BasicMapActivity receives the schedule id under "scheduleId" and a flag of 1.
        bundle.putInt("flag", 1);

        //开启基础地图页
        Intent intent = new Intent(this, BasicMapActivity.class);
        intent.putExtras(bundle);

        startActivity(intent);
        // Finishing here takes the list screen off the back stack, so going back from the map does
        // not return to it.
        finish();
    }
}
