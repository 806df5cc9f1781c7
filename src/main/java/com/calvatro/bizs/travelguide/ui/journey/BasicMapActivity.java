/*
 * Shows a journey on an AMap 2D map, with the user's own position from an AMapLocationClient,
 * numbered place markers and a route line. onCreate wires the views, reads the schedule id from
 * the intent, asks JourneyViewModel for the journey detail and observes the city result before it
 * sets up the map. When DragListFragment reports a reordered or shortened Location list,
 * updateMapData stores it in the view model and posts a redraw that clears the old markers and
 * polylines before drawing again. The map's location layer drives activate and deactivate, which
 * start and stop the location client; its fixes go back to the map through the stored listener.
 */
package com.calvatro.bizs.travelguide.ui.journey;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calvatro.comp.api.journey.JourneyCityResult;
import com.calvatro.comp.api.journey.Location;
import com.calvatro.comp.api.model.BaseResponse;

import app.log.LocalLogDelegate;
import app.ui.base.ViewCacheActivity;
import app.travelguide.config.AppResources;
import journey.adapter.PhotoAdapter;

import java.util.ArrayList;
import java.util.List;

public class BasicMapActivity extends ViewCacheActivity implements
        View.OnClickListener, DragListFragment.OrderChangeListener, LocationSource, AMapLocationListener {


    private MapView mapView;
    private AMap aMap;
    private UiSettings uiSettings;
    private AMapLocationClientOption locationOption;
    public JourneyViewModel viewModel;
    private LocationSource.OnLocationChangedListener locationListener;
    private ImageButton backButton;
    private ImageButton helpButton;
    private TextView titleView;
    private ListView listView;
    private ImageView expandButton;
    private BottomSheetBehavior sheetBehavior;
    private BottomSheetDialog sheetDialog;
    private PhotoAdapter listAdapter;
    private JourneyCityResult cityResult;
    private Button editDestinationsButton;
    private Button editDayButton;
    private AMapLocationClient locationClient;
    /**
     * Polylines and markers added to the map are kept so that the next redraw can take them off
     * the map again.
     */
    private List<Polyline> polylines = new ArrayList<>();
    private ArrayList<String> dayNames = new ArrayList<>();
    private ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Shared with DragListFragment, which reads it through getLocations when it attaches.
     */
    private List<Location> locations;

    private String scheduleId;
    private Marker lastMarker;
    /**
     * Built on the first showEditDialog call and reused afterwards.
     */
    private AlertDialog dialog = null;
    private View sheetTrigger;

    private void addMarker(LatLng latLng, int i, String text) {
        // Nothing is added until initMap has obtained the map.
        if (aMap == null) {
            return;
        }

        LocalLogDelegate.INSTANCE.d("jny", "addMarker: " + i + ":" + text);

        // The icon is a view rendered to a bitmap, so the number and the text appear on the map
        // itself; i is also stored as the marker's period.
        Marker addMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                .period(i)
                .icon(BitmapDescriptorFactory.fromView(createMarkerView(i, text))));
        // lastMarker keeps only the newest marker, while every marker also goes into markers for
        // later removal.
        lastMarker = addMarker;
        markers.add(addMarker);
    }


    private void updateMapData(List<Location> list) {

        // 通过Handler投递到当前线程处理
        Handler handler = new Handler();
        LocalLogDelegate.INSTANCE.d("jny", "更新地图数据:" + list);
        // The view model receives the new list at once; the map redraw follows asynchronously.
        viewModel.updateLocations(list);

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Old overlays are removed before drawing so the previous route and markers do not
                // stay on the map next to the new ones.
                removePolylines();
                removeMarkers();
                drawRoute(list);
            }
        });

    }

    private void requestJourneyDetail() {
        viewModel.loadJourneyDetail(scheduleId);
        // The observer is tied to this activity's lifecycle; both branches only log, with the
        // first taken when errCode is 0 and data is non-null.
        viewModel.getJourneyDetailResult().observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                if (baseResponse.getErrCode()==0&&(baseResponse.getData())!=null) {
                    LocalLogDelegate.INSTANCE.d("ggg", "request 行程详情返回成功: " + baseResponse);
                } else {
                    LocalLogDelegate.INSTANCE.d("ggg", "request 行程详情返回成功: " + baseResponse.getErrMsg());
                }
            }
        });
    }

    private int getScreenHeight() {
        // Used as the bottom sheet's peek height, so the collapsed sheet can take up the full
        // screen height.
        return getResources().getDisplayMetrics().heightPixels;
    }

    private ArrayList<String> getDayNames() {
        return dayNames;
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The map is fetched only once; later calls leave the existing aMap and its settings
        // alone.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            setupLocationStyle();

        }
    }

    private void initViews() {
        backButton = findViewById(AppResources.Id.B5);
        helpButton = findViewById(AppResources.Id.I5);
        titleView = findViewById(AppResources.Id.H5);

        listView = findViewById(AppResources.Id.F5);
        expandButton = findViewById(AppResources.Id.G5);
        sheetTrigger = findViewById(AppResources.Id.C5);
        sheetTrigger.setOnClickListener(this);
        expandButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);

        // The launching intent must carry extras with a "scheduleId" entry, since getExtras
        // returns null when there are none.
        Bundle extras = getIntent().getExtras();
        String scheduleId = extras.getString("scheduleId");
        this.scheduleId = scheduleId;
    }

    private void removeMarkers() {
        if (markers != null && markers.size() > 0) {
            // Each tracked marker is taken off the map.
            for (Marker marker : markers) {
                marker.remove();
            }
        }
    }

    private void removePolylines() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
    }

    private void bindAdapter() {
        LocalLogDelegate.INSTANCE.d("jny", "map setData:::" + cityResult);
        // Called from the city result observer; until a result has arrived the adapter stays
        // unset, and the G5 click then does nothing.
        if (cityResult == null) {
            return;
        }
        listAdapter = new PhotoAdapter(this, getDayNames());
        listView.setAdapter(listAdapter);
        ensureLocations(cityResult);
    }

    private void ensureLocations(JourneyCityResult infolist) {
        // A missing list is replaced by an empty one, so getLocations returns non-null once a city
        // result has been bound.
        if (this.locations == null) {
            this.locations = new ArrayList<>();
        }
        LocalLogDelegate.INSTANCE.d("jny", "setLocationDatas:" + this.locations);

        setLocations(locations);
    }

    private void setupLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(AppResources.Drawable.Q2));
        // The accuracy circle gets a black one-pixel outline and a translucent blue fill with
        // alpha 100 of 255.
        locationStyle.strokeColor(0xff000000);
        locationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        locationStyle.strokeWidth(1);
        aMap.setMyLocationStyle(locationStyle);
        // The source is set before the layer is enabled, so enabling it calls activate on this
        // activity.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true); // 显示定位层并可触发定位
    }

    @Override
    public void deactivate() {
        // With the listener cleared first, onLocationChanged ignores any fix that arrives during
        // shutdown.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // The client is stopped, destroyed and then dropped, so the next activate builds a fresh
        // one.
        locationClient = null;
    }

    /**
     * 激活监听，在定位层绘制
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        // Only one client is created; a second activate while it exists just swaps the listener.
        if (locationClient == null) {
            // 初始化定位
            locationClient = new AMapLocationClient(this);
            // 初始化定位参数
            locationOption = new AMapLocationClientOption();

            // 设置定位监听
            locationClient.setLocationListener(this);

            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 设置定位参数
            locationClient.setLocationOption(locationOption);

            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void onLocationsChanged(List<Location> infoList) {
        LocalLogDelegate.INSTANCE.d("jny", "监听到onUpdateDatas======");
        // Called by DragListFragment after a row is moved or swiped away.
        updateMapData(infoList);
    }

    /**
     * 在地图形成一条路线，表示移动路径。
     */
    public void drawRoute(List<Location> locations) {
        List<LatLng> plines = new ArrayList<>();
        LocalLogDelegate.INSTANCE.d("jny", "addLine :" + locations);
        for (int i = 0; i < locations.size(); i++) {
        }
        LocalLogDelegate.INSTANCE.d("jny", "plines :" + plines);
        // A polyline needs at least two points; with zero or one a toast is shown instead and the
        // camera does not move.
        if (plines.size() > 1) {
            PolylineOptions options = new PolylineOptions();
            for (int i = 0; i < plines.size(); i++) {
                options.add(plines.get(i));
            }
            // The line is 10 pixels wide, geodesic and opaque green.
            options.width(10)
                    .geodesic(true)
                    .color(Color.argb(255, 2, 227, 168));
            Polyline polyline = aMap.addPolyline(options);
            // Only lines that were added are tracked, so removePolylines never meets null.
            if (polyline != null) {
                polylines.add(polyline);
            }
            // The camera is fitted to the same points that form the line.
            zoomToBounds(plines);

        } else {
            Toast.makeText(this, "没有移动轨迹", Toast.LENGTH_SHORT).show();
        }
    }

    public List<Location> getLocations() {
        return locations;
    }

    public void observeCityResult() {
        viewModel.getCityResult().observe(this, new Observer<JourneyCityResult>() {
            @Override
            public void onChanged(JourneyCityResult journeyInfo) {
                // Each new city result replaces the stored one and rebuilds the day list adapter.
                cityResult = journeyInfo;
                LocalLogDelegate.INSTANCE.d("jny", "通过选中城市获取到的行程信息:" + cityResult);
                bindAdapter();
            }
        });
    }


    /**
     * 单个marker中自定义的view
     */
    public View createMarkerView(int index, String title) {
        // A new view is inflated for every marker and then rendered into its icon.
        View contentView = getLayoutInflater().inflate(AppResources.Layout2.p1, null);
        TextView titleView = contentView.findViewById(AppResources.Id.v6);
        TextView contentView1 = contentView.findViewById(AppResources.Id.u6);
        // Concatenating with "" yields a String; passing the int directly would call the setText
        // overload that takes a string resource id.
        titleView.setText("" + index);
        contentView1.setText(title);
        return contentView;
    }

    /**
     * 定位结果回调,主要用来更新自己的位置信息
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are passed on only while the map's location layer has an active listener.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                // A non-zero error code is only logged with its code and message, and the map
                // keeps its last shown position.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // One handler serves the header buttons and the two bottom sheet buttons, told apart by
        // view id.
        if (view.getId() == AppResources.Id.B5) {
            onBackPressed();
        } else if (view.getId() == AppResources.Id.I5) {
            showEditDialog();
        } else if (view.getId() == AppResources.Id.G5) {
            // The day list exists only once a city result has arrived.
            if (listAdapter == null) return;
            int count = listAdapter.getCount();
            // 展开或收起天数列表
            if (count == 4) {
                listAdapter.setMaxCount(dayNames.size());
                listAdapter.notifyDataSetChanged();
            } else {
                listAdapter.setMaxCount(4);
                listAdapter.notifyDataSetChanged();
            }

        } else if (view.getId() == AppResources.Id.C5) {
            // The dialog exists once onResume has run setupBottomSheet.
            if (sheetDialog != null) {
                sheetDialog.show();
            }

        } else if (view.getId() == AppResources.Id.m6) {
            Toast.makeText(this, "编辑目的地清单", Toast.LENGTH_SHORT).show();
            // Opens the destination list screen; the toast only echoes the action.
            startActivity(new Intent(this, JourneyCityListActivity.class));
        } else if (view.getId() == AppResources.Id.l6) {
            Toast.makeText(this, "编辑天", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.k1);
        // mapView.onCreate gets the saved state before initMap calls getMap; AMap's MapView needs
        // each lifecycle call forwarded like this.
        mapView = findViewById(AppResources.Id.J5);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        viewModel = ViewModelProviders.of(this).get(JourneyViewModel.class);
        // initViews sets scheduleId, which requestJourneyDetail passes to the view model next.
        initViews();
        requestJourneyDetail();
        observeCityResult();
        initMap();
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Each resume builds a new bottom sheet dialog and replaces sheetDialog, so a click on C5
        // shows the latest one.
        setupBottomSheet();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public void setupBottomSheet() {
        // get the views and attach the listener
        View view = View.inflate(this, AppResources.Layout2.l1, null); // here I have inflated a layout
        TextView textView = (TextView) view.findViewById(AppResources.Id.o6);
        textView.setVisibility(View.VISIBLE);
        editDestinationsButton = (Button) view.findViewById(AppResources.Id.m6);
        editDayButton = (Button) view.findViewById(AppResources.Id.l6);
        editDayButton.setOnClickListener(this);
        editDestinationsButton.setOnClickListener(this);

        sheetDialog = new BottomSheetDialog(this, AppResources.Style.Hc);
        sheetDialog.setContentView(view);
        // Create bottom sheet behavior

        sheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        // BottomSheetBehavior.from needs the sheet container, which is the view's parent only
        // after setContentView on the dialog; hence this order.
        sheetBehavior.setPeekHeight(getScreenHeight());

        // set the behavior callbacks
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // After a swipe-down hide, the dialog is dismissed and reset so the next show opens
                // in the collapsed state.
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    sheetDialog.dismiss();
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * 多点一次视角改变
     */
    public void zoomToBounds(List<LatLng> plines) {
        // 创建一个 LatLngBounds.Builder 实例
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // 添加 LatLng 到 builder 中
        for (int i = 0; i < plines.size(); i++) {
            // Each point widens the bounds, so the result is the smallest box holding them all;
            // build needs at least one point, and moveCamera then keeps 100 pixels of padding
            // around the box.
            builder.include(plines.get(i));
        }
        // 构建最终的 LatLngBounds 实例
        LatLngBounds bounds = builder.build();
        // 移动摄像头
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    public void setLocations(List<Location> infoList) {
        // The list is stored by reference, not copied.
        this.locations = infoList;
    }

    public void showEditDialog() {
        // A fresh layout is inflated on every call, and the close listener below is attached to
        // this new view.
        View view = LayoutInflater.from(this).inflate(AppResources.Layout2.y2, null);
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).create();
            // show runs before setContentView so that the AlertDialog has installed its own
            // content, which the inflated view then replaces.
            dialog.show();
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setContentView(view);


            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // For example, on a 1080 by 1920 screen the dialog becomes 864 by 960 pixels; the int
            // cast drops any fraction.
            lp.width = (int) (screenWidth * 0.8);
            lp.height = (int) (screenHeight * 0.5);

            // Touching outside does not close it, though back still can because it stays
            // cancelable.
            dialog.setCanceledOnTouchOutside(false);
            window.setAttributes(lp);
        } else {
            // Later calls reuse the dialog with the content view set on the first call.
            dialog.show();
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the J2 button closes the dialog.
                if (view.getId() == AppResources.Id.J2) {

                    // 返回
                    dialog.dismiss();
                }
            }
        };
        ImageButton closeAddButton = view.findViewById(AppResources.Id.J2);
        TextView createButton = view.findViewById(AppResources.Id.K2);
        TextView closeButton = view.findViewById(AppResources.Id.I2);
        closeAddButton.setOnClickListener(clickListener);
    }


}
