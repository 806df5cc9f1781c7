/*
 * Shows a journey's day list: onCreate loads the layout, wires the close button to back
 * navigation, and fills a JourneyDayAdapter with the placeholder dates from initDates.
 */
package com.calvatro.bizs.travelguide.ui.journey;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import app.travelguide.config.AppResources;
import journey.adapter.JourneyDayAdapter;
import app.ui.base.ViewCacheActivity;

import java.util.ArrayList;
import java.util.List;

public class JourneyDetailsActivity extends ViewCacheActivity implements View.OnClickListener {
    public static final String ADD_JOURNEY_RESULT = "addJourneyResult";

    private ListView listView;
    private ImageButton closeButton;
    private Button actionButton;
    private JourneyDayAdapter dateAdapter;
    private TextView headerView, journeyNameView, journeyDateView;
    /**
     * Filled only by initDates and handed to the adapter in onCreate.
     */
    private List<String> dates = new ArrayList<>();

    private Intent intent;

    /**
     * Appends three labels, for indexes 0 to 2, on every call; a second call would leave six
     * entries rather than replacing the first three.
     */
    public void initDates() {
        for (int i = 0; i <= 2; i++) {
            dates.add("日期时间" + i);
        }
    }

    @Override public void onClick(View v) {
        if (v.getId() == AppResources.Id.close_button) {
            onBackPressed();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_journey_details);

        // The launching intent is kept in a field; onCreate reads nothing from it.
        intent = getIntent();

        listView = findViewById(AppResources.Id.journey_day_list);
        closeButton = findViewById(AppResources.Id.close_button);
        closeButton.setOnClickListener(this);
        journeyNameView = findViewById(AppResources.Id.journey_name);
        journeyDateView = findViewById(AppResources.Id.journey_date);

        // Dates must be filled before the adapter is built, because the adapter receives this same
        // list.
        initDates();
        dateAdapter = new JourneyDayAdapter(this, dates);
        listView.setAdapter(dateAdapter);
    }
}
