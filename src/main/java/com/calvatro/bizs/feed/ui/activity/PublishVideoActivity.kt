/*
 * Lets the user describe a picked video, attach topic tags and locations, and submit it for
 * upload. The start method passes a content Uri and a file path in the Intent, and the cover
 * thumbnail and the copy step both read them back. Tapping upload copies the video into app
 * storage on the IO dispatcher, then sends the description, tags, locations and rule flag to
 * VideoViewModel.publishVideo. The view model answers through uploadVideo. Its observer stores a
 * VideoUploadInfo row, starts UploadVideoService and closes the screen. The videoPath field
 * carries the copied file's location from the copy step to that row.
 */
package com.calvatro.bizs.feed.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheActivity
import app.click.click
import app.image.loadUri
import app.shared.feed.core.R
import app.upload.dao.VideoUploadInfo
import app.feed.adapter.LocationAdapter3
import app.feed.adapter.TagAdapter2
import app.feed.adapter.VideoTagAdapter
import app.ui.dialog.HighlightSpan
import app.ui.dialog.KeyboardVisibilityHelper
import app.ui.dialog.RuleDialog
import app.ui.dialog.SpanLinkMovement
import app.device.ScreenUtils
import utils.statusbar.StatusBarUtils
import com.drake.channel.receiveEvent
import com.calvatro.bizs.feed.api.LocationParams
import com.calvatro.bizs.feed.api.UploadVideoParams
import com.calvatro.bizs.feed.data.UploadVideoInfo
import com.calvatro.bizs.feed.data.VideoTag
import com.calvatro.bizs.feed.db.VideoUploadDB
import com.calvatro.bizs.feed.service.UploadVideoService
import com.calvatro.bizs.feed.ui.model.VideoViewModel
import com.calvatro.comp.api.model.BaseResponse
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.makeramen.roundedimageview.RoundedImageView
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel

class PublishVideoActivity : ViewCacheActivity(), KeyboardVisibilityHelper.KeyboardVisibilityListener {
    /**
     * Turns true only when the rule dialog's confirm listener fires, and is sent as attendCampaign
     * on upload.
     */
    private var rulesAccepted: Boolean = false
    private val linkMovement by lazy { SpanLinkMovement() }
    /**
     * Runs the copy-and-publish work and the database insert, separate from lifecycleScope.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }
    private val database by lazy { VideoUploadDB.getInstance(this).uploadDao() }
    private var placeAdapter: LocationAdapter3? = null
    private val viewModel: VideoViewModel by viewModels()
    /**
     * Empty until copyVideo succeeds, and read later when the upload record is built.
     */
    private var videoPath: String = ""
    private val locationList by lazy { arrayListOf<LocationParams>() }
    private val preferences by lazy { LoginPreference.instance }
    /**
     * Suggested topics. Tapping one hides this list, shows the selected-tags list and adds the tag
     * there.
     */
    private val topicAdapter by lazy {
        VideoTagAdapter(this, arrayListOf<VideoTag>()).apply {
            listener = VideoTagAdapter.OnTagClickListener { tag ->
                findViewById<RecyclerView>(R.id.rv_topics_provide).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_select_tags).visibility = View.VISIBLE
                selectedTagAdapter.addTag(tag)
            }
        }
    }
    /**
     * Tags the user has chosen. When removing one leaves the list empty, the suggestion list comes
     * back in place of the selected list.
     */
    private val selectedTagAdapter: TagAdapter2 by lazy {
        TagAdapter2(this, arrayListOf<String>()).apply {
            tagRemoveListener = TagAdapter2.TagRemoveListener {
                if (selectedTagAdapter.tags.isEmpty()) {
                    findViewById<RecyclerView>(R.id.rv_topics_provide).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_select_tags).visibility = View.GONE
                }
            }
        }
    }
    /**
     * Fallback topics, used when the topic request returns no data.
     */
    private val defaultTags by lazy {
        arrayListOf<VideoTag>().apply {
            add(VideoTag("", "一百元挑战赛", true))
            add(VideoTag("", "最美景区", true))
            add(VideoTag("", "我的家乡最美", true))
            add(VideoTag("", "我家的红色记忆", true))
            add(VideoTag("", "厉害了我的国 ", true))
            add(VideoTag("", "小日常", false))
        }
    }
    /**
     * Shown once at the end of onCreate, and confirming it sets rulesAccepted.
     */
    private val uploadDialog by lazy {
        RuleDialog(this).apply {
            listener = RuleDialog.ConfirmListener {
                rulesAccepted = true
            }
        }
    }
    private val keyboardHelper by lazy {
        KeyboardVisibilityHelper.create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(this, ContextCompat.getColor(this, R.color.color_status_bar))
        setContentView(R.layout.activity_publish_video)
        loadUri(
            this,
            ScreenUtils.dp2px(this, 90f),
            ScreenUtils.dp2px(this, 120f),
            findViewById<RoundedImageView>(R.id.iv_video_cover),
            intent.getParcelableExtra<Uri>(URI_KEY)
        )
        initView()
        initRecyclerViews()
        // The observer holds the activity, so it can reach the intent, scope, preferences,
        // database and videoPath.
        viewModel.uploadVideo.observe(this, UploadResponseObserver(this))
        findViewById<RelativeLayout>(R.id.rl_video_location).setOnClickListener {
            SearchLocationActivity.start(this)
        }
        // A null data field falls back to defaultTags, while a present data object with null tags
        // adds nothing.
        viewModel.topicData.observe(this) { it ->
            if (it.data == null) {
                topicAdapter.addTags(defaultTags)
            } else {
                it.data?.tags?. let {
                   topicAdapter.addTags(it as ArrayList<VideoTag>)
                }
            }
        }
        viewModel.loadTopics()
        // Tags chosen on the search page arrive as String events tagged "VideoTag"
        receiveEvent<String>("VideoTag") {
            findViewById<RecyclerView>(R.id.rv_topics_provide).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_select_tags).visibility = View.VISIBLE
            selectedTagAdapter.addTag(it)
        }
        MobclickAgent.onEvent(this, "show_uploadpage")

        uploadDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardHelper.release()
    }

    override fun onPause() {
        super.onPause()
        // Clearing focus when the screen pauses drops the description field's focus.
        findViewById<EditText>(R.id.et_video_des).clearFocus()
    }

    override fun onKeyboardVisibilityChanged(isShow: Boolean, keyboardHeight: Int) {

    }

    /**
     * Suggestions scroll horizontally and chosen tags stack vertically, and each list is backed by
     * its lazy adapter.
     */
    private fun initRecyclerViews() {
        findViewById<RecyclerView>(R.id.rv_topics_provide).run {
            layoutManager = LinearLayoutManager(this@PublishVideoActivity).apply { orientation = LinearLayoutManager.HORIZONTAL }
            adapter = topicAdapter

        }
        findViewById<RecyclerView>(R.id.rv_select_tags).run {
            layoutManager = LinearLayoutManager(this@PublishVideoActivity).apply { orientation = LinearLayoutManager.VERTICAL }
            adapter = selectedTagAdapter
        }
    }

    /**
     * Sets up the rules text, the upload button, the location list, back navigation and the
     * add-tag entry.
     */
    private fun initView() {

        val matchRule = "*参加比赛表示已阅读并同意大赛规则全部内容"
        val span = SpannableString(matchRule)
        val highlightSpan = object : HighlightSpan(ContextCompat.getColor(this, R.color.color_highlight)) {
            override fun onClick(widget: View) {
            }
        }
        // The highlight runs from the first occurrence of one character to just before the other,
        // as end is exclusive. In this string that is index 13 to 17, four characters.
        val startIndex = matchRule.indexOf("大")
        val lastIndex = matchRule.indexOf("全")
        span.setSpan(highlightSpan, startIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_match_rule).apply {
            text = span
            movementMethod = linkMovement
        }
        // The description is read and trimmed on the main thread before the coroutine starts.
        findViewById<RoundBackGround>(R.id.btn_upload).click {
            val description = findViewById<EditText>(R.id.et_video_des).text.toString().trim()
            scope.launch {
                val uri = intent.getParcelableExtra<Uri>(URI_KEY)!!
                val path = intent.getStringExtra(PATH_KEY) ?: ""
                // The copy runs on the IO dispatcher, and an empty result from copyVideo stops the
                // upload before any request is sent.
                if (withContext(Dispatchers.IO) { copyVideo(uri, path) }.isEmpty()) return@launch
                val params = UploadVideoParams(description = description)
                // Tags are copied into a new list, so later edits in the adapter do not change the
                // sent params.
                if (selectedTagAdapter.tags.isNotEmpty()) {
                    params.tags = arrayListOf<String>().also { it.addAll(selectedTagAdapter.tags) }
                }
                params.attendCampaign = rulesAccepted
                // Locations come from placeAdapter, which also receives LocationParams events from
                // the search page.
                placeAdapter?.locations?. let {
                    (params.locations as ArrayList<LocationParams>).addAll(it)
                }
                viewModel.publishVideo(params)
            }
            MobclickAgent.onEvent(this, "click_upload")
        }
        findViewById<RecyclerView>(R.id.rv_video_place).apply {
            layoutManager = LinearLayoutManager(this@PublishVideoActivity)
        }
        // The adapter shares locationList, the list the lazy field created.
        placeAdapter = LocationAdapter3(this, locationList)
        findViewById<RecyclerView>(R.id.rv_video_place).adapter = placeAdapter

        // Each LocationParams event received is appended to the place list.
        receiveEvent<LocationParams> {
            placeAdapter?.addLocation(it)
        }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_add_tag).click {
            // The current suggestion tags are passed to the search page, and tags picked there
            // come back as "VideoTag" events.
            SearchTagActivity.start(this, topicAdapter.tags)
        }
        keyboardHelper.addListener(this)
    }

    /**
     * Acts only when the response carries data, and a response with null data is ignored.
     */
    class UploadResponseObserver(private val activity: PublishVideoActivity) : Observer<BaseResponse<UploadVideoInfo?>> {
        override fun onChanged(response: BaseResponse<UploadVideoInfo?>) {
            handleUploadResponse(response)
        }

        private fun handleUploadResponse(response: BaseResponse<UploadVideoInfo?>?) {
            response?.data?.also {
                val uri = activity.intent.getParcelableExtra<Uri>(URI_KEY)
                // The insert runs in the activity's own scope, and the navigation step is launched
                // only after it.
                activity.scope.launch {
                    val userUid = activity.preferences.getString("userUid", "") ?: ""
                    // The record pairs the server's vid, securityToken and endPoint with the user
                    // id from preferences, the copied file path and the original Uri as a string,
                    // with the remaining fields empty or zero.
                    val vUpInfo = VideoUploadInfo(
                        userUid, "", it.vid, "", "", "", it.securityToken, "", "", it.endPoint, "",
                        0, 0, 0, activity.videoPath, uri.toString()
                    )
                    activity.database.insert(vUpInfo)
                    // Starting the service and finishing go through lifecycleScope. Result code
                    // 111 tells the caller, which started this screen with request code 111, that
                    // a record was queued.
                    activity.lifecycleScope.launch {
                        UploadVideoService.start(activity)
                        activity.setResult(111)
                        activity.finish()
                    }
                }
            }
        }
    }

    // Copies the picked video into the app's "upload" folder and remembers the copy's path
    private fun copyVideo(uri: Uri, path: String): String {
        // The folder sits under the app's external files directory and is created if it is
        // missing.
        val dirPath = getExternalFilesDir(null).toString() + File.separator + "upload"
        File(dirPath).apply {
            if (!exists()) {
                mkdir()
            }
        }
        // An earlier file with the same name is deleted and recreated, so each upload overwrites
        // it.
        val filePath = dirPath + File.separator + extractFileName(path)
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        try {
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var inputChannel: ReadableByteChannel? = null
        var outputChannel: FileChannel? = null
        var copied = false
        try {
            inputChannel = Channels.newChannel(contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString()))
            outputChannel = FileOutputStream(file).channel
            // The whole source, read to its end, is written from position 0 in one call.
            outputChannel.transferFrom(inputChannel, 0L, Long.MAX_VALUE)
            copied = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Both channels are closed whether or not the copy succeeded, and a close failure is only
        // printed.
        try {
            inputChannel?.close()
            outputChannel?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // This is set only when the copy above succeeded.
        if (!copied) {
            return ""
        }
        // The path is stored before it is returned, so the upload observer can record it.
        videoPath = filePath
        return filePath
    }

    /**
     * Returns the text after the last slash, or an empty string when the path is empty or has no
     * slash.
     */
    private fun extractFileName(path: String): String {
        if (path.isEmpty()) {
            return ""
        }
        // For "/a/b/clip.mp4" the last slash is at 4, which gives "clip.mp4", while "clip.mp4"
        // gives -1 and so "".
        val index = path.lastIndexOf("/")
        return if (index != -1) {
            path.substring(index + 1)
        } else {
            ""
        }
    }

    companion object {
        private const val PATH_KEY = "path"
        private const val URI_KEY = "uri"

        /**
         * Puts the path and Uri under the keys this activity reads back, then starts it for a
         * result.
         */
        fun start(context: Activity, path: String, uri: Uri) {
            Intent(context, PublishVideoActivity::class.java).apply {
                putExtra(PATH_KEY, path)
                putExtra(URI_KEY, uri)
            }.also {
                // The request code 111 matches the result code set after a successful upload.
                context.startActivityForResult(it, 111)
            }
        }
    }
}
