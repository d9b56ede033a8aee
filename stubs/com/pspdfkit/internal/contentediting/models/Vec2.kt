// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.Vec2
// (a point or extent of the content editing JSON: x and y in PDF points).
package com.pspdfkit.internal.contentediting.models

internal data class Vec2(val x: Float, val y: Float) {
    /** The same point as an Android PointF. */
    val asPointF: android.graphics.PointF
        get() = android.graphics.PointF(x, y)
}
