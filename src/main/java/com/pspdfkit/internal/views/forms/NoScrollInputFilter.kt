package com.pspdfkit.internal.views.forms

import android.graphics.Rect
import android.text.DynamicLayout
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint

/**
 * Trims inserted text so a form field never has to scroll: the insertion is cut from its tail
 * until the resulting value fits the view.
 */
internal class NoScrollInputFilter(private val textView: TextFormElementView) : InputFilter {

    /**
     * Reused bounds buffer for every measurement, so filtering allocates no new Rect per
     * iteration.
     */
    private val rect = Rect()

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

        // Take whatever subsequence we are filtering
        val originalSource: CharSequence = source.subSequence(start, end)
        var filteredSource: CharSequence = originalSource

        val paint = TextPaint()
        // Copies the view's paint so changing textSize for measuring leaves the TextView's own
        // paint untouched.
        paint.set(textView.paint) // obtain the paint from the TextView
        if (textView.maxLines == 1) {
            val boundsForWidth = textView.width - textView.paddingLeft - textView.paddingRight
            // No need to check for height on a single line - in that case, the width is our free space
            // If the returned source is not empty, we repeat the measuring (calculate its width in the dest
            // char sequence) and trim additional chars off its tail if necessary
            while (filteredSource.isNotEmpty()) {
                // Measure the width using specified font size
                val stringForBounds = dest.replaceRange(dstart, dend, filteredSource).toString()
                // Text size can depend on the candidate string, so it is recomputed for every
                // trimmed candidate before measuring.
                paint.textSize = textView.calculateTextSizeForCurrentFormElement(stringForBounds)
                paint.getTextBounds(stringForBounds, 0, stringForBounds.length, rect)
                // Can we contain it?
                if (rect.width() < boundsForWidth) {
                    break
                }
                // Trim one char for each iteration
                filteredSource = filteredSource.dropLast(1)
            }
        } else {
            val boundsForHeight = textView.height - textView.paddingBottom - textView.paddingTop
            // The scratch layout is built over this builder, so replacing its contents below
            // relayouts the candidate without creating a new layout.
            val stringForLayout = SpannableStringBuilder(dest.replaceRange(dstart, dend, filteredSource))
            textView.layout?.let { currentLayout ->
                val scratchTextLayout =
                    DynamicLayout(stringForLayout, paint, currentLayout.width, currentLayout.alignment, currentLayout.spacingMultiplier, currentLayout.spacingAdd, false)
                // When the view has no layout yet, this loop is skipped and the insertion passes
                // unchanged.
                while (filteredSource.isNotEmpty()) {
                    paint.textSize = textView.calculateTextSizeForCurrentFormElement(stringForLayout.toString())
                    // A single line always counts as fitting, even if taller than the free height.
                    if (scratchTextLayout.lineCount == 1 || scratchTextLayout.height < boundsForHeight) {
                        break
                    }
                    // Trim one char for each iteration
                    filteredSource = filteredSource.dropLast(1)
                    stringForLayout.replace(0, stringForLayout.length, dest.replaceRange(dstart, dend, filteredSource))
                }
            }
        }

        // If we have resized the source string, otherwise return `null` to keep the original
        return if (filteredSource != originalSource) {
            // May be empty when not even one character fits, which drops the whole insertion.
            filteredSource
        } else { // We didn't need to resize the contents that we tried to insert
            // Null tells the framework to accept the original insertion as is.
            null
        }
    }
}
