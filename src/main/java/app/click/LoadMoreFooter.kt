/*
 * SpringView footer that shows either a progress bar or a hint carrying bottomText. getView
 * inflates the layout and starts in progress mode. showProgress and hideProgress switch modes
 * through updateVisibility, which records the choice in progressShowing. onLimitDes, called by
 * SpringView, stores fullScreen and hides everything when it is false; when it is true and
 * progress is off, it restores the hint. setBottomVisible sets root and hint directly without
 * touching either flag.
 */
package app.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.base.R
import com.liaoinstan.springview.widget.SpringView
import com.liaoinstan.springview.container.BaseFooter

class LoadMoreFooter(
    var bottomText: String = "我是有底线的"
) : BaseFooter() {
    private var progressBar: ProgressBar? = null
    private var hintView: View? = null
    private var bottomTextView: TextView? = null
    /**
     * rootView and the child views stay null until getView runs, so earlier showProgress or
     * hideProgress calls only record progressShowing.
     */
    private var rootView: View? = null
    private var fullScreen = true
    private var progressShowing = true

    init {
        setType(SpringView.Type.SCROLL)
    }

    /**
     * Records the state so that onLimitDes can restore the hint later. When fullScreen is set,
     * root is always visible and progress and hint are mutually exclusive. Otherwise all three are
     * hidden.
     */
    private fun updateVisibility(isProgress: Boolean) {
        progressShowing = isProgress
        if (fullScreen) {
            rootView?.visibility = if (fullScreen) View.VISIBLE else View.GONE
            progressBar?.visibility = if (isProgress) View.VISIBLE else View.GONE
            hintView?.visibility = if (isProgress) View.GONE else View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
            hintView?.visibility = View.GONE
            rootView?.visibility = if (fullScreen) View.VISIBLE else View.GONE
        }
    }

    fun showProgress() {
        updateVisibility(true)
    }

    fun hideProgress() {
        updateVisibility(false)
    }

    override fun getView(inflater: LayoutInflater?, parent: ViewGroup?): View {
        rootView = inflater?.inflate(R.layout.load_more_footer, parent, false)
        progressBar = rootView?.findViewById(R.id.progress_bar)
        hintView = rootView?.findViewById(R.id.hint_view)
        bottomTextView = rootView?.findViewById(R.id.bottom_text)
        // bottomText is copied to the view only here, so assigning it after inflation leaves the
        // shown text unchanged.
        bottomTextView?.setText(bottomText)
        updateVisibility(true)
        return rootView!!
    }

    override fun onDropAnim(rootView: View?, dy: Int) {}
    override fun onStartAnim() {}
    override fun onLimitDes(rootView: View?, fullScreen: Boolean) {
        this.fullScreen = fullScreen
        rootView?.visibility = if (fullScreen) View.VISIBLE else View.GONE
        if (!fullScreen) {
            progressBar?.visibility = View.GONE
            hintView?.visibility = View.GONE
        } else if (!progressShowing) {
            progressBar?.visibility = View.GONE
            hintView?.visibility = View.VISIBLE
        }
    }

    override fun onFinishAnim() {}

    /**
     * A later updateVisibility or onLimitDes call can override what this sets, since neither flag
     * changes here.
     */
    fun setBottomVisible(showBottom: Boolean) {
        if (showBottom) {
            rootView?.visibility = View.VISIBLE
            hintView?.visibility = View.VISIBLE
        } else {
            rootView?.visibility = View.GONE
            hintView?.visibility = View.GONE
        }

    }
}
