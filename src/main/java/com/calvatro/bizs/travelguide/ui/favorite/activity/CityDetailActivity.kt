/*
 * Shows a city page with a Glide-loaded header, a collapsing toolbar titled from intent extras, a
 * horizontal category tag row and a two-column grid of location videos. onCreate calls
 * setupToolbar, which sets the layout managers, before setupPoiTags, which attaches the adapters
 * and starts loading. Tapping a tag stores the category and asks LocationViewModel for videos of
 * lid in that category. The videosByCategory observer creates the grid adapter on the first usable
 * response and updates it afterwards. A one-time layout listener widens the collapsed title bounds
 * through reflection.
 */
package com.calvatro.bizs.travelguide.ui.favorite.activity

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.internal.CollapsingTextHelper
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationVideoInfo
import com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationViewModel
import app.core.bizs.travelguide.R
import app.journey.detail.di.CityDetailHiltActivity
import app.travel.favorite.adapter.CategoryAdapter
import app.travel.favorite.adapter.LocationVideoAdapter
import app.travel.favorite.adapter.SpacingItemDecoration

@Route(path = "/city/detail")
@dagger.hilt.android.AndroidEntryPoint
class CityDetailActivity : CityDetailHiltActivity() {

    companion object {
        private const val KEY_LID = "lid"
        private const val KEY_HEADER_COVER = "header_cover"
        private const val KEY_COUNTRY = "country"
        private const val KEY_PROVINCE = "province"
        private const val KEY_CITY = "city"

    }

    private val viewModel by viewModels<LocationViewModel>()

    /**
     * Starts at 0 to match the initial load. The observer reads it when each response arrives, so
     * a late reply is labeled with the most recent selection.
     */
    private var selectedCategory: Int = 0
    /**
     * Read from the intent on first access; a missing extra becomes an empty string, which is
     * still passed to loadLocationVideos.
     */
    private val lid by lazy { intent.getStringExtra(KEY_LID) ?: "" }
    /**
     * Stays null until the first response that carries videos.
     */
    private var poiAdapter: LocationVideoAdapter? = null

    private fun setupPoiTags() {
        val tags = listOf(
            "全部",
            "景点",
            "餐饮",
            "娱乐场所",
            "博物馆",
            "购物",
            "机构",
            "地名",
        )
        val categoryAdapter = CategoryAdapter(this, tags)
        // The category index from the tag adapter is forwarded unchanged to the view model.
        categoryAdapter.listener = object : CategoryAdapter.OnCategorySelectedListener {
            override fun onCategorySelected(category: Int) {
                selectedCategory = category
                viewModel.loadLocationVideos(lid, category)
            }
        }
        findViewById<RecyclerView>(R.id.rv_city_poi_tag).adapter = categoryAdapter

        viewModel.videosByCategory.observe(this) map@{ result ->
            val resultValue = result ?: return@map
            // A null result, data or video list skips the update, so the grid keeps its previous
            // content.
            val resultData = resultValue.data ?: return@map
            val videos = resultData.videos ?: return@map

            // 更新 RecyclerView 的数据
            if (poiAdapter == null) {
                // The cast succeeds only if the view model delivers an ArrayList; any other List
                // type throws ClassCastException here.
                poiAdapter = LocationVideoAdapter(
                    context = this,
                    videos = videos as ArrayList<LocationVideoInfo>,
                    lid = lid,
                    category = selectedCategory
                )
                findViewById<RecyclerView>(R.id.rv_city_pois).adapter = poiAdapter
            } else {
                // Later responses reuse the adapter: its category is set before replaceVideos so
                // the new items carry the current selection.
                poiAdapter?.apply {
                    category = selectedCategory
                    replaceVideos(videos)
                }
            }
        }
        // The first load uses category 0 without a tap; the observer is registered above, so it
        // receives this response.
        viewModel.loadLocationVideos(lid, 0)
    }

    private fun setupToolbar() {
        // 5.初始化CollapsingToolbarLayout和Toolbar
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).apply {
            // Missing extras become empty strings, so with no province or country the line reads "
            // | ".
            title = intent.getStringExtra(KEY_CITY) ?: ""
            this@CityDetailActivity.findViewById<TextView>(R.id.tv_province_country).text = buildString {
                append(intent.getStringExtra(KEY_PROVINCE) ?: "")
                append(" | ")
                append(intent.getStringExtra(KEY_COUNTRY) ?: "")
            }
            // 设置CollapsingToolbarLayout的属性
            setExpandedTitleColor(-0x1)
            // As ARGB ints, -0x1 is 0xFFFFFFFF (opaque white) for the expanded title and
            // -0x1000000 is 0xFF000000 (opaque black) for the collapsed one.
            setCollapsedTitleTextColor(-0x1000000)
            collapsedTitleGravity = Gravity.CENTER
            setExpandedTitleTextAppearance(R.style.ExpandedTitleText)
            setCollapsedTitleTextAppearance(R.style.CollapsedTitleText)
            // -1 is also opaque white.
            setStatusBarScrimColor(-1)
            // 设置Toolbar
            this@CityDetailActivity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).apply {
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener {
                    finish()
                }
            }
        }
        // 2. 监听布局变化
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            @SuppressLint("RestrictedApi")
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                // 仅当底部位置未变化时触发（仅执行一次即可）
                if (oldBottom == bottom) {
                    val collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
                    // 3. 移除监听（避免重复调用）
                    collapsingToolbar.removeOnLayoutChangeListener(this)

                    // The Material helper and its bounds are reached by private field names. If a
                    // library version lacks these fields, NoSuchFieldException is caught and the
                    // title keeps its default bounds.
                    try {
                        // 步骤1：获取 CollapsingToolbarLayout 的私有字段 "collapsingTextHelper"
                        // 该字段是 CollapsingTextHelper 实例，负责管理标题的位置和样式
                        val collapsingTextHelperField = collapsingToolbar.javaClass
                            .getDeclaredField("collapsingTextHelper")
                        collapsingTextHelperField.isAccessible = true // 跳过私有权限检查
                        val collapsingTextHelper = collapsingTextHelperField
                            .get(collapsingToolbar) as CollapsingTextHelper
                        collapsingTextHelperField.isAccessible = false // 恢复权限

                        // 步骤2：获取 CollapsingTextHelper 的私有字段 "collapsedBounds"
                        // "collapsedBounds" 是 Rect 类型，定义了收缩状态的标题边界（left/top/right/bottom）
                        val collapsedBoundsField = collapsingTextHelperField.type
                            .getDeclaredField("collapsedBounds") // 对应 CollapsingTextHelper 中的字段名
                        // The field is looked up on the declared type of collapsingTextHelper.
                        collapsedBoundsField.isAccessible = true
                        val collapsedBounds = collapsedBoundsField.get(collapsingTextHelper) as Rect
                        // The code below sets left to 0 and right to the right from this layout
                        // pass, keeps top and bottom, and then calls recalculate so the new bounds
                        // take effect.
                        collapsedBoundsField.isAccessible = false

                        // 步骤3：修改 left 为 0（保持 top、bottom 不变）
                        collapsingTextHelper.setCollapsedBounds(
                            0,                    // 新的 left（从左侧开始）
                            collapsedBounds.top,   // 保留原有 top
                            right,  // 使用布局变化后的 right
                            collapsedBounds.bottom // 保留原有 bottom
                        )

                        // 步骤4：重新计算标题布局和绘制位置
                        collapsingTextHelper.recalculate()

                    } catch (e: NoSuchFieldException) {
                        // A failure is only logged, and the screen carries on with the stock title
                        // placement.
                        e.printStackTrace()
                        // 反射失败时的兼容处理（避免崩溃）
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }

                }
            }
        })


        // 6.设置GridLayoutManager为2列
        findViewById<RecyclerView>(R.id.rv_city_pois).apply {
            // 设置GridLayoutManager为2列
            layoutManager = GridLayoutManager(this@CityDetailActivity, 2)
            // Adds spacing between grid cells; this method runs once from onCreate, so only one
            // decoration is added.
            addItemDecoration(SpacingItemDecoration(context = this@CityDetailActivity))
        }

        // Tags scroll horizontally in a single row.
        findViewById<RecyclerView>(R.id.rv_city_poi_tag).apply {
            // 设置标签列表的布局
            layoutManager = LinearLayoutManager(this@CityDetailActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL // 水平排列
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_city_detail)

        // Lets the header cover draw beneath the status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 1.Glide初始化HeaderImage
        Glide.with(this)
            .load(intent.getStringExtra(KEY_HEADER_COVER))
            .into(findViewById<ImageView>(R.id.iv_header_cover))

        // This order ensures both lists have layout managers before setupPoiTags attaches adapters
        // and starts the first load.
        setupToolbar()
        setupPoiTags()
    }

}
