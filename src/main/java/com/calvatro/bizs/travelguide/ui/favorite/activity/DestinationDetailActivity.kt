/*
 * Shows a destination detail screen: the header image, name and address come from intent extras
 * written by Launcher.start, and a two-column grid lists that place's videos from
 * LocationViewModel. onCreate builds the views first, then registers the videosByLid observer, and
 * only then calls loadPois, so the result reaches the grid. Each non-null emission swaps in a new
 * adapter. A one-shot layout listener on the collapsing toolbar uses reflection on its text helper
 * to reset the collapsed title bounds once the layout settles.
 */
package com.calvatro.bizs.travelguide.ui.favorite.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.travelguide.config.AppResources
import app.journey.detail.di.DestinationDetailHiltActivity
import app.travel.favorite.adapter.CityDetailAdapter
import app.travel.favorite.adapter.SpacingItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.internal.CollapsingTextHelper
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationVideoInfo
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationViewModel

@dagger.hilt.android.AndroidEntryPoint
@Route(path = "/city/scenic_spot")
class DestinationDetailActivity : DestinationDetailHiltActivity() {
    private val viewModel: LocationViewModel by viewModels();
    /**
     * Read once, on first access. When the extra is absent the value is an empty string, and that
     * empty value is still passed to both the view model and the adapter.
     */
    private val lid: String by lazy {
        intent.getStringExtra(KEY_LID) ?: "";
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.Layout2.activity_destination_detail)
        initViews()
        // Lets the layout draw under the status bar. The status bar scrim colour set in initViews
        // covers that area once the toolbar collapses.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The safe call does nothing when no support action bar is set; the toolbar's navigation
        // listener in initViews handles going back either way.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        fixCollapsedBounds()
        // The observer is bound to this activity's lifecycle. A null response, null data or null
        // video list returns early and leaves the grid's current adapter in place.
        viewModel.videosByLid.observe(this){
            val poiList = it?.data?.videos ?: return@observe
            val poiRecyclerView =
              findViewById<RecyclerView>(AppResources.Id.rv_city_pois)
            // A new adapter is built on every emission and receives the lid, so each result fully
            // replaces the previous list.
            poiRecyclerView.adapter = CityDetailAdapter(
                this, poiList as ArrayList<LocationVideoInfo>, lid
            )
        }

        loadPois()

    }

    private fun loadPois() {
        viewModel.loadLocationVideosById(lid)
    }

    private fun fixCollapsedBounds() {
        val collapsingToolbarLayout = findViewById<CollapsingToolbarLayout>(
            AppResources.Id.collapsing_toolbar_layout
        )
        collapsingToolbarLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            @SuppressLint("RestrictedApi")
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener acts only on a pass where the bottom edge did not move. For
                // example, a first pass that grows bottom from 0 to 600 is skipped, and a later
                // pass with both at 600 proceeds.
                if (oldBottom != bottom) {
                    return
                }
                // The listener is removed before the reflection runs, so the adjustment is tried
                // at most once, even if it fails.
                collapsingToolbarLayout.removeOnLayoutChangeListener(this)
                // Widen the collapsed title area to the full layout width through the private text helper.
                try {
                    // getDeclaredField searches only this runtime class, not its superclasses, so
                    // a subclass of the layout would hit NoSuchFieldException.
                    val collapsingTextHelperClass: Class<*> =
                        collapsingToolbarLayout.javaClass
                    val collapsingTextHelperField =
                        collapsingTextHelperClass.getDeclaredField("collapsingTextHelper")
                    collapsingTextHelperField.isAccessible = true
                    val collapsingTextHelper: CollapsingTextHelper =
                        collapsingTextHelperField.get(
                            collapsingToolbarLayout
                        ) as CollapsingTextHelper
                    collapsingTextHelperField.isAccessible = false
                    // The helper's declared field type is used to look up collapsedBounds, rather
                    // than the runtime class of the helper.
                    val textHelperClass: Class<*> = collapsingTextHelperField.type
                    val collapsedBoundsField =
                        textHelperClass.getDeclaredField("collapsedBounds")
                    collapsedBoundsField.isAccessible = true
                    val collapsedBounds = collapsedBoundsField[collapsingTextHelper] as Rect
                    collapsedBoundsField.isAccessible = false
                    // Keeps the existing top and bottom but spans left 0 to the layout's right
                    // edge. With right = 1080 the bounds become (0, top, 1080, bottom), so centred
                    // collapsed text centres across the full width.
                    collapsingTextHelper.setCollapsedBounds(
                        0,
                        collapsedBounds.top,
                        right,
                        collapsedBounds.bottom
                    )
                    // The new bounds have no effect until the helper recalculates its text
                    // positions.
                    collapsingTextHelper.recalculate()
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initViews() {
        // The cover extra is loaded as-is into the header image view.
        Glide.with(this)
            .load(intent.getStringExtra(KEY_HEADER_COVER))
            .into(findViewById<ImageView>(AppResources.Id.iv_header_cover))
        findViewById<CollapsingToolbarLayout>(
            AppResources.Id.collapsing_toolbar_layout
        ).also {
            it.title = "${intent.getStringExtra(KEY_LOCATION_NAME)}"
        }
        findViewById<TextView>(
            AppResources.Id.tv_address
        ).also {
            it.text = "${intent.getStringExtra(KEY_LOCATION_ADDRESS)}"
        }
        findViewById<CollapsingToolbarLayout>(
            AppResources.Id.collapsing_toolbar_layout
        ).also {
            it.setExpandedTitleColor(Color.WHITE)
            it.setCollapsedTitleTextColor(Color.BLACK)
            // Centred gravity relies on the widened bounds from fixCollapsedBounds to centre
            // across the full toolbar.
            it.setCollapsedTitleGravity(Gravity.CENTER)
            it.setExpandedTitleTextAppearance(AppResources.Style.expandedTitleTextAppearance)
            it.setCollapsedTitleTextAppearance(
                AppResources.Style.collapsedTitleTextAppearance
            )
            it.setStatusBarScrimColor(Color.WHITE)
        }

        findViewById<Toolbar>(
            AppResources.Id.toolbar
        ).also {
            it.setNavigationIcon(AppResources.Drawable.navigation_icon)
            it.setNavigationOnClickListener {
                finish()
            }
        }
        // Two spans per row give the two-column video grid.
        val gridLayoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(
            AppResources.Id.rv_city_pois
        ).also {
            it.layoutManager = gridLayoutManager
        }

        findViewById<RecyclerView>(
            AppResources.Id.rv_city_pois
        ).also {
            it.addItemDecoration(
                SpacingItemDecoration(this)
            )
        }

    }

    /**
     * The extra keys are private, so start is the only way in this code to build an intent with
     * matching keys.
     */
    companion object Launcher {
        private const val KEY_LOCATION_NAME = "name"
        private const val KEY_LOCATION_ADDRESS = "address"
        private const val KEY_LID = "lid"
        private const val KEY_HEADER_COVER = "header_cover"
        fun start(
            context: Context, name: String, address: String, lid: String, cover: String
        ) {
            val intent = Intent(context, DestinationDetailActivity::class.java)
            intent.putExtra(KEY_LOCATION_NAME, name)
            intent.putExtra(KEY_LOCATION_ADDRESS, address)
            intent.putExtra(KEY_LID, lid)
            intent.putExtra(KEY_HEADER_COVER, cover)
            context.startActivity(intent)
        }
    }
}
