/*
 * Shows a two-column grid of videos for one topic taken from the launching Intent, loaded page by
 * page through PlayFeedViewModel and refreshed or extended with SpringView pull gestures. onCreate
 * sets up the views first, then loadVideos sends the first request and registers the one observer
 * on topicVideoData; later refresh and load-more requests only call loadTagVideo and rely on that
 * observer, which uses pageIndex to decide whether to replace or append. The upload button checks
 * login, then checks for an unfinished upload for the stored uid before going through the
 * storage-permission flow.
 */
package com.calvatro.bizs.feed.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.biz.feed.R
import app.upload.dao.VideoUploadDao
import app.feed.adapter.SpaceItemDecoration
import app.feed.adapter.TopicAdapter2
import app.ui.dialog.TipDialog
import app.gallery.topic.onRequestPermissionsResult
import app.gallery.topic.openAlbumWithPermissionCheck
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheActivity
import app.picker.MediaSelector
import app.picker.MimeType
import com.app.common.ui.base.picker.engine.impl.PicassoEngine
import app.toast.ToastUtils
import app.click.LoadMoreFooter
import app.click.PullRefreshHeader
import app.click.click
import utils.statusbar.StatusBarUtils
import com.calvatro.bizs.feed.data.FeedVideoInfo
import com.calvatro.bizs.feed.db.VideoUploadDB
import com.calvatro.bizs.feed.ui.viewmodels.PlayFeedViewModel
import com.liaoinstan.springview.widget.SpringView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Marks the class for PermissionsDispatcher; the annotated methods below are its permission
 * callbacks.
 */
@permissions.dispatcher.RuntimePermissions
class TopicVideoListActivity: ViewCacheActivity() {
    companion object{
        /**
         * The topic is stored under KEY_TOPIC and read lazily by the topic property once the
         * activity is running.
         */
        fun start(context: Context, topic: String) {
            val starter = Intent(context, TopicVideoListActivity::class.java)
            starter.putExtra(KEY_TOPIC, topic)
            context.startActivity(starter)
        }
        private const val KEY_TOPIC = "topic"
    }
    private val viewModel: PlayFeedViewModel by viewModels()
    /**
     * A missing extra gives an empty string, which is still passed to every loadTagVideo call.
     */
    private val topic: String by lazy {
        intent?.getStringExtra(KEY_TOPIC) ?:""
    }
    private val userPrefs by lazy {
        LoginPreference.instance
    }
    /**
     * Runs on the main thread with a SupervisorJob, so one failing child coroutine does not cancel
     * the others.
     */
    private val scope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    private var adapter :TopicAdapter2? = null
    /**
     * Index of the next page to request: refresh sets it to 0, and it goes up by one after each
     * response that contains a video list.
     */
    private var pageIndex = 0
    /**
     * Set from the latest response's isHaveNext. It starts false, so load-more does nothing until
     * the first page has arrived.
     */
    private var hasMore = false
    private val uploadDao: VideoUploadDao by lazy{
        VideoUploadDB.getInstance(this).uploadDao()
    }

    /**
     * Confirming the dialog opens this app's details page in system Settings with request code
     * 2000. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that page out of the back stack and the
     * recents list. Cancel does nothing.
     */
    private val permissionHelper by lazy {
        TipDialog(this).apply {
            listener = object : TipDialog.TipListener {
                override fun onConfirm() {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:$packageName")
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    this@TopicVideoListActivity.startActivityForResult(intent, 2000)
                }

                override fun cancel() {

                }
            }
        }
    }

    /**
     * An empty stored uid ends the call silently. If an upload record exists for the uid, a toast
     * asks the user to wait; if none exists, the permission-checked album opener runs.
     */
    private fun checkUploadStatus(){
        val uid = userPrefs.getString("userUid","")?:""
        scope.launch {
            if(uid.isNotEmpty()){
                val upload = uploadDao.findById(uid)
                if(null == upload){
                    openAlbumWithPermissionCheck()
                } else {
                    // A nested launch on the same main-thread scope, so the toast is shown on the
                    // UI thread.
                    launch {
                        ToastUtils.showShortText(this@TopicVideoListActivity,
                            "还有未完成的上传任务,请稍后上传")
                    }

                }
            }

        }
    }

    /**
     * Example: the first response builds the adapter and moves pageIndex to 1. Load-more then asks
     * for page 1, appends it and moves pageIndex to 2. A pull refresh sets pageIndex to 0, so the
     * next response replaces the list and pageIndex becomes 1.
     */
    private fun loadVideos() {
           viewModel.loadTagVideo(topic, pageIndex)
            viewModel.topicVideoData.observe(this, Observer {
                // Stops the refresh or load-more animation for every response, including ones
                // without data.
                resp -> findViewById<SpringView>(R.id.sv_topic_refresh).onFinishFreshAndLoad()
                resp?.data?.let { hasMore = it.isHaveNext }
                resp?.data?.videos?.let {
                    if (adapter == null) {
                        // The adapter is created on the first non-null video list. The cast
                        // requires the list to really be an ArrayList.
                        adapter = TopicAdapter2(this, it as ArrayList<FeedVideoInfo>, topic).apply {
                            val recyclerView = findViewById<RecyclerView>(R.id.rv_topics)
                            recyclerView.adapter = this
                        }
                    }else{
                        if(pageIndex == 0){
                            adapter?.replaceVideos(it)
                        }else{
                            adapter?.addVideos(it)
                        }
                    }
                    // This runs only when videos is non-null, so an empty response leaves the page
                    // number unchanged for the next attempt.
                    pageIndex++
                }
            })
    }

    private fun initViews() {
        // Users who are not logged in are sent to the login route instead of the upload flow.
        findViewById<LinearLayout>(R.id.ll_upload_video).let {
            it.click {
                if(checkLoginState()){
                    checkUploadStatus()
                } else{
                    ARouter.getInstance().build("/user/login").navigation()
                }
            }
        }

        findViewById<ImageView>(R.id.iv_back).let {
            it.click { finish() }
        }
        findViewById<SpringView>(R.id.sv_topic_refresh).apply {
            setHeader(PullRefreshHeader(this@TopicVideoListActivity))
            setFooter(LoadMoreFooter())
            setListener(object : SpringView.OnFreshListener {
                override fun onRefresh() {
                    pageIndex = 0
                    viewModel.loadTagVideo(topic, pageIndex)
                }

                override fun onLoadmore() {
                    // The next page is requested only if the last response said there are more
                    // pages.
                    if(hasMore){
                        viewModel.loadTagVideo(topic, pageIndex)
                    }
                }
            })
        }
        // Position 0 spans both columns, so the first item is full width and the items after it
        // sit two per row.
        val gridLayoutManager = GridLayoutManager(this, 2).apply {
            orientation = GridLayoutManager.VERTICAL
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 2 else 1
                }
            }
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rv_topics)
        recyclerView.apply {
            layoutManager = gridLayoutManager
        }
        recyclerView.addItemDecoration(SpaceItemDecoration(context = this))
    }

    /**
     * A missing or null login flag counts as logged out.
     */
    private fun checkLoginState() :Boolean{
        val userPrefs = LoginPreference.instance
        return userPrefs.getBoolean("loginState", false) ?:false
    }

    /**
     * Set up for a single video with preview, no camera capture and one column, using Picasso to
     * load thumbnails.
     */
    private fun openPicker(){

            MediaSelector
                .fromActivity(this)
                .chooseMimeTypes(MimeType.ofVideo())
                .theme(R.style.Matisse_Dracula)
                .countable(true)
                .capture(false)
                .maxSelectable(1)
                .showPreview(true)
                .spanCount(1)
                .imageEngine(PicassoEngine())
                .forResult(MatisseCustomActivity::class.java)
    }


    /**
     * Runs only after both storage permissions have been granted.
     */
    @permissions.dispatcher.NeedsPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    fun pickVideos() {
        openPicker()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(this,
        ContextCompat.getColor(this, R.color.main_color)
        )
        setContentView(R.layout.activity_topic_videos)
        initViews()
        loadVideos()
    }


    /**
     * Passes the result to the imported two-argument handler, which finishes the pending
     * permission request.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }


    /**
     * 显示权限说明
     */
    @permissions.dispatcher.OnNeverAskAgain(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Called after the user has denied storage access with never ask again; the dialog offers the
     * app's settings page.
     */
    fun showStoragePermissionDialog() {
        permissionHelper.show()
    }

}
