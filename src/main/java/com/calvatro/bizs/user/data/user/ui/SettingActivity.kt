/*
 * Builds the settings screen, where each row opens another screen, opens a web page or shows a
 * toast. Logout clears the stored login keys, logs out of ConversationListenerRegistry, broadcasts
 * LogoutUser and closes the screen. The version row calls viewModel.checkAppVersion(). The
 * appVersionResult observer then compares the server version with the installed versionName
 * through compareVersion and shows updateDialog when the server is newer. onCreate must call
 * setContentView before initView, because initView looks up every view by id.
 */
package com.calvatro.bizs.user.data.user.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.click.clickWithTrigger
import com.calvatro.comp.ui.base.conversation.ConversationListenerRegistry
import com.calvatro.comp.ui.base.conversation.callback.ImCallback
import app.network.user.LogoutUser
import app.toast.ToastUtils
import app.ui.base.ViewCacheActivity
import app.ui.dialog2.ConfirmDialog
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.calvatro.bizs.user.R
import com.calvatro.bizs.user.data.login.ui.LoginViewModel
import com.calvatro.bizs.user.data.login.ui.LogoutExplainActivity
import com.calvatro.comp.ui.base.view.RoundBackGround
import storage.prefs.LoginPreference
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils

class SettingActivity : ViewCacheActivity() {
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Built lazily, so the dialog is created only the first time a newer server version arrives.
     * Confirming hands the site URL to whichever app handles ACTION_VIEW.
     */
    private val updateDialog by lazy {
        ConfirmDialog(this).apply {
            listener = (object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    // 打开官网
                    val intent = Intent(Intent.ACTION_VIEW)
                    val url = Uri.parse("https://web.example/app")
                    intent.data = url
                    startActivity(intent)
                }
            })
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    /**
     * If the package lookup fails, this returns "". Compared against "", any server version counts
     * as newer: the split leaves an empty array, so compareVersion returns the server segment
     * count.
     */
    private fun getVersionName(context: Context): String {
        var versionName: String
        try {
            val packageManager = context.packageManager
            val packInfo = packageManager.getPackageInfo(context.packageName, PackageManager.GET_CONFIGURATIONS)
            versionName = packInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
        return versionName
    }

    private fun initView() {
        //注销 刷新数据
        receiveEvent<LogoutUser> {
            finish()
        }

        val aq = findViewById<RelativeLayout>(R.id.rl_account_safety)
        aq.clickWithTrigger {
            AccountSafetyActivity.start(this)
        }

        val zc = findViewById<RelativeLayout>(R.id.rl_zc)
        zc.clickWithTrigger {
            WebViewActivity.start(this, "用户协议", "https://web.example/doc/user-agreement")
        }

        val ys = findViewById<RelativeLayout>(R.id.rl_ys)
        ys.clickWithTrigger {
            WebViewActivity.start(this, "隐私政策", "https://web.example/doc/user-privacy")
        }

        val qc = findViewById<RelativeLayout>(R.id.rl_qc)
        qc.clickWithTrigger {
            ToastUtils.showShortText(this, "清理完成")
        }


        //注销
        val zx = findViewById<RelativeLayout>(R.id.rl_zx)
        zx.clickWithTrigger {

            LogoutExplainActivity.start(this)
        }

        val logout = findViewById<RoundBackGround>(R.id.tv_logout)
        logout.clickWithTrigger {

            logout()
        }

        val fb = findViewById<RelativeLayout>(R.id.rl_fb)
        fb.clickWithTrigger {
            FeedBackActivity.start(this)
        }

        val jc = findViewById<RelativeLayout>(R.id.rl_check_version)
        jc.clickWithTrigger {
            viewModel.checkAppVersion()

        }

        val mine = findViewById<TextView>(R.id.tv_version_txt)
        mine.text = "版本V" + getVersionName(this)


        val version = findViewById<TextView>(R.id.tv_version_item)
        version.text = "V" + getVersionName(this)

        // A null result or a null version does nothing. A positive compareVersion shows the update
        // dialog; zero or negative shows the already-latest toast.
        viewModel.appVersionResult.observe(this) {
            val version = it?.data?.version
            if (version != null) {
                val compareVersion = compareVersion(version, getVersionName(this))
                if (compareVersion > 0) {
                    updateDialog.show()
                } else {
                    ToastUtils.showShortText(this, "已经是最新版")

                }
            }
        }
    }

    private fun logout() {
        //注销
        val userInfo = LoginPreference.instance
        // The uid is read before the keys are removed so it can still travel in the LogoutUser
        // event. It becomes "" when no uid is stored.
        val s = userInfo.getString("userUid", "") ?: ""
        userInfo.remove("loginState")
        userInfo.remove("loginInfo")
        userInfo.remove("userInfo")
        userInfo.remove("userToken")
        userInfo.remove("userUid")

        // Both callbacks are empty, so the local logout and the event go ahead whether this call
        // succeeds or fails.
        ConversationListenerRegistry.logout(object : ImCallback {
            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }

            override fun onSuccess(data: Any?) {
            }
        })
        // Sent before finish(). This activity's own receiver also reacts to it by calling finish.
        sendEvent(LogoutUser(s))

        finish()
    }

    /**
     * 比较两个版本号
     *
     * @param versionServer 服务器版本号
     * @param versionLocal  本地版本号
     * @return 大于0：服务器版本新  0：相同  小于0：本地版本新
     */
    fun compareVersion(versionServer: String, versionLocal: String): Int {
        // 注意此处为正则匹配，不能用.
        val versionServerArr = versionServer.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Both strings are split on literal dots, and trailing empty segments are dropped, so
        // "1.2." behaves like "1.2".
        val versionLocalArr = versionLocal.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val versionServerLength = versionServerArr.size
        val versionLocalLength = versionLocalArr.size
        val versionLength = Math.min(versionServerLength, versionLocalLength)
        // Only the shared prefix is compared, numerically. An empty middle segment counts as 0,
        // and a non-numeric segment makes Integer.parseInt throw NumberFormatException. For
        // example, "1.10" against "1.9" gives 10 - 9 = 1, so the server is newer.
        for (i in 0 until versionLength) {
            val oldVersionItem = if ("" == versionServerArr[i]) 0 else Integer.parseInt(versionServerArr[i])
            val newVersionItem = if ("" == versionLocalArr[i]) 0 else Integer.parseInt(versionLocalArr[i])
            if (oldVersionItem != newVersionItem)
                return oldVersionItem - newVersionItem
        }
        // When the shared prefix is equal, the longer version wins. For example, "1.2.0" against
        // "1.2" returns 3 - 2 = 1, so the server counts as newer.
        return versionServerLength - versionLocalLength
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.applyStatusBarColorByVersion(
            this,
            ContextCompat.getColor(this, R.color.app_title_bg)
        )
        ImmersiveUtils.setImmersive(this)

        // The layout must be set before initView, because every findViewById call there depends on
        // it.
        setContentView(R.layout.ac_setting)
        initView()
    }
}
