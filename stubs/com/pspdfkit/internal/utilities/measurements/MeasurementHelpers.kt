// Stand-in for the PSPDFKit SDK's internal helpers in com.pspdfkit.internal.utilities.measurements
// (MeasurementHelpersKt: the measured value of a drawn shape through the measurement's scale, with
// its label as the project's Formatter writes it).
@file:JvmName("MeasurementHelpersKt")

package com.pspdfkit.internal.utilities.measurements

import android.graphics.Matrix
import android.graphics.PointF
import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.internal.utilities.TransformationUtils
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.hypot

/** A measured value in the scale's unit and its label. */
data class MeasurementLabelValue(val value: Float, val label: String)

/** How many of the scale's target units one PDF point stands for. */
private fun unitsPerPdfPoint(scale: Scale): Float {
    val pointsPerUnitFrom = when (scale.unitFrom) {
        Scale.UnitFrom.PT -> 1f
        Scale.UnitFrom.IN -> 72f
        Scale.UnitFrom.MM -> 72f / 25.4f
        Scale.UnitFrom.CM -> 72f / 2.54f
    }
    return (scale.valueTo / scale.valueFrom).toFloat() / pointsPerUnitFrom
}

private fun labelValue(properties: MeasurementProperties, value: Float) =
    MeasurementLabelValue(value, Formatter.format(properties, value))

/** The area of an ellipse [widthPdf] by [heightPdf] PDF points. */
fun circleSizeToAreaLabelValue(properties: MeasurementProperties, widthPdf: Float, heightPdf: Float): MeasurementLabelValue {
    val factor = unitsPerPdfPoint(properties.scale)
    val area = (PI * (widthPdf / 2f) * (heightPdf / 2f)).toFloat() * factor * factor
    return labelValue(properties, area)
}

/**
 * The measure of [viewPoints] (unscaled view points at [pageScale] through [pdfToViewMatrix]): the
 * polygon's area in area mode, else the length of the line through the points.
 */
fun viewPointsToMeasurementLabelValue(
    properties: MeasurementProperties,
    pageScale: Float,
    viewPoints: List<PointF>,
    pdfToViewMatrix: Matrix,
): MeasurementLabelValue {
    val pdfPoints = viewPoints.map { TransformationUtils.getUnscaledViewPointAsPdfPoint(it, pdfToViewMatrix, pageScale) }
    val factor = unitsPerPdfPoint(properties.scale)
    val value = if (properties.mode == MeasurementMode.AREA) {
        var twiceArea = 0f
        for (i in pdfPoints.indices) {
            val a = pdfPoints[i]
            val b = pdfPoints[(i + 1) % pdfPoints.size]
            twiceArea += a.x * b.y - b.x * a.y
        }
        abs(twiceArea) / 2f * factor * factor
    } else {
        var length = 0f
        for (i in 1 until pdfPoints.size) {
            length += hypot(pdfPoints[i].x - pdfPoints[i - 1].x, pdfPoints[i].y - pdfPoints[i - 1].y)
        }
        length * factor
    }
    return labelValue(properties, value)
}
