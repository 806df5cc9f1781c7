package user

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.base.ViewCacheActivity
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Shows the mine tab the way Home's pager gets it (the fragment of the route "/user/main") in an
 * activity of the app's Hilt base: Home's other tabs are not in the build yet.
 */
class MineTabHost : ViewCacheActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.custom }
        setContentView(container)
        supportFragmentManager.beginTransaction()
            .add(container.id, ARouter.getInstance().build("/user/main").navigation() as Fragment)
            .commitNow()
    }
}
