/*
 * Hosts the three main tabs in a swipe-disabled ViewPager2 driven by a bottom bar, and handles the
 * splash-ad cache around them. Tab pages are routed fragments created on demand by the nested
 * adapter from tabList. Tabs past the first need a stored login flag. On start, storage permission
 * gates the ad request. The ad result either clears the cached image and prefs or downloads the
 * image through Glide and copies it into externalCacheDir/adImage on ioScope, recording its name
 * in adPref for clearAdCache to delete later.
 */
package com.calvatro.bizs.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.PreLoginListener
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.drake.channel.receiveEvent
import app.home.loadHomeDataWithPermissionCheck
import app.home.onRequestPermissionsResult
import app.nav.args.BottomNavArgs
import app.prefs.launch.LaunchPrefs
import app.prefs.launch.SplashAdPrefs
import com.calvatro.bizs.home.viewmodel.HomeViewModel
import app.network.user.LogoutUser
import storage.prefs.LoginPreference
import app.ui.base.ViewCacheActivity
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import com.calvatro.comp.ui.base.conversation.listener.ConversationListenerFactory
import app.toast.ToastUtils
import com.calvatro.comp.ui.base.view.bottom.BottomBarItem
import com.calvatro.comp.ui.base.view.bottom.BottomBarLayout
import app.log.LocalLogDelegate
import utils.statusbar.StatusBarUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.UMShareAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

@SuppressLint("NeedOnRequestPermissionsResult")
@RuntimePermissions
class HomeActivity : ViewCacheActivity() {

    /**
     * Wall-clock time in ms of the last back press that only showed the toast; 0 means none yet,
     * so the first press never exits.
     */
    private var lastBackPressTime = 0L
    /**
     * Page order is list order: index 0..2 maps to these route paths through createPageFragment.
     * The adapter's item count is this list's size.
     */
    private val tabList: List<BottomNavArgs> by lazy { listOf(
            BottomNavArgs(1, "/feed/main"),
            BottomNavArgs(2, "/message/main"),
            BottomNavArgs(3, "/user/main")
    ) }

    /**
     * SupervisorJob keeps one failed image copy from cancelling the scope for later copies.
     */
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    private val data by viewModels<HomeViewModel>()

    private val adPref by lazy { SplashAdPrefs.instance }
    private val launchPrefs by lazy { LaunchPrefs.instance }

    @NeedsPermission(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Reached through the generated permission check, once both storage permissions are granted.
     * The ad images it leads to are written to external cache.
     */
    fun loadHomeData() {
        data.loadAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Removes the saved fragment state under this key before super.onCreate reads it. Tab
        // fragments are then made fresh by the adapter instead of being restored.
        savedInstanceState?.putParcelable("android:support:fragments", null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kpa_home_main)

        StatusBarUtils.setTransparentStatusBar(this)
        if (Build.VERSION.SDK_INT >= 21) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.kpc_white_ffffff)
            window.navigationBarColor = ContextCompat.getColor(this, R.color.kpc_white)
        }

        setupViewPager()

        // After a logout, switch back to the first tab
        receiveEvent<LogoutUser> {
            val layout: BottomBarLayout = findViewById<BottomBarLayout>(R.id.bottomNavView)
            layout.currentItem = 0
        }

        // Generated helper: it asks for the storage permissions if needed and calls loadHomeData
        // only once they are granted.
        loadHomeDataWithPermissionCheck()
        data.adResult.observe(this, Observer {
            // A null result or a nonzero errCode is a failed request. Both clear the cache, so a
            // stale ad is never kept past a failed fetch.
            if (it != null && it.errCode == 0) {
                if (it.data == null) {
                    // Success with no ad data also wipes the old image and prefs.
                    clearAdCache()
                } else {
                    it.data?.let { data ->
                        downloadAdImage(data.imagePath)
                        // Stored at once, while the image copy finishes later on ioScope. The
                        // content can be present before ad_iamge_name is written.
                        adPref.putParcelable("ad_content", data)
                    }
                }
            } else {
                clearAdCache()
            }

        })
        // Runs after the observer is set up. See initSdks for when it really does anything.
        initSdks()

        if (JVerificationInterface.checkVerifyEnable(this)) {
            // The result listener ignores its callback, so this call's outcome is not used here.
            JVerificationInterface.preLogin(this, 0, PreLoginListenerImpl)
        }
    }


    // The saved state is intentionally not restored
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so its share and login callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the grant result to the generated dispatcher, which then calls loadHomeData or
        // not.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onBackPressed() {
        val nowMs = System.currentTimeMillis()
        // Two presses within 2000 ms exit. Example: a press at 10000 stores it, and one at 11500
        // (diff 1500) exits. One at 12500 instead (diff 2500) shows the toast again and restarts
        // the window.
        if (nowMs - this.lastBackPressTime < 2000) {
            super.onBackPressed()
        } else {
            this.lastBackPressTime = nowMs
            ToastUtils.showShortText(this, "再按一次退出")
        }

    }

    private fun setupViewPager() {
        findViewById<ViewPager2>(R.id.homeViewPager).let {
            // With three tabs, a limit of 3 keeps every created page alive while switching.
            it.offscreenPageLimit = 3
        }
        findViewById<ViewPager2>(R.id.homeViewPager).let {
            // Swiping is off, so the bottom bar is the only way to change pages.
            it.isUserInputEnabled = false
            it.adapter = TabPagerAdapter(this)
            it.registerOnPageChangeCallback(TabPageChangeListener())
        }

        findViewById<BottomBarLayout>(R.id.bottomNavView).let {
            it.setOnItemSelectedListener(object : BottomBarLayout.OnItemSelectedListener {
                override fun onItemSelected(bottomBarItem: BottomBarItem?, previousPosition: Int, currentPosition: Int): Boolean {

                    //如果用户没登陆，点击“消息”和“我的”跳转到登录页
                    var loginState = LoginPreference.instance.getBoolean("loginState", false)
                    // Position 0 is always reachable. Any other position with the flag missing or
                    // false opens the login route and skips setCurrentTab, so the pager stays put.
                    if (loginState != true && currentPosition > 0) {
                        ARouter.getInstance().build("/user/login").navigation();
                        return true
                    }

                    setCurrentTab(currentPosition)

                    // The analytics event is chosen by the tab's visible label text, so it depends
                    // on those exact strings.
                    when (bottomBarItem?.textView?.text?.toString()) {
                        "消息" -> MobclickAgent.onEvent(this@HomeActivity, "click_messagetab")
                        "我的" -> MobclickAgent.onEvent(this@HomeActivity, "click_metab")
                    }
                    return false
                }
            })
        }
    }

    private fun setCurrentTab(position: Int): Boolean {
        LocalLogDelegate.d("HomeActivity", "bottomNavDestination: $position")
        // false turns off the page-change animation.
        findViewById<ViewPager2>(R.id.homeViewPager).setCurrentItem(position, false)
        return true
    }

    private fun createPageFragment(position: Int): Fragment {
        LocalLogDelegate.d("HomeActivity", "createPager: $position")
        // Any index outside 0 until tabList.size throws. With the adapter's count, valid positions
        // are 0, 1 and 2.
        return if ((position < 0) || (position >= tabList.size)) {
            throw IllegalArgumentException("position difference item count")
        } else {
            ARouter.getInstance()
                    .build(tabList[position].routePath)
                    .navigation() as Fragment
        }
    }

    private fun getTabSize(): Int {
        return tabList.size
    }

    private fun initSdks() {
        // The SDK block runs only while this flag is false, and the flag is set true first, so it
        // runs on one launch only.
        val isAgree = launchPrefs.getBoolean("is_agree_privacy", false)
        if (isAgree == false) {
            launchPrefs.putBoolean("is_agree_privacy", true)
            // IM SDK app id placeholder
            ConversationListenerRegistry.register(this, 0, ConversationListenerFactory().create(this))
            JPushInterface.setDebugMode(false)
            JPushInterface.init(this)
            JVerificationInterface.init(this)
            JVerificationInterface.setDebugMode(false)
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "dev", UMConfigure.DEVICE_TYPE_PHONE, "")
            UMConfigure.setLogEnabled(false)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            MobclickAgent.setCatchUncaughtExceptions(true)
        }
    }

    private fun clearAdCache() {
        val preAdImageName = adPref.getString("ad_iamge_name", "")
        // An empty stored name means no image was recorded, so nothing is deleted. The prefs below
        // are still removed.
        preAdImageName?.let {
            if (it.isNotEmpty()) {
                // Same directory that cacheAdImage writes to, so the recorded name points at that
                // file.
                val preFileName = externalCacheDir.toString() + "/adImage"
                val preAdCacheFile = File(preFileName, preAdImageName)
                if (preAdCacheFile.exists()) {
                    preAdCacheFile.delete()
                }
            }
        }

        adPref.remove("ad_content")
        adPref.remove("ad_iamge_name")

    }

    @SuppressLint("CheckResult")
    private fun downloadAdImage(imgUrl: String) {
        // The cache file name comes from the URL alone. Two ads whose URLs give the same name
        // share one cached file.
        val imgName = URLUtil.guessFileName(imgUrl, null, null)
        val fileLoadListener = AdImageRequestListener(this, imgName)
        Glide.with(this)
                .downloadOnly()
                .load(imgUrl)
                .addListener(fileLoadListener)
                .preload()
    }

    private fun cacheAdImage(resource: File, imgName: String) {
        val dirFile = File(externalCacheDir, "adImage")
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val adCacheFile = File(dirFile, imgName)
        // An existing file is not rewritten, but its name is still recorded, so clearAdCache can
        // find it.
        if (!adCacheFile.exists()) {
            var outChannel: FileChannel? = null
            var inChannel: FileChannel? = null
            try {
                outChannel = FileOutputStream(adCacheFile).channel
                inChannel = FileInputStream(resource).channel
                // The name is recorded only after the copy returns. An IOException leaves the
                // previous name in the prefs.
                inChannel.transferTo(0, inChannel.size(), outChannel)
                adPref.putString("ad_iamge_name", imgName)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // Each channel is null if its stream failed to open, hence the safe calls.
                    inChannel?.close()
                    outChannel?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            adPref.putString("ad_iamge_name", imgName)
        }
    }

    /**
     * Pages come from the activity: the count from tabList, the fragments from createPageFragment.
     */
    private class TabPagerAdapter internal constructor(private val activity: HomeActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return activity.getTabSize()
        }

        override fun createFragment(position: Int): Fragment {
            return activity.createPageFragment(position)
        }
    }

    private class TabPageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * Only logs. Tab state itself is changed through setCurrentTab.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            LocalLogDelegate.d("HomeActivity", "onPageSelected: $position")
        }
    }

    private class AdImageRequestListener(private val activity: HomeActivity, private val name: String) : RequestListener<File> {
        override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?,
                dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // Runs on Glide's callback; the copy is moved onto ioScope to keep file I/O off that
            // thread.
            resource?.let {
                activity.ioScope.launch {
                    activity.cacheAdImage(it, name)
                }
            }
            // false lets Glide go on with its normal handling of the result.
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
            // A failed download is ignored. No cache entry or pref is written.
            return false
        }
    }

    /**
     * The pre-login outcome is ignored.
     */
    private object PreLoginListenerImpl : PreLoginListener {
        override fun onResult(code: Int, message: String?) {
        }
    }
}
