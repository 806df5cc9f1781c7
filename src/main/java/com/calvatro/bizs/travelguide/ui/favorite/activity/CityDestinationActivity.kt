/*
 * Screen showing a vertical list of destinations. The companion methods start it either with no
 * extras or with a city code and category. onCreate inflates the layout, colors the status bar,
 * applies immersive mode and then attaches a linear layout manager and a DestinationAdapter to the
 * list.
 */
package com.calvatro.bizs.travelguide.ui.favorite.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationViewModel
import app.core.bizs.travelguide.R
import app.ui.base.ViewCacheActivity
import app.travel.favorite.adapter.DestinationAdapter
import utils.statusbar.StatusBarUtils
import com.example.libs.utils.barlib.immersive.ImmersiveUtils

class CityDestinationActivity : ViewCacheActivity() {

    companion object {
        private const val KEY_CITY_CODE = "city_code"
        private const val KEY_CATEGORY = "category"

        /**
         * The intent carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, CityDestinationActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * code is stored as a String under "city_code" and category as an Int under "category", so
         * any reader must use the matching getStringExtra and getIntExtra.
         */
        fun startWithCategory(context: Context, code: String, category: Int) {
            val intent = Intent(context, CityDestinationActivity::class.java).apply {
                putExtra(KEY_CITY_CODE, code)
                putExtra(KEY_CATEGORY, category)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<LocationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_destination)
        StatusBarUtils.applyStatusBarColorByVersion(this, ContextCompat.getColor(this, R.color.city_destination_status_bar))
        ImmersiveUtils.setImmersive(this)
        findViewById<RecyclerView>(R.id.rv_destination_list).layoutManager = LinearLayoutManager(this)

        // The adapter receives eleven empty strings, so it is given eleven items, each with empty
        // text.
        val list = ArrayList<String>()
        repeat(11) {
            list.add("")
        }
        val poiAdapter = DestinationAdapter(this, list)
        findViewById<RecyclerView>(R.id.rv_destination_list).adapter = poiAdapter
    }

}
