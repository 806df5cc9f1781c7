/*
 * Lets the user pick a region whose parent is given by the "parentid" extra, reading rows from a
 * "city" table in an SQLite file under the app's database directory. onCreate reads the extras and
 * builds the file path, then initView finds the widgets, initData attaches the adapter and loads
 * rows on a worker thread, and setListeners wires clicks; initView must run before initData
 * because initData sets the adapter on the list view. The worker thread fills cityList and signals
 * the handler, which copies the rows into the adapter's list on the main thread. A click either
 * returns "code" and "name" as the result or, when the chosen row has child rows, opens
 * CityChooseActivity.
 */
package com.calvatro.bizs.user.data.user.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.ViewCacheActivity
import app.main.user.module.R
import app.country.data.CountryInfo
import app.country.data.CountryDbLoader
import app.user.adapter.GridSectionAdapter
import com.drake.channel.receiveEvent
import com.calvatro.bizs.user.data.widget.indexable.PinnedListView
import com.calvatro.bizs.user.data.widget.indexable.TipScrollBar
import java.io.File

class ProvinceChooseActivity : ViewCacheActivity() {
    private var cityAdapter: GridSectionAdapter? = null
    private var cityList: MutableList<CountryInfo>? = null

    /**
     * Backing list of the adapter; it is changed only in the handler, so the adapter never sees
     * cityList while the worker thread is still filling it.
     */
    private var displayList: MutableList<CountryInfo>? = null

    private var listView: PinnedListView? = null
    private var coverTextView: TextView? = null
    private var tipScrollBar: TipScrollBar? = null
    private var backButton: ImageView? = null

    private var parentName: String? = ""
    private var parentId: String? = ""
    private val dbName = "country_province_city.db"
    /**
     * Opened by loadCities on the worker thread and reused by the item click listener, so it stays
     * null until loading has run.
     */
    private var database: SQLiteDatabase? = null
    private var selectedCode: String? = null
    private var cityDir: String? = null
    private var dbPath: String? = null
    private val chinaName = "中国"

    // Publishes the cities loaded in the background to the list
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        // Created without a Looper argument while the activity is being constructed, so it runs on
        // the main thread; the message's what value is not checked.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            displayList!!.clear()
            displayList!!.addAll(cityList!!)
            cityAdapter!!.notifyDataSetChanged()
        }
    }

    private fun initData() {
        displayList = mutableListOf()
        cityAdapter = GridSectionAdapter(this, displayList)
        listView!!.adapter = cityAdapter
        // dbPath has already been set by onCreate, which is why initData must follow the path
        // setup there.
        val dbFile = File(dbPath)
        Thread(Runnable {
            // Create the database file first if it is missing
            if (!dbFile.exists()) {
                CountryDbLoader.copyDatabase(this@ProvinceChooseActivity)
            }
            loadCities()
            handler.sendEmptyMessage(1)
        }).start()
    }

    private fun initView() {
        backButton = findViewById<View>(R.id.iv_title_left) as ImageView
        listView = findViewById<View>(R.id.list_city_list) as PinnedListView
        coverTextView = findViewById<View>(R.id.tv_coverTextView) as TextView
        tipScrollBar = findViewById<View>(R.id.scrollBar) as TipScrollBar
        tipScrollBar!!.visibility = View.VISIBLE
        coverTextView!!.visibility = View.VISIBLE
        listView!!.coverTextView = coverTextView
        listView!!.tipScrollBar = tipScrollBar

        // Close this screen when a CountryInfo event is received
        this.receiveEvent<CountryInfo> {
            finish()
        }
    }

    @SuppressLint("Range")
    private fun loadCities() {
        // The handle is kept in the field rather than closed, because clicks query the same
        // database later.
        database = SQLiteDatabase.openDatabase(dbPath!!, null,
            SQLiteDatabase.OPEN_READWRITE)
        cityList?.clear()
        // Selects rows whose parentid column equals the parentId extra; launched through start,
        // that value is "19".
        val cursor = database?.query("city",
            arrayOf("name", "codenum", "parentid", "firstletter"),
            "parentid=?",
            arrayOf(parentId),
            null,
            null,
            null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndex("name"))
                val codenum = cursor.getString(cursor.getColumnIndex("codenum"))
                val parentId = cursor.getString(cursor.getColumnIndex("parentid"))
                val firstLetter = cursor.getString(cursor.getColumnIndex("firstletter"))
                val cityInfo = CountryInfo()
                cityInfo.chName = name
                cityInfo.firstLetter = firstLetter
                // The codenum column becomes countryCode, which is later both the returned "code"
                // and the parentid used to look for children.
                cityInfo.countryCode = codenum
                cityList!!.add(cityInfo)
            }
            cursor.close()
        }
    }

    private fun setListeners() {
        listView!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Remembered in a field so that the child lookup and the returned result use the
                // same code.
                selectedCode = displayList!![position].countryCode
                // Tokyo is returned directly without looking up sub-regions
                if ("东京".equals(displayList!![position].chName, ignoreCase = true)) {
                    val intent = Intent()
                    intent.putExtra("code", selectedCode)
                    intent.putExtra("name", parentName + "_" + displayList!![position].chName)
                    setResult(RESULT_OK, intent)
                    finish()
                    return
                }
                // Looks for rows whose parentid is the chosen code; a count above zero means the
                // chosen region has children to pick from.
                val cursor = database!!.query("city",
                    arrayOf("name"),
                    "parentid=?",
                    arrayOf(selectedCode),
                    null,
                    null,
                    null)
                if (cursor.count > 0) {
                    val intent = Intent(this@ProvinceChooseActivity, CityChooseActivity::class.java)
                    intent.putExtra("parentid", selectedCode)
                    // When the parent name contains "中国", the next screen is titled with the
                    // chosen item's name; otherwise the parent name is passed on unchanged.
                    if (parentName!!.contains(chinaName)) {
                        intent.putExtra("name", displayList!![position].chName)
                    } else {
                        intent.putExtra("name", parentName)
                    }
                    startActivity(intent)
                } else {
                    val intent = Intent()
                    intent.putExtra("code", selectedCode)
                    // The returned name joins both levels with an underscore, so parent "A" and
                    // item "B" give "A_B".
                    intent.putExtra("name", parentName + "_" + displayList!![position].chName)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
        // Leaving by the back button sets no result.
        backButton!!.setOnClickListener { finish() }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.country_choose_activity)
        val intent = intent
        parentId = intent.getStringExtra("parentid")
        parentName = intent.getStringExtra("name")
        cityList = ArrayList<CountryInfo>()
        // The database file sits in a "city" subfolder of the directory that CountryDbLoader
        // reports, and copyDatabase is called there when the file is missing.
        cityDir = CountryDbLoader.getDbDir(this).path + "/city"
        dbPath = cityDir + File.separator + dbName
        // Views are bound first, then loading starts, then listeners are attached, so a click can
        // arrive before the worker thread has finished.
        initView()
        initData()
        setListeners()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.run {
            startActivity(Intent(context, ProvinceChooseActivity::class.java).apply {
                putExtra("parentid", "19")
                putExtra("name", "中国")
            }
            )
        }
    }
}
