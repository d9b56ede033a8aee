package com.pspdfkit.internal.utilities

import android.graphics.PointF
import android.graphics.RectF
import com.pspdfkit.internal.model.PdfRect

/**
 * Only swaps the two fields and does not check their order. Callers such as sortPdfRect decide
 * when swapping is wanted.
 */
@Suppress("unused")
internal inline fun RectF.flipVertical() {
    val temp = top
    top = bottom
    bottom = temp
}

/**
 * This is the midpoint of both edges, so it is the same whether top is above or below bottom.
 */
internal val RectF.center: PointF
    get() = PointF((left + right) / 2.0f, (top + bottom) / 2.0f)

/** Fixes rect after transformation. PDF rects should have top greater than bottom. */
internal inline fun RectF.sortPdfRect() {
    // sort() also leaves top <= bottom. The swap below then turns that into PDF order, where top
    // >= bottom.
    sort() // left <= right
    if (top < bottom) {
        flipVertical()
    }
}

/** Assuming the RectF is a bounding box of the PDF rect and retrieves it. */
internal inline fun RectF.toPdfRect(): PdfRect = PdfRect(left, top, right, bottom)
