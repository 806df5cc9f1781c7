/*
 * Lets the user pick a city under the parent region named in the launching intent, then saves that
 * choice as the user's location. onCreate reads the "parentid" and "name" extras, builds the
 * database path and binds the views. A worker thread then fills cityList from the city table, and
 * the handler copies it into the adapter's list on the main thread. Tapping a row asks the view
 * model to update the location. A successful result sends the tapped entry as an event and closes
 * the screen.
 */
package com.calvatro.bizs.user.data.user.ui

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.calvatro.bizs.user.data.widget.indexable.PinnedListView
import com.calvatro.bizs.user.data.widget.indexable.TipScrollBar
import com.calvatro.comp.api.user.UpdateLocationParams
import app.ui.base.ViewCacheActivity
import app.toast.ToastUtils
import shared.app.user.module.R
import app.country.data.CountryInfo
import app.country.data.CountryDbLoader
import app.user.adapter.SectionAdapter
import com.drake.channel.sendEvent
import java.io.File
import java.util.ArrayList

class CityChooseActivity : ViewCacheActivity(){

    val DB_NAME = "country_province_city.db"
    /** 数据库的目录  */
    var cityDir:String? = null

    /** 数据库文件的绝对路径名  */
    var dbPath:String? = null
    private var backButton:ImageView? = null
    private var listView:PinnedListView? = null
    private var cityAdapter:SectionAdapter? = null
    /**
     * Filled only on the worker thread; the handler copies it into displayList afterwards, so the
     * adapter never reads a list that is still being written.
     */
    private var cityList:MutableList<CountryInfo>? = null

    /** 数据库的实例  */
    private var database:SQLiteDatabase? = null

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler(){
        // The message code is not checked, so any message copies the whole cityList and redraws
        // the list.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            displayList!!.clear()
            displayList!!.addAll(cityList!!)
            cityAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The adapter is built around this exact list object, so it is changed in place and never
     * reassigned.
     */
    private var displayList:MutableList<CountryInfo>? = null
    private var coverTextView:TextView? = null
    private var tipScrollBar:TipScrollBar? = null

    private var parentId:String? = ""
    private var parentName:String? = ""

    /**
     * Stored at tap time so the result observer can send the same row that was submitted.
     */
    private var selectedIndex = 0

    private val viewModel by viewModels<UserViewModel>()

    private fun initListView(){
        displayList = ArrayList()
        cityAdapter = SectionAdapter(this, displayList)
        listView?.adapter = cityAdapter
        // cityList and dbPath must already be set before this thread starts, which onCreate
        // guarantees by assigning them before initListView().
        Thread{
            queryCities()
            handler.sendEmptyMessage(1)
        }.start()

    }

    private fun bindViews(){
        backButton = findViewById<View>(R.id.btn_leftNav) as ImageView
        listView = findViewById<View>(R.id.listView_city) as PinnedListView
        coverTextView = findViewById<View>(R.id.coverTextview) as TextView
        tipScrollBar = findViewById<View>(R.id.scroll_bar) as TipScrollBar
        tipScrollBar!!.visibility = View.VISIBLE
        coverTextView!!.visibility = View.VISIBLE
        listView!!.setCoverTextView(coverTextView)
        listView!!.setTipScrollBar(tipScrollBar)
    }

    /**
     * 查询表city中parentid对应的城市
     */
    @SuppressLint("Range")
    private fun queryCities() {
        //打开数据库
        database = SQLiteDatabase.openDatabase(dbPath!!, null, SQLiteDatabase.OPEN_READWRITE)
        cityList?.clear()
        // Reads name, codenum and firstletter from every row whose parentid equals the id passed
        // in the intent.
        val cursor = database?.query("city", arrayOf("name", "codenum", "firstletter"), "parentid=?", arrayOf(parentId), null,null, null)
        cursor?.apply {
            while (moveToNext()){
                val name = getString(getColumnIndex("name"))
                val code = getString(getColumnIndex("codenum"))
                val firstLetter = getString(getColumnIndex("firstletter"))
                cityList!!.add(CountryInfo().apply {
                    this.chName = name
                    this.firstLetter = firstLetter
                    this.countryCode = code
                })
            }
            close()
        }
    }

    private fun setListeners() {
        listView?.setOnItemClickListener({ _, _, position, _ ->
            selectedIndex = position
            // The parent region name becomes location2 and the tapped city name becomes location3;
            // either falls back to an empty string when null.
            viewModel.updateLocation(UpdateLocationParams(location2 = parentName?:"", location3 = displayList?.get(position)?.chName?:""))
        })
        backButton?.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cities_choose)
        var intent = this.intent
        parentId = intent.getStringExtra("parentid")
        parentName = intent.getStringExtra("name")
        // Created here, before initListView(), because the worker thread appends to it with !!.
        cityList = ArrayList()
        //获取数据库文件的绝对路径名
        val dir: File = CountryDbLoader.getDbDir(this)
        // For example, if getDbDir returns /data/db, then cityDir is /data/db/city and dbPath is
        // /data/db/city/country_province_city.db.
        cityDir = dir.path + "/city"
        dbPath = cityDir + File.separator + DB_NAME
        bindViews()
        initListView()
        setListeners()
        viewModel.updateLocationResult.observe(this) {
            // An errCode of 0 means success: the entry at selectedIndex is broadcast and the
            // screen finishes. Any other code keeps the screen open and shows a toast.
            if (it.errCode == 0) {
                displayList?.let {
                    sendEvent(displayList!![selectedIndex])
                }
                finish()
            } else {
                ToastUtils.showShortText(this, "更新地区失败")
            }
        }
    }
}
