/*
 * Renders a view or an activity window into bitmaps. captureView draws a view onto a new white
 * bitmap of a given size, scaled to the target width. captureDrawingCache and captureWindow turn
 * on the view's drawing cache and build it. They copy pixels from it, then disable and destroy the
 * cache. All of them read the view's current size, so they need a view that has already been laid
 * out.
 */
package app.ui.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

class ScreenUtils {
    companion object {
        /**
         * dW and dH give the bitmap size in pixels, truncated to Int. shall picks the scroll
         * offset rather than the position in the parent as the origin. Both axes scale by dW /
         * view.width, so dH only sizes the bitmap. For example, a view 540 px wide drawn with dW
         * 1080 is drawn at 2x.
         */
        fun captureView(view: View, dW: Float, dH: Float, shall: Boolean, config: Bitmap.Config): Bitmap {
            if (!view.isDrawingCacheEnabled) {
                view.isDrawingCacheEnabled = true
            }
            val bitmap = Bitmap.createBitmap(dW.toInt(), dH.toInt(), config)
            // A white fill means areas the view leaves undrawn come out white instead of
            // transparent.
            bitmap.eraseColor(Color.WHITE)
            val can = Canvas(bitmap)
            val _x = if (shall) view.scrollX else view.left
            val _y = if (shall) view.scrollY else view.top
            // Saving here lets restoreToCount undo the translate and scale before the edge
            // rectangles are drawn.
            val src = can.save()
            can.translate(-_x.toFloat(), -_y.toFloat())
            // Translating, then scaling about (_x, _y), puts that point at the bitmap origin and
            // scales distances from it.
            can.scale(dW / view.width, dW / view.width, _x.toFloat(), _y.toFloat())
            view.draw(can)
            can.restoreToCount(src)
            val pr = Paint()
            pr.color = Color.TRANSPARENT
            can.drawRect(0f, 0f, 1f, dH, pr)
            can.drawRect(dW - 1, 0f, dW, dH, pr)
            can.drawRect(0f, 0f, dW, 1f, pr)
            can.drawRect(0f, dH - 1, dW, dH, pr)
            // Detaches the bitmap from the canvas before it is returned.
            can.setBitmap(null)
            return bitmap
        }

        fun captureDrawingCache(view: View): Bitmap? {
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            // Re-measures at the current width and height exactly and lays out at the current x
            // and y. This makes the measured size used for cropping equal the view's size.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
            )
            view.layout(
                view.x.toInt(), view.y.toInt(), view.x.toInt() + view.measuredWidth,
                view.y.toInt() + view.measuredHeight
            )
            // The pixels are copied into a separate bitmap before the cache is destroyed below.
            val bitmap = Bitmap.createBitmap(view.drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
            view.isDrawingCacheEnabled = false
            view.destroyDrawingCache()
            return bitmap
        }

        fun captureWindow(activity: Activity, shall: Boolean): Bitmap? {
            val w = activity.window
            val v = w.decorView
            v.isDrawingCacheEnabled = true
            v.buildDrawingCache()
            // When shall is true, the whole decor view is copied. Otherwise the rows above the
            // visible frame are cropped off. For example, with rect.top 72 on a 1920 px-tall
            // display, the result starts at row 72 and is 1848 px tall, using the display width.
            val bitmap: Bitmap = if (shall) {
                Bitmap.createBitmap(
                    v.drawingCache,
                    0,
                    0,
                    v.measuredWidth,
                    v.measuredHeight
                )
            } else {
                // Leave out the status bar above the visible display frame
                val rect = Rect()
                v.getWindowVisibleDisplayFrame(rect)
                val wm = activity.windowManager
                val disp = wm.defaultDisplay
                Bitmap.createBitmap(
                    v.drawingCache,
                    0,
                    rect.top,
                    disp.width,
                    disp.height - rect.top
                )
            }
            v.isDrawingCacheEnabled = false
            v.destroyDrawingCache()
            return bitmap
        }
    }
}
