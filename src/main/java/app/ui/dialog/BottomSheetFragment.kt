/*
 * Serves as a base bottom-sheet dialog that opens fully expanded at screen height. onCreate
 * applies the style and keeps the sheet cancelable. onStart runs after the dialog and its views
 * exist, finds the sheet container, sets its height and peek height to screenHeight, and expands
 * it. Subclasses can override screenHeight to change that size.
 */
package app.ui.dialog

import android.os.Bundle
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BottomSheetFragment : BottomSheetDialogFragment() {

    private var sheetLayout: FrameLayout? = null
    private var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Recomputed from the current display metrics on each read, in pixels.
     */
    open val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ProductionBottomSheetDialog)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        sheetLayout =
            (dialog as BottomSheetDialog?)?.delegate?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // If the dialog or its sheet view is missing, the sheet keeps its default size and state.
        if (sheetLayout != null) {
            val layoutParams = sheetLayout?.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = screenHeight
            sheetLayout?.layoutParams = layoutParams
            sheetBehavior = sheetLayout?.let { BottomSheetBehavior.from(it) }
            sheetBehavior?.apply {
                // With peek height equal to the sheet height, the collapsed and expanded positions
                // are the same height.
                peekHeight = screenHeight
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
