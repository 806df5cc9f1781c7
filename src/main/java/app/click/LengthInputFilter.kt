/*
 * Input filter that trims inserted text to the room left under maxLength, counted in UTF-16 units.
 */
package app.click

import android.text.InputFilter
import android.text.Spanned

class LengthInputFilter(private var maxLength: Int) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // This is the room left once the replaced span is removed; e.g. maxLength 10, dest length
        // 8 and 2 replaced chars give 10 - 6 = 4, so a 6-char paste keeps its first 4.
        val allThatFits = maxLength - (dest?.length!! - (dend - dstart))

        if (allThatFits <= 0) return ""

        if (allThatFits >= end - start) return null

        var adjustedEnd = start + allThatFits

        // Adjust adjustedEnd by one character to avoid breaking apart surrogate pairs
        if (source != null && Character.isHighSurrogate(source.get(adjustedEnd - 1)) && --adjustedEnd == start) return ""

        return source?.subSequence(start, adjustedEnd)
    }

}
