package com.pspdfkit.internal.annotations.shapedetector

import android.content.Context
import android.graphics.PointF

/** Recognises drawn strokes as shapes (for magic ink), with the PDF engine's shape templates. */
class ShapeDetector(private val context: Context) {
    companion object {
        /** Shape detection runs in the native engine, which this build does not have. */
        @JvmStatic
        fun isSupported(): Boolean = false
    }

    /** Matches [points] against the shape templates: that runs in the native engine, which this build does not have. */
    fun detectShape(points: List<PointF>): ShapeDetectorResult =
        throw UnsupportedOperationException("Shape detection runs in the PDF engine, which this build does not have")
}
