package com.pspdfkit.internal.utilities

import android.text.InputFilter
import android.text.Spanned

@Suppress("ktlint:standard:no-empty-file")

/**
 * Provides a text-input restriction for `EditText`.
 *
 * @param decimalDigits Number of maximum allowed digits after the decimal comma.
 * @param minimumValue Smallest allowed value. Default value is [Float.MIN_VALUE].
 * @param maximumValue Largest allowed value. Default value is [Float.MAX_VALUE].
 */
internal class DecimalDigitsInputFilter(
    private val decimalDigits: Int,
    private val minimumValue: Float = Float.MIN_VALUE,
    private val maximumValue: Float = Float.MAX_VALUE
) : InputFilter {

    private fun isInRange(input: Float): Boolean {
        val min = minimumValue
        val max = maximumValue
        // Both bounds are inclusive; a default minimum of Float.MIN_VALUE rejects zero and
        // negative values.
        return input <= max && min <= input
    }

    /**
     * Returning null keeps the typed text; returning an empty string drops it.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Return "null" to accept a new insertion without changing it.
        // Returning the empty string ("") removes the inserted character.
        var computedDecimalDigits = dest.length
        // Replacing the whole text is always accepted, so a full paste or a full clear skips the
        // checks.
        if (dend - dstart == computedDecimalDigits) {
            return null
        }

        // Do not allow a value larger than allowed.
        var point = -1
        for (i in 0 until computedDecimalDigits) {
            val destChar = dest[i]
            if (destChar == '.' || destChar == ',') {
                point = i
                break
            }
        }
        // A separator is refused when one exists, and a digit after it is refused once the decimal
        // part is full.
        var keep = point < 0 || (source != "." && source != "," && (dend <= point || computedDecimalDigits - point <= decimalDigits))
        if (keep && source != "." && source != ",") {
            try {
                // Builds the text as it would read after the edit, then parses that.
                val newString = dest.subSequence(0, dstart).toString() + source + dest.subSequence(dend, dest.length).toString()
                // Text that does not parse, such as a lone sign or a comma separator, lands in the
                // catch and is rejected.
                val input = newString.toFloat()
                keep = isInRange(input)
            } catch (e: NumberFormatException) {
                keep = false
            }
        }
        return if (keep) {
            null
        } else {
            // If the value is larger than allowed or not parseable, do not allow the value.
            ""
        }
    }
}
