/*
 * A mutable rectangle that can be set from, and converted to, a RectF.
 */
package com.pspdfkit.internal.model

import android.graphics.RectF

data class PdfRect constructor(
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f
) {
    fun set(l: Float, t: Float, r: Float, b: Float) {
        left = l
        top = t
        right = r
        bottom = b
    }

    fun set(src: RectF) {
        left = src.left
        top = src.top
        right = src.right
        bottom = src.bottom
    }

    fun toRectF(): RectF {
        return RectF(left, top, right, bottom)
    }

    fun width(): Float {
        return right - left
    }

    fun height(): Float {
        // Height is top minus bottom, unlike width, which is right minus left. For example, top
        // 100 and bottom 20 give 80, so the height is positive only when top is greater than
        // bottom.
        return top - bottom
    }
}
