/*
 * Input filter that rejects a whole insertion when the pattern finds any match in it.
 */
package app.click

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class EmojiInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        var p = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
        var m = p.matcher(source)
        // Returning an empty string drops all the inserted text, while null keeps it unchanged.
        if (m.find()) return ""
        return null
    }
}
