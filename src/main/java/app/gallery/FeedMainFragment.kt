/*
 * Hosts the home feed: a ViewPager of tabs loaded from the view model, plus a publish panel that
 * shows progress for one pending video upload per user. When the view is created, it binds click
 * handlers, reads the stored upload record to restore the panel, subscribes to logout and rank
 * events, and then asks the view model for the tab list. While attached, the fragment is the
 * single listener of UploadManager, and each upload callback posts its UI change through the
 * fragment's MainScope. The camera button goes through a runtime storage-permission check before
 * it opens a single-video picker.
 */
package app.gallery

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.calvatro.bizs.feed.db.VideoUploadDB
import com.calvatro.bizs.feed.service.UploadVideoService
import com.calvatro.bizs.feed.ui.activity.MatisseCustomActivity
import com.calvatro.bizs.feed.ui.activity.SearchActivity
import com.calvatro.bizs.feed.ui.model.VideoViewModel
import com.umeng.analytics.MobclickAgent
import app.feed.inject.AppResources
import app.feed.data.SelectRank
import app.upload.dao.VideoUploadDao
import app.storage.UploadListener
import app.storage.UploadManager
import app.ui.base.ViewCacheFragment
import app.network.user.LogoutUser
import app.picker.MediaSelector
import app.picker.MimeType
import app.picker.engine.ImageEngine
import app.toast.ToastUtils
import app.device.ScreenUtils
import app.feed.adapter.TabPagerAdapter
import app.ui.dialog.TipDialog
import app.image.ImageLoader
import com.calvatro.comp.ui.base.tablayout.SlidingTabLayout
import com.calvatro.comp.ui.base.view.CircleUploadProgressBar
import com.calvatro.comp.ui.base.view.RoundBackGround
import com.makeramen.roundedimageview.RoundedImageView
import storage.prefs.JumpPreference
import storage.prefs.LoginPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

/**
 * 首页Fragment
 */
@Route(path = "/feed/main")
@RuntimePermissions
class FeedMainFragment : ViewCacheFragment(), UploadListener, CoroutineScope by MainScope() {

    companion object {
        fun newInstance(): FeedMainFragment = FeedMainFragment()
    }

    /**
     * Fragment-scoped view model; its indexTabs LiveData is observed in onViewCreated and filled
     * by loadIndexTabs.
     */
    private val viewModel: VideoViewModel by viewModels()

    /**
     * Each of these getters runs findViewById on requireView() at every access, so they can only
     * be used while the fragment has a view.
     */
    private val btn_resume_upload get() = requireView().findViewById<RoundBackGround>(AppResources.ViewIds.w1)
    private val btn_cancel_upload get() = requireView().findViewById<RoundBackGround>(AppResources.ViewIds.t1)
    private val ivSearch get() = requireView().findViewById<ImageView>(AppResources.ViewIds.B6)
    private val ivCamera get() = requireView().findViewById<ImageView>(AppResources.ViewIds.l6)
    private val vp_rec_page get() = requireView().findViewById<ViewPager>(AppResources.ViewIds.mh)
    private val stl_tab get() = requireView().findViewById<SlidingTabLayout>(AppResources.ViewIds.Cc)
    private val layout_publish get() = requireView().findViewById<RelativeLayout>(AppResources.ViewIds.C7)
    private val videoCover get() = requireView().findViewById<RoundedImageView>(AppResources.ViewIds.W6)
    private val pb_publish_progress get() = requireView().findViewById<CircleUploadProgressBar>(AppResources.ViewIds.Z9)

    /**
     * A main-thread scope with a SupervisorJob, separate from the MainScope the class delegates
     * to, so the cancel() in onDestroy does not touch it.
     */
    private val defaultScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * The DAO is built on first use from the database tied to the current context, so the first
     * call needs the fragment to be attached.
     */
    private val uploadDao: VideoUploadDao by lazy {
        VideoUploadDB.getDatabase(requireContext()).uploadDao()
    }

    private val prefs: LoginPreference by lazy {
        LoginPreference.instance
    }

    /**
     * Tab title colours are resolved once, on first page selection, and reused for every tab after
     * that.
     */
    private val selectedColor: Int by lazy {
        ContextCompat.getColor(
            requireContext(),
            AppResources.Colors.tab_text_selected
        )
    }

    private val unselectedColor: Int by lazy {
        ContextCompat.getColor(
            requireContext(),
            AppResources.Colors.tab_text_normal
        )
    }

    /**
     * Shown when storage permission is permanently denied. Confirm opens this app's details page
     * in system settings, and the flags keep that screen out of the back stack and recents.
     */
    private val settingsDialog: TipDialog by lazy {
        TipDialog(requireContext()).apply {
            listener = (object : TipDialog.TipListener {
                override fun onConfirm() {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.parse("package:${requireContext().packageName}")
                        addCategory(Intent.CATEGORY_DEFAULT)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    }
                    startActivityForResult(
                        intent,
                        2000
                    )
                }

                override fun cancel() = Unit
            })
        }
    }

    /**
     * Restores the publish panel from the stored upload record after the view is created. It does
     * nothing when the user is logged out, the stored uid is empty, or no record exists for that
     * uid.
     */
    private fun checkUploadStatus() {
        if (isLoggedIn()) {
            val uid = prefs.getString("userUid", "").orEmpty()
            defaultScope.launch {
                if (uid.isNotEmpty()) {
                    // 检查是否有未完成的视频上传
                    val unfinishedUpload = uploadDao.findById(uid)
                    // haveCosStatus 0 always shows the resume/cancel buttons. With 1, the buttons
                    // show only if the upload service is not running; otherwise only progress is
                    // shown. Any other value leaves the panel hidden.
                    unfinishedUpload?.let {
                        // 存在未完成任务，显示上传按钮和进度条
                        if (it.haveCosStatus == 0) {
                            showUploadLogic(true, it.videoUri, it.progress)
                        } else if (it.haveCosStatus == 1) {
                            // 检查上传服务状态
                            if (!UploadVideoService.isUploading()) {
                                showUploadLogic(true, it.videoUri, it.progress)
                            } else {
                                showUploadLogic(false, it.videoUri, it.progress)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The preference read can return null, so the elvis operator treats a missing value as logged
     * out.
     */
    private fun isLoggedIn(): Boolean {
        return LoginPreference.instance
            .getBoolean("loginState", false) ?: false
    }

    /**
     * Opens the picker for videos only, one item at most, with camera capture turned off.
     */
    private fun openVideoPicker() {
        MediaSelector.fromFragment(this)
            .chooseMimeTypes(MimeType.ofVideo())
            .theme(AppResources.Styles.media_picker)
            .countable(true)
            .capture(false)
            .maxSelectable(1)
            .showSingleMediaType(true)
            .restrictOrientation(1)
            .imageEngine(ImageEngine())
            .forResult(MatisseCustomActivity::class.java)
    }

    /**
     * Wires the buttons and the pager. Resume and cancel both hide the two buttons first, so they
     * cannot be tapped twice while the service reacts.
     */
    private fun bindClickListeners() {
        btn_resume_upload.setOnClickListener {
            btn_resume_upload.setVisibility(View.INVISIBLE)
            btn_cancel_upload.setVisibility(View.INVISIBLE)
            UploadVideoService.start(requireContext())
        }
        btn_cancel_upload.setOnClickListener {
            btn_resume_upload.setVisibility(View.INVISIBLE)
            btn_cancel_upload.setVisibility(View.INVISIBLE)
            UploadVideoService.sendCancel(requireContext())
        }
        ivSearch.setOnClickListener {
            SearchActivity.start(requireContext())
            MobclickAgent.onEvent(requireContext(), "click_search")
        }
        // Logged-in users go through the storage permission check before the picker opens; other
        // users are routed to login. The analytics event is sent in both cases.
        ivCamera.setOnClickListener {
            if (isLoggedIn()) {
                openAlbumWithPermissionCheck()
            } else {
                ARouter.getInstance().build("/user/login").navigation()
            }
            MobclickAgent.onEvent(requireContext(), "click_camera")
        }
        vp_rec_page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Restyles every tab title so that only the selected one is bold and uses the selected
            // colour; all titles stay at 16sp. Positions 0 to 2 each send their own analytics
            // event, and higher positions send none.
            override fun onPageSelected(position: Int) {
                val tabCount = stl_tab.getTabCount()
                for (i in 0 until tabCount) {
                    val tabTextView = stl_tab.getTitleView(i)
                    if (i == position) {
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        tabTextView.setTextColor(selectedColor)
                        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    } else {
                        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        tabTextView.setTextColor(unselectedColor)
                        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }
                }
                if (position == 0) {
                    MobclickAgent.onEvent(requireContext(), "click_follow")
                } else if (position == 1) {
                    MobclickAgent.onEvent(requireContext(), "show_frontpagevideo")
                } else if (position == 2) {
                    MobclickAgent.onEvent(requireContext(), "click_list")
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Shows the panel, loads the cover from the snap URI at 60dp by 60dp, and sets the progress.
     * shouldShow decides only whether the resume/cancel buttons are visible.
     */
    private fun showUploadLogic(shouldShow: Boolean, snap: String, progress: Int) {
        launch {
            layout_publish.setVisibility(View.VISIBLE)
            ImageLoader.load(requireContext(), ScreenUtils.dp2px(requireContext(),60f), ScreenUtils.dp2px(requireContext(),60f), videoCover, Uri.parse(snap))
            pb_publish_progress.setProgress(progress.toFloat())
            if (shouldShow) {
                btn_resume_upload.setVisibility(View.VISIBLE)
                btn_cancel_upload.setVisibility(View.VISIBLE)
            } else {
                btn_resume_upload.setVisibility(View.INVISIBLE)
                btn_cancel_upload.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * After a failed upload the buttons come back, so the user can resume or cancel.
     */
    override fun onError() {
        launch {
            btn_resume_upload.setVisibility(View.VISIBLE)
            btn_cancel_upload.setVisibility(View.VISIBLE)
        }
    }

    /**
     * A new upload opens the panel at 0 progress with the buttons hidden.
     */
    override fun onUploadStart(cover: String) {
        launch {
            showUploadLogic(false, cover, 0)
        }
    }

    /**
     * Only the progress bar changes here; totalSize is not used.
     */
    override fun onProgress(percent: Int, totalSize: Long) {
        launch {
            pb_publish_progress.setProgress(percent.toFloat())
        }
    }

    /**
     * Called when storage permission was denied with "never ask again". Only settings can grant it
     * now, so the dialog points there.
     */
    @OnNeverAskAgain(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
    fun onStoragePermissionDenied() {
        settingsDialog.show()
    }

    /**
     * Runs only after both storage permissions are granted; the camera click reaches it through
     * openAlbumWithPermissionCheck.
     */
    @NeedsPermission(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
    fun onStoragePermissionGranted() {
        openVideoPicker()
    }

    /**
     * The listener is set in both onAttach and onCreate, and cleared in both onDestroy and
     * onDetach, so it is only set while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        UploadManager.getInstance().listener = this
    }

    /**
     * Cancelling removes the whole panel (GONE), not just the buttons.
     */
    override fun onCancel() {
        launch {
            layout_publish.visibility = View.GONE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UploadManager.getInstance().listener = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.Layouts.feed_fragment_main, container, false)
    }

    /**
     * cancel() stops the fragment's MainScope, so UI updates that are still queued from upload
     * callbacks are dropped.
     */
    override fun onDestroy() {

        super.onDestroy()
        UploadManager.getInstance().listener = null
        cancel()
    }

    override fun onDetach() {
        super.onDetach()
        UploadManager.getInstance().listener = null
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The two-argument call hands the result to PermissionsDispatcher, which then calls the
        // granted or never-ask-again handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated method
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Order matters: listeners are bound and the upload state is restored before the tabs load. A
     * logout cancels that user's upload, and a SelectRank event jumps to tab 2.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pb_publish_progress.setTextStyle(Color.WHITE, 18)
        bindClickListeners()
        checkUploadStatus()
        receiveEvent<LogoutUser> { event ->
            UploadVideoService.sendCancelForUser(requireContext(), event.uid)
        }
        receiveEvent<SelectRank> {
            vp_rec_page.setCurrentItem(2)
        }

        // Keeps two pages on each side of the current page alive, so with three tabs all of them
        // stay created.
        vp_rec_page.setOffscreenPageLimit(2)
        // A null response or null data leaves the pager as it is. Otherwise a new adapter is built
        // from the list and linked to the tab strip before the start page is chosen.
        viewModel.indexTabs.observe(viewLifecycleOwner, Observer { response ->
            if (null != response) {
                val list = response.data
                if (null != list) {
                    val fm = childFragmentManager
                    val adapter = TabPagerAdapter(fm, list)
                    vp_rec_page.adapter = adapter

                    stl_tab.setViewPager(vp_rec_page)
                    // A pending jump opens tab 2 and clears the flag so it applies only once.
                    // Otherwise a list of two or more tabs starts on index 1, and a one-tab list
                    // stays on 0.
                    val isJump = JumpPreference.instance.getBoolean("isJump", false) ?: false
                    if (isJump) {
                        vp_rec_page.setCurrentItem(2, false)
                        JumpPreference.instance.putBoolean("isJump", false)
                    } else {
                       if (list.size >= 2) {
                            vp_rec_page.setCurrentItem(1, false)
                       }
                    }
                }
            }
        })
        viewModel.loadIndexTabs()
    }

    /**
     * A finished upload shows a toast and hides the whole panel.
     */
    override fun onCompleted() {
        launch {
            ToastUtils.showShortText(requireContext(), "视频发布成功")
            layout_publish.visibility = View.GONE
        }
    }

    /**
     * Only calls super; the views are found on each access and never held in fields, so there is
     * nothing to clear here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
