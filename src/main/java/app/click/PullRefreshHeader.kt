/*
 * SpringView pull-to-refresh header whose drag feedback is scaled to a 62dp height, converted to
 * pixels on first use. While dragging, onDropAnim turns the distance dy into status text, arrow
 * rotation and a progress fraction. onStartAnim then spins the progress view with the shared
 * rotateAnimation until onFinishAnim clears it. Drag limit and spring heights equal the header
 * height, and the maximum drag is twice that height.
 */
package app.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.R
import app.device.ScreenUtils
import com.calvatro.comp.ui.base.view.CircleProgressView
import com.liaoinstan.springview.container.BaseHeader

class PullRefreshHeader(context: Context) : BaseHeader() {
    private var arrowView: ImageView? = null
    private var statusText: TextView? = null
    private var progressView: CircleProgressView? = null
    private val heightProvider by lazy { ScreenUtils.dp2px(context, 62f) }
    private fun getHeaderHeight(): Int {
        return heightProvider
    }

    /**
     * One instance is reused for every refresh, and its settings are applied in init below.
     */
    private var rotateAnimation: RotateAnimation? = RotateAnimation(
        0F,
        360F,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f,
        RotateAnimation.RELATIVE_TO_SELF,
        0.5f
    )

    override fun onStartAnim() {
        statusText?.text = "正在刷新"
        progressView?.startAnimation(rotateAnimation)
    }

    override fun onDropAnim(rootView: View?, dy: Int) {
        if (dy <= getHeaderHeight()) {
            if (dy == getHeaderHeight()) {
                statusText?.text = "释放刷新"
            } else {
                statusText?.text = "下拉刷新"
            }
            // Rotation runs from 0 to 180 degrees across the header height; e.g. with a 186 px
            // header, dy 93 gives p 0.5, a 90 degree arrow and progress (0.5 - 0.2) / 0.8 = 0.375.
            arrowView?.rotation = dy.toFloat() / getHeaderHeight() * 180
            val p = dy.toFloat() / getHeaderHeight()
            // Below 0.2, and at p of exactly 1, this method leaves the progress at its earlier
            // value.
            if (p > 0.2f && p < 1) {
                val np = (p - 0.2f) * 1f / (1f - 0.2f)
                progressView?.setProgressPercent(np)
            }
        } else {
            statusText?.text = "释放刷新"
        }
    }

    override fun onFinishAnim() {
        progressView?.clearAnimation()
    }

    override fun onPreDrag(rootView: View?) {
        statusText?.text = "下拉刷新"
    }

    override fun getDragLimitHeight(rootView: View?): Int {
        return getHeaderHeight()
    }

    override fun getDragMaxHeight(rootView: View?): Int {
        return getHeaderHeight() * 2
    }

    override fun getDragSpringHeight(rootView: View?): Int {
        return getHeaderHeight()
    }


    override fun onLimitDes(rootView: View?, upORdown: Boolean) {
    }

    override fun getView(inflater: LayoutInflater?, parent: ViewGroup?): View {
        // With attachToRoot true, inflate adds the layout to parent and returns parent, so the
        // lookups search parent and parent is what gets returned.
        val rootView = inflater?.inflate(R.layout.pull_refresh_header, parent, true)
        arrowView = rootView?.findViewById(R.id.arrow_view)
        progressView = rootView?.findViewById(R.id.progress_view)
        statusText = rootView?.findViewById(R.id.status_text)
        return rootView!!
    }

    init {
        //动画时间
        rotateAnimation?.duration = 500
        //动画重复次数
        rotateAnimation?.repeatCount = 10000
        // The linear interpolator keeps the spin at constant speed. The repeats allow roughly 5000
        // s of spinning until onFinishAnim clears it.
        rotateAnimation?.interpolator = LinearInterpolator()
        //持久保存动画效果属性到view上
        rotateAnimation?.fillAfter = true
    }
}
