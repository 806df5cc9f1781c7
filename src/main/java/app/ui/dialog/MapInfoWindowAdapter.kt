/*
 * Builds marker info windows for the AMap 2D map by inflating a layout and setting its name text
 * to the marker's title. Both adapter methods return the same kind of view, and each call inflates
 * a fresh one.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.feed.inject.AppResources
import com.amap.api.maps2d.AMap.InfoWindowAdapter
import com.amap.api.maps2d.model.Marker

class MapInfoWindowAdapter(val context: Context) : InfoWindowAdapter {

    private fun inflateInfoView(): View {
        return LayoutInflater.from(context).inflate(AppResources.LayoutIds.view_infowindow, null)
    }

    override fun getInfoWindow(marker: Marker?): View {
        val infoView = inflateInfoView()
        val textView: TextView = infoView.findViewById(AppResources.ViewIds.name)
        // With a null marker the title is null, so the text is set to empty instead of throwing.
        textView.text = marker?.title
        return infoView
    }

    override fun getInfoContents(marker: Marker?): View {
        val infoView = inflateInfoView()
        val textView: TextView = infoView.findViewById(AppResources.ViewIds.name)
        textView.text = marker?.title
        return infoView
    }
}
