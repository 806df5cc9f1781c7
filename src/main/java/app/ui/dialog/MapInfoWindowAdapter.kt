package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.feed.inject.AppResources
import f.c.a.e.a_2.b_2
import f.c.a.e.n.d_2

/**
 * Both overrides inflate a new view every call and put the marker's h() text in it. A null marker
 * gives null text.
 */
class MapInfoWindowAdapter(val context: Context) : b_2 {

    private fun inflateInfoView(): View {
        return LayoutInflater.from(context).inflate(AppResources.LayoutIds.view_infowindow, null)
    }

    override fun a(marker: d_2?): View {
        val infoView = inflateInfoView()
        val textView: TextView = infoView.findViewById(AppResources.ViewIds.name)
        textView.text = marker?.h()
        return infoView
    }

    override fun b(marker: d_2?): View {
        val infoView = inflateInfoView()
        val textView: TextView = infoView.findViewById(AppResources.ViewIds.name)
        textView.text = marker?.h()
        return infoView
    }
}
