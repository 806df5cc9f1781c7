/*
 * Shows the user's journeys in a recycler view and keeps them in a schedules list that the
 * fragment owns and hands to its adapter after each change. Each resume asks the view model to
 * load the list and observes the response, which replaces the list and toggles the empty view. The
 * add button opens the city list, and tapping a schedule opens the map screen with it. A context
 * menu on the list either edits through a screen started for a result or deletes the long-pressed
 * entry, and schedules returned from the edit screen are appended to the list.
 */
package journey.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.travel.biz.guide.R;
import journey.adapter.ScheduleAdapter2;
import app.log.LocalLogDelegate;
import app.ui.base.ViewCacheFragment;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

import com.calvatro.bizs.travelguide.ui.journey.BasicMapActivity;
import com.calvatro.bizs.travelguide.ui.journey.JourneyCityListActivity;
import com.calvatro.bizs.travelguide.ui.journey.JourneyDetailsActivity;
import com.calvatro.bizs.travelguide.ui.journey.JourneyViewModel;
import com.calvatro.comp.api.journey.JourneyListInfoResult;
import com.calvatro.comp.api.journey.Schedule;
import com.calvatro.comp.api.model.BaseResponse;

import java.util.ArrayList;

public class JourneyFragment extends ViewCacheFragment {
    /**
     * Request code used by the edit menu item; onActivityResult appends a returned schedule only
     * for this code.
     */
    public static final int REQUEST_ADD_JOURNEY = 1;
    private JourneyViewModel viewModel;
    private ArrayList<Schedule> schedules = new ArrayList<>();
    private RecyclerView recyclerView;

    private ScheduleAdapter2 adapter;
    private ImageView addButton;
    private LinearLayout emptyView;

    public static JourneyFragment newInstance() {
        return new JourneyFragment();
    }

    public void loadJourneyList() {
        // ViewModelProviders scopes the view model to this fragment, so repeated calls return the
        // same instance while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(JourneyViewModel.class);
        viewModel.loadJourneyList(1);
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed. This
        // needs the view to exist, as it does by onResume, and it relies on emptyView and adapter,
        // which are set in onCreateView.
        viewModel.getJourneyListResult().observe(this.getViewLifecycleOwner(), new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse list) {
                // Success needs error code 0 and non-null data; anything else shows a long toast
                // with the response's error message.
                if (list.getErrCode() == 0 && list.getData() != null) {
                    LocalLogDelegate.INSTANCE.d("ggg", "行程首页请求数据成功: " + list.getData());
                    final JourneyListInfoResult journeyInfo = (JourneyListInfoResult) list.getData();
                    // This replaces the field with the list from the response. The adapter still
                    // holds the old list, so it is handed the new one below. Adding and deleting
                    // later also work on this new list and hand it to the adapter again.
                    schedules = (ArrayList<Schedule>) journeyInfo.getSchedules();
                    // An empty list makes the empty view visible, and a non-empty list hides it.
                    // The adapter is handed the new list either way.
                    if (schedules.size() == 0) {
                        // 显示添加
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    // 绑定数据
                    adapter.updateSchedules(schedules);
                    adapter.notifyDataSetChanged();

                } else {
                    Toast toast = Toast.makeText(getContext(), "请求行程列表失败:" + list.getErrMsg(), Toast.LENGTH_LONG);
                    toast.show();
                }

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回时可能没有结果数据
        if (requestCode == REQUEST_ADD_JOURNEY && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            // The returned schedule is read from the extras under addJourneyResult and added to
            // the end of the list.
            schedules.add(bundle.getParcelable("addJourneyResult"));
            adapter.updateSchedules(schedules);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Edit opens the details screen for a result, so any schedule it returns arrives in
        // onActivityResult and is appended; the add button starts its screen without asking for a
        // result.
        if (id == R.id.journey_menu_update) {
            Toast.makeText(getContext(), "编辑", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getContext(), JourneyDetailsActivity.class);
            startActivityForResult(intent, REQUEST_ADD_JOURNEY);
        } else if (id == R.id.journey_menu_delete) {

            // ArrayList.remove(int) returns the removed element and throws if the position is
            // outside the list, so the failure toast shows only when the stored entry was null.
            int position = adapter.getLongPressedPosition();
            if (schedules.remove(position) != null) {
                Toast.makeText(getContext(), "删除成功" + position, Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
            }
            adapter.updateSchedules(schedules);
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.f_journey, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.journey_recycler_view);
        LocalLogDelegate.INSTANCE.d("ggg", "服务器返回行程信息onCreateView:===" + schedules);
        // The adapter gets the field's current list: empty on the first view, or the last loaded
        // list if the view is rebuilt, until loadJourneyList hands it a fresh one.
        adapter = new ScheduleAdapter2(getContext(), schedules);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        addButton = (ImageView) view.findViewById(R.id.journey_add);
        emptyView = (LinearLayout) view.findViewById(R.id.journey_empty);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), JourneyCityListActivity.class);
                JourneyFragment.this.startActivity(intent);
            }
        });

        // Tapping a schedule passes it to the map screen as a parcelable under location, together
        // with flag 2.
        adapter.setListener(new ScheduleAdapter2.OnScheduleClickListener() {
            @Override
            public void onScheduleClick(@org.jetbrains.annotations.NotNull Schedule info, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("location", info);
                bundle.putInt("flag", 2);
                Intent intent = new Intent(getContext(), BasicMapActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The same journey menu is inflated for any long press on the list; the entry that was
        // pressed comes from the adapter's long-pressed position.
        recyclerView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                MenuInflater inflater = new MenuInflater(getContext());
                inflater.inflate(R.menu.journey_menu, menu);
            }
        });


        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after the user returns from the add or
        // details screens.
        loadJourneyList();
    }


}
