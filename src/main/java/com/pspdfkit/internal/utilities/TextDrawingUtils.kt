@file:JvmName("TextDrawingUtils")

package com.pspdfkit.internal.utilities

import android.graphics.Paint
import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * Candidate sizes must stay sorted ascending, because the binary search below relies on larger
 * indices meaning larger text.
 */
@JvmField
internal val FONT_SIZE_STEPS: FloatArray = floatArrayOf(
    1.0f, 2.0f, 3.0f, 4.0f, 6.0f, 8.0f, 9.0f, 10.0f, 12.0f, 14.0f, 16.0f, 18.0f, 20.0f, 25.0f,
    30.0f, 35.0f, 40.0f, 45.0f, 50.0f, 55.0f, 60.0f, 70.0f, 80.0f, 90.0f, 100.0f, 110.0f, 120.0f, 130.0f, 144.0f,
)

/** Lowest index into the font sizes that is returned when not sizing to fit. */
private const val MINIMUM_SIZE_INDEX = 3

/**
 * This method will calculate a theoretical font size based on some width and height constraints
 * given an object of [Paint] that defines the paint configuration used for drawing this text
 *
 * @param text The text being drawn.
 * @param paint The object specifying paint properties for the given text.
 * @param maxWidth The maximum text width in pixels.
 * @param maxHeight The maximum text height in pixels.
 * @param isMultiLine True if you are trying to get a font size for a multiline string that is
 *                    broken up by newline characters.
 * @param isSizeToFit True if the returned font size should be fitted to snug based on the
 * provided constraints. This will ignore [MINIMUM_SIZE_INDEX] when calculating against your input text.
 *                    This does not mean use the smallest possible number possible, but rather base it off the
 *                    input text so this is ideal if you are needing to try and size to fit whatever you are needing.
 * @param useSmallerFontsForMultiline Whether to use smaller fonts for the multiline text, since the text
 *                                    will be wrapped in multiple lines. It can increase the number of iterations
 *                                    necessary to find the correct size, however.
 * @return The theoretical maximum text size given the provided constraints.
 */
@JvmOverloads
internal fun calculateFittedTextSize(
    text: String,
    paint: Paint,
    maxWidth: Float,
    maxHeight: Float,
    isMultiLine: Boolean = false,
    isSizeToFit: Boolean = false,
    useSmallerFontsForMultiline: Boolean = true,
    fontSizes: FloatArray = FONT_SIZE_STEPS,
): Float {
    // Bad input, return 0.
    if (maxWidth <= 0f || maxHeight <= 0f) {
        // A non-positive width or height means no size can fit, so 0 is returned without
        // measuring.
        return 0f
    }

    // If the user has a single line text, we can search the whole array, however if the user has multiline use only the first quarter.
    // Smaller fonts will wrap in more lines, possibly requiring more iterations to find the best fit.
    val availableSizeEntries = if (isMultiLine && useSmallerFontsForMultiline) fontSizes.size / 4 else fontSizes.size
    // The search runs over indices 0 until availableSizeEntries. With the default 29 steps,
    // multiline text searches 29 / 4 = 7 entries, which are sizes 1 to 9.
    var minIndex = 0
    var maxIndex = availableSizeEntries - 1
    var currentIndex = availableSizeEntries / 2
    // This stays 0 if no size fits, so the result then falls back to the smallest allowed entry
    // instead of failing.
    var bestResultIndex = 0
    val textPaintForMeasuring = TextPaint(paint)

    // This is a binary search for the largest fitting index. With 29 entries, the first try is
    // index 14 (size 25) and at most about 5 measurements are needed.
    while (minIndex <= maxIndex) {
        textPaintForMeasuring.textSize = fontSizes[currentIndex]

        val staticLayout = createStaticLayout(text, textPaintForMeasuring, maxWidth)
        val fittedWidth =
            if (isMultiLine) {
                // Line widths are capped at maxWidth, because StaticLayout already wraps at that
                // width. For multiline text only the height can exceed the limit.
                minOf(maxWidth, (0 until staticLayout.lineCount).map { staticLayout.getLineWidth(it) }.maxOrNull()!!)
            } else {
                // For single-line text the full unwrapped width is measured, so text too long for
                // one line fails the width test.
                Layout.getDesiredWidth(text, textPaintForMeasuring)
            }
        // Use `StaticLayout` width for multi-line text, `desiredWidth` for single-line.
        val boringMetrics = BoringLayout.isBoring(text, textPaintForMeasuring)
        // BoringLayout applies only to single-line text that isBoring accepts. Other text, such as
        // text with newlines or bidirectional text, falls back to the StaticLayout height.
        val fittedHeight =
            // Use `BoringLayout` height for single-line text, `StaticLayout` height for multi-line.
            if (!isMultiLine && boringMetrics != null) {
                BoringLayout(
                    text,
                    textPaintForMeasuring,
                    maxWidth.toInt(),
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    1f,
                    boringMetrics,
                    false,
                ).height
            } else {
                staticLayout.height
            }

        // Too big: discard this index and everything above it.
        if (fittedWidth > maxWidth || fittedHeight > maxHeight) {
            maxIndex = currentIndex - 1
            currentIndex = (minIndex + maxIndex) / 2
        } else {
            // It fits: remember it and keep searching the larger sizes.
            minIndex = currentIndex + 1
            bestResultIndex = currentIndex
            currentIndex = (minIndex + maxIndex) / 2
        }
    }

    // For example, a best index of 1 (size 2) returns 2 when sizing to fit, and otherwise returns
    // fontSizes[3], which is 4.
    return if (isSizeToFit) {
        // When a best fit is requested use the result index as is.
        fontSizes[bestResultIndex]
    } else {
        // We should not return anything below [MINIMUM_SIZE_INDEX] when not sizing to fit.
        fontSizes[bestResultIndex.coerceAtLeast(MINIMUM_SIZE_INDEX)]
    }
}

private fun createStaticLayout(
    text: String,
    textPaint: Paint,
    maxWidth: Float,
): StaticLayout {
    // The paint is copied, so the layout does not share the measuring paint whose textSize is
    // changed on each iteration.
    return StaticLayout.Builder.obtain(text, 0, text.length, TextPaint(textPaint), maxWidth.toInt()).build()
}
