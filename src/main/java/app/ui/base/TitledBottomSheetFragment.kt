/*
 * Shows a bottom sheet dialog with a title, a close button and an Epoxy list. In onStart it sizes
 * the sheet and opens it expanded. In onViewCreated it wires the close button and attaches the
 * controller's adapter to the list. Subclasses can override the layout, the controller and the
 * height. View lookups go through an id-keyed cache that is cleared when the view is destroyed.
 */
package app.ui.base

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.SimpleEpoxyController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class TitledBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Call this only after the view exists; before that, findCachedView returns null and the cast
     * to TextView throws.
     */
    fun setTitle(title: String) {
        (findCachedView(R.id.titleText) as TextView).text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(
            getLayoutId(), container, false
        )
        return root
    }

    override fun onStart() {
        super.onStart()
        val dialog = (dialog as BottomSheetDialog)
        // Transparent sheet background so the layout's own background shows
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // The cast assumes the Material sheet container is a FrameLayout whose layout params are
        // CoordinatorLayout params.
        val bottomSheet =
            (dialog.delegate?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
        val bottomSheetParams = (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams)
        // With a 1920px screen, getSheetHeight gives 1920 - 640 = 1280px; using that for both the
        // height and the peek height makes the collapsed and expanded sizes equal.
        val sheetHeight = getSheetHeight()
        bottomSheetParams.height = sheetHeight
        bottomSheet.layoutParams = bottomSheetParams
        BottomSheetBehavior.from(bottomSheet).apply {
            peekHeight = sheetHeight
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.closeButton) as ImageView).setOnClickListener { dismiss() }
        // A new controller is created each time the view is created, and its adapter feeds the
        // recycler view.
        val epoxyController = createController()
        val adapter = epoxyController.adapter
        (findCachedView(R.id.epoxyRecyclerView) as EpoxyRecyclerView).adapter = adapter
    }

    /**
     * The default SimpleEpoxyController holds no models until setModels is called on it.
     */
    open fun createController(): EpoxyController{
        return SimpleEpoxyController()
    }

    /**
     * An overriding layout must still contain titleText, closeButton and epoxyRecyclerView, since
     * setTitle and onViewCreated look them up.
     */
    open fun getLayoutId() = R.layout.fragment_titled_bottom_sheet

    // Two thirds of the screen height
    open fun getSheetHeight() = resources.displayMetrics.heightPixels -
            resources.displayMetrics.heightPixels / 3


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached references means a recreated view is searched afresh instead of
        // returning views from the destroyed one.
        clearViewCache()
    }

    /**
     * Created lazily; maps a view id to the view found under getView().
     */
    private var viewCache: HashMap<Int, View>? = null

    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            // With no view present it returns null without caching; an id that isn't found caches
            // null, so the next call searches again.
            view = (getView() ?: return null).findViewById(id)
            viewCache?.put(id, view)
        }
        return view
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }


}
