/*
 * Shows the journey's Location list in a DragListView where rows can be dragged up and down and
 * swiped left to delete. The list is taken from the host BasicMapActivity in onAttach, and the
 * adapter is built in onCreateView. After each move or delete the list goes back through
 * OrderChangeListener, which the activity uses to redraw the map. A custom drag view copies the
 * touched row's texts so that the floating row looks like the original.
 */
package com.calvatro.bizs.travelguide.ui.journey;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.LocalLogDelegate;
import app.travelguide.config.AppResources;
import com.calvatro.bizs.travelguide.ui.journey.dragListview.DragListView;
import com.calvatro.bizs.travelguide.ui.journey.dragListview.ListSwipeItem;
import com.calvatro.comp.api.journey.JourneyCityResult;
import com.calvatro.comp.api.journey.Location;
import journey.adapter.LocationDragAdapter;
import app.travelguide.feature.guide.ui.journey.drag.DragItem;
import app.travelguide.feature.guide.ui.journey.drag.ListSwipeHelper;

import java.util.List;

/**
 * 管理左右滑动和上下拖动事件
 */
public class DragListFragment extends Fragment implements DragListView.DragListListener {
    private DragListView listView;
    private OrderChangeListener callback;
    private List<Location> locations;
    public LocationDragAdapter adapter;
    public JourneyViewModel viewModel;
    private RecyclerView recyclerView;
    /**
     * Static, so one value is shared by every instance and outlives any single fragment.
     */
    public static JourneyCityResult cityResult;

    public static DragListFragment newInstance() {
        return new DragListFragment();
    }

    public static class DragItemView extends DragItem {

        public DragItemView(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void copyItemView(View clickedView, View dragView) {
            // 从视图中取出数据
            CharSequence date = ((TextView) clickedView.findViewById(AppResources.Id.a3)).getText();
            CharSequence text = ((TextView) clickedView.findViewById(AppResources.Id.Z2)).getText();
            CharSequence time = ((TextView) clickedView.findViewById(AppResources.Id.Y2)).getText();
            ((TextView) dragView.findViewById(AppResources.Id.Z2)).setText(text);
            ((TextView) dragView.findViewById(AppResources.Id.a3)).setText(date);
            ((TextView) dragView.findViewById(AppResources.Id.Y2)).setText(time);
            // 强制选择背景
            View viewById = dragView.findViewById(AppResources.Id.B4);
            viewById.setBackgroundColor(dragView.getResources().getColor(AppResources.Color.p3));
        }
    }

    private void setupList(List<Location> locations) {
        int mLayoutId = AppResources.Layout2.m1;
        int mGrabHandleId = AppResources.Id.X2;

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LocationDragAdapter(locations, mLayoutId, mGrabHandleId, false);
        listView.setAdapter(adapter, true);
        // Only vertical dragging is allowed, so rows can be reordered but not pulled sideways.
        listView.setCanDragHorizontally(false);
        listView.setCanDragVertically(true);

        // The drag view uses the same row layout m1 as the list, so the ids looked up in
        // copyItemView exist in it.
        listView.setCustomDragItem(new DragItemView(getContext(), AppResources.Layout2.m1));

    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // The adapter's current list, in its new order, is sent to the host, which stores it and
        // redraws the map.
        callback.onLocationsChanged(adapter.getItemList());// 触发另一个数据更新
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OrderChangeListener and be a BasicMapActivity, otherwise these
        // casts throw ClassCastException.
        this.callback = (DragListFragment.OrderChangeListener) context;
        // Read at attach time; if the activity has not bound a city result yet, this is null and
        // no list is built.
        this.locations = ((BasicMapActivity) context).getLocations();
        LocalLogDelegate.INSTANCE.d("jny", "ListFragment ====onAttach==========:" + locations);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(AppResources.Layout2.p0, container, false);
        listView = root.findViewById(AppResources.Id.b3);
        listView.setDragListListener(this);
        listView.setSwipeListener(new ListSwipeHelper.OnSwipeListener() {
            // 左滑删除
            @Override
            public void onItemSwiped(ListSwipeItem swipeableItem, ListSwipeItem.SwipeDirection dir) {
                if (dir == ListSwipeItem.SwipeDirection.LEFT) {
                    Location location = (Location) swipeableItem.getTag();
                    // The swiped row's tag holds its Location, which is used to find its adapter
                    // position before removal.
                    int j = listView.getAdapter().getPositionForItem(location);
                    listView.getAdapter().removeItem(j);
                    // The list reported is the one read from the activity in onAttach.
                    callback.onLocationsChanged(locations);
                }
            }

            @Override
            public void onItemSwipeStarted(ListSwipeItem swipeableItem) {

            }
        });
        // Without a list the view stays empty and no adapter is set.
        if (this.locations != null) {
            setupList(locations);
        }
        return root;
    }

    /**
     * 拖动回调
     */
    @Override
    public void onItemDragging(int itemPosition, float x, float y) {

    }

    @Override
    public void onItemDragStarted(int position) {
    }

    public interface OrderChangeListener {
        /**
         * Receives the whole list after each change, not just the moved or removed item.
         */
        void onLocationsChanged(List<Location> infoList);
    }


}
