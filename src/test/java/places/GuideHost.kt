/*
 * Gives a test one fragment at a time inside a bare FrameLayout, with its views ready to look up.
 */
package places

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.base.ViewCacheActivity

/**
 * Test host for the travel guide's fragments: Home's tab list does not hold them, so a test puts
 * the fragment a route gives into this Hilt activity.
 */
class GuideHost : ViewCacheActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = android.R.id.custom })
    }

    /**
     * commitNow adds the fragment synchronously, so its views can be found as soon as show
     * returns.
     */
    fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(android.R.id.custom, fragment).commitNow()
    }
}
