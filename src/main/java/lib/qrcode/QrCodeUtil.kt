/*
 * Encodes text as a QR code with ZXing and paints the module matrix into an ARGB bitmap one pixel
 * at a time. generateQrCode is the same call under a second name.
 */
package lib.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR codes for the share cards: black modules on white, [size] pixels square.
 */
object QrCodeUtil {

    fun createQrCode(content: String, size: Int): Bitmap? {
        // Empty text, a size of zero or less, and an encoding failure all return null instead of
        // throwing.
        if (content.isEmpty() || size <= 0) return null
        // UTF-8 lets non-ASCII text be encoded, and MARGIN 1 leaves a one-module quiet zone around
        // the code.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            return null
        }
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // Pixels are stored row by row: with size 200, the pixel at x 3, y 1 lands at
                // index 203.
                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size)
        return bitmap
    }

    fun generateQrCode(content: String, size: Int): Bitmap? = createQrCode(content, size)
}
