/*
 * Shows a horizontal RecyclerView of fixed day labels through ScheduleAdapter; onCreateView builds
 * the layout manager and finds the list, and setupDays then fills the labels and attaches both.
 */
package com.calvatro.bizs.travelguide.ui.journey;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.LocalLogDelegate;
import app.travelguide.config.AppResources;
import journey.adapter.ScheduleAdapter;

import java.util.ArrayList;
import java.util.List;

public class DayRecycleFragment extends Fragment {
    private RecyclerView recyclerView;
    private ScheduleAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List days = new ArrayList();

    private void setupDays() {
        LocalLogDelegate.INSTANCE.d("jny", "getDayList==============");
        // The labels are the strings "1" and "2". days is a field, so it is cleared before each call
        // fills it.
        days.clear();
        for (int i = 1; i <= 2; i++) {
            days.add("" + i);
        }
        adapter = new ScheduleAdapter(getContext(), days);
        // The layout manager comes from onCreateView, so setupDays must run after it has been
        // created and recyclerView has been found.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static DayRecycleFragment newInstance() {
        // No arguments are set, so every instance starts the same.
        return new DayRecycleFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // has menu
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(AppResources.Layout2.n1, container, false);
        // Horizontal and not reversed, so the day labels run left to right.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView = root.findViewById(AppResources.Id.r6);
        setupDays();
        return root;
    }

}
