/*
 * Shows points of interest as draggable markers on an AMap 2D map, each marker's icon being a
 * small view rendered with the point's name. Markers come from two places: a parcelable list
 * passed in the launching intent, and LocationParams events received through the channel library
 * while the page is open. Both paths go through addMarker, so they look and behave the same. The
 * activity forwards its own lifecycle callbacks to the MapView, and the map object is read in
 * onCreate before any marker is added.
 */
package com.calvatro.bizs.feed.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.feed.inject.AppResources
import app.ui.base.ViewCacheActivity
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.drake.channel.receiveEvent
import com.calvatro.bizs.feed.api.LocationParams

/**
 * 展示poi地图页面
 */
class PublishPoiMapActivity : ViewCacheActivity() {

    /**
     * Null until onCreate reads it from the MapView, and addMarker uses a safe call on it.
     */
    private var map: AMap? = null
    /**
     * Holds the options of each marker added, in the order they were added.
     */
    private val markers = mutableListOf<MarkerOptions>()

    companion object Launcher {

        // Extra key shared by launchWithPois, which writes the list, and addPoisFromIntent, which
        // reads it back.
        private const val poiExtraKey = "poi"

        // Opens the map with no intent points, so markers come only from events sent later.
        fun launch(context: Context) {
            context.startActivity(Intent(context, PublishPoiMapActivity::class.java))
        }

        fun launchWithPois( context: Context, list: ArrayList<LocationParams>) {
            val intent = Intent(context, PublishPoiMapActivity::class.java)
            // LocationParams must be Parcelable for it to travel in the intent as a parcelable
            // array list.
            intent.putParcelableArrayListExtra(poiExtraKey, list)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(
            this,
            ContextCompat.getColor(this, AppResources.ColorIds.poi_map_status_bar)
        )
        ImmersiveUtils.setImmersive(this)
        setContentView(AppResources.LayoutIds.activity_publish_poi_map)
        // Passes the saved bundle to the MapView so it can restore the state it wrote in
        // onSaveInstanceState below.
        findViewById<MapView>(AppResources.ViewIds.map_upload_poi).onCreate(savedInstanceState)
        setupClickListeners()
        if (map == null) {
            map = findViewById<MapView>(AppResources.ViewIds.map_upload_poi).map
        }
        // Every LocationParams event sent until ON_DESTROY adds a marker
        receiveEvent<LocationParams> { poi ->
            addMarker(poi)
        }

        // Runs after the map is fetched, so the intent points reach the map through addMarker.
        addPoisFromIntent()

    }

    override fun onDestroy() {
        super.onDestroy()
        // This and the next three overrides forward each lifecycle step to the MapView, which
        // needs these calls to manage its own resources.
        findViewById<MapView>(AppResources.ViewIds.map_upload_poi).onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(AppResources.ViewIds.map_upload_poi).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(AppResources.ViewIds.map_upload_poi).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(AppResources.ViewIds.map_upload_poi).onSaveInstanceState(outState)
    }

    private fun addMarker(poi: LocationParams) {
        // LatLng takes latitude first, then longitude.
        val latLng = LatLng(poi.latitude, poi.longitude)
        val view = createTitleView(poi.poiName)
        val markerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromView(view))
            .position(latLng).draggable(true)
        map?.addMarker(markerOptions)
        markers.add(markerOptions)
    }


    /**
     * The view is inflated with no parent because it is only drawn into a marker bitmap and never
     * attached to a layout, which is why the lint check is suppressed.
     */
    @SuppressLint("InflateParams")
    private fun createTitleView(poiTitle: String): View {
        val infoWindow = LayoutInflater.from(this).inflate(AppResources.LayoutIds.view_poi_marker, null)
        infoWindow.findViewById<TextView>(AppResources.ViewIds.tv_marker_name).text = poiTitle
        return infoWindow
    }

    private fun addPoisFromIntent() {
        // With no extra, or a null list, no markers are added here.
        if (intent.hasExtra(poiExtraKey)) {
            intent.getParcelableArrayListExtra<LocationParams>(poiExtraKey)?.let { pois ->
                pois.forEach { poi ->
                    addMarker(poi)
                }
            }
        }
    }

    private fun setupClickListeners() {
        findViewById<ImageView>(AppResources.ViewIds.iv_poi_map_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(AppResources.ViewIds.iv_poi_map_search).setOnClickListener {
            SearchLocationActivity.start(this)
        }
    }

}
