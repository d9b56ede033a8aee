/*
 * Draws one line of text into a bitmap just large enough for it, with the width and height taken
 * from the paint's measurements.
 */
package com.pspdfkit.internal.utilities

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface

/** Creates a bitmap from the given text using the given font and text size. */
internal fun textAsBitmap(
    text: String,
    textSize: Float,
    textColor: Int,
    font: Typeface,
    textAlpha: Float,
): Bitmap {
    require(textAlpha in 0.0..1.0) { "TextToBitmapUtils: Text alpha must be between 0 and 1." }
    val textPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = textSize
            color = textColor
            typeface = font
            // Scales the 0..1 alpha onto the paint's 0..255 range, so 0.5 gives 127.
            alpha = (255 * textAlpha).toInt()
        }
    // Ascent is negative above the baseline, so negating it puts the baseline that far below the
    // bitmap's top.
    val baseline = -textPaint.ascent()
    // Adding 0.5 before truncating rounds to the nearest pixel.
    val width = (textPaint.measureText(text) + 0.5f).toInt()
    val height = (baseline + textPaint.descent() + 0.5f).toInt()
    val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(image).drawText(text, 0f, baseline, textPaint)
    return image
}
