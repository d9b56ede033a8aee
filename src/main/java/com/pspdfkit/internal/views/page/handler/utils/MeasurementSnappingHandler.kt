/*
 * Snaps measurement points onto features of one PDF page through a native snapper built for that
 * page. snapViewPoint converts a view point to PDF space with the stored pdf-to-view matrix, snaps
 * it through snapPdfPoint and converts it back. updateSnappingThreshold must run first: the
 * threshold starts at zero, and both snap methods return their input until it is positive.
 */
package com.pspdfkit.internal.views.page.handler.utils

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import com.pspdfkit.R
import com.pspdfkit.internal.jni.NativePDFSnapper
import com.pspdfkit.internal.jni.NativeSnapPointType
import com.pspdfkit.internal.jni.NativeSnapperConfiguration
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.utilities.TransformationUtils
import com.pspdfkit.preferences.PSPDFKitPreferences
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.Size
import java.util.EnumSet

internal class MeasurementSnappingHandler(
    context: Context,
    pageIndex: Int,
    document: InternalPdfDocument,
    pdfToViewTransformation: Matrix,
    private val pspdfKitPreferences: PSPDFKitPreferences = PSPDFKitPreferences.get(context)
) {

    private var pdfToViewTransformation = pdfToViewTransformation

    private val snapThresholdPx =
        context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_threshold)
    /**
     * Pixel threshold expressed in PDF units; it stays zero, which turns snapping off, until
     * updateSnappingThreshold runs.
     */
    private var currentSnapThresholdPdfPt = 0f

    private val corePdfSnapper =
        checkNotNull(document.nativeDocument.getPage(pageIndex)) { "Measurement snapper could not get page $pageIndex from document." }
            .let {
                NativePDFSnapper.create(it)
            }

    private fun isSnappingEnabled() =
        pspdfKitPreferences.isMeasurementSnappingEnabled && currentSnapThresholdPdfPt > 0

    fun snapPdfPoint(pdfPoint: PointF): PointF {
        if (!isSnappingEnabled()) {
            return pdfPoint
        }

        val snapResult = corePdfSnapper.snap(pdfPoint)
        // A failed snap is logged and ignored, and the caller gets its own point back, as it also
        // does when no snap point is found.
        if (snapResult.hasError) {
            val errorReason = snapResult.error
            PdfLog.w(LOG_TAG, "Measurement tools: Couldn't snap point $pdfPoint: $errorReason")
            return pdfPoint
        }
        val snappedPoint = snapResult.snapPoint?.point

        return snappedPoint ?: pdfPoint
    }

    fun snapViewPoint(viewPoint: PointF): PointF {
        if (!isSnappingEnabled()) {
            return viewPoint
        }

        // Works on a copy, so the caller's viewPoint object is left as passed in.
        val pdfPoint = PointF(viewPoint.x, viewPoint.y)
        TransformationUtils.convertViewPointToPdfPoint(pdfPoint, pdfToViewTransformation)

        val snappedPdfPoint = snapPdfPoint(pdfPoint)

        TransformationUtils.convertPdfPointToViewPoint(snappedPdfPoint, pdfToViewTransformation)
        return snappedPdfPoint
    }

    fun updateSnappingThreshold(pdfToViewMatrix: Matrix) {
        pdfToViewTransformation = pdfToViewMatrix

        val newSnapThresholdPdfPt = TransformationUtils.convertViewSizeToPdfSize(snapThresholdPx.toFloat(), pdfToViewMatrix)
        // Only a changed threshold rebuilds the native configuration, which uses that value as
        // both width and height and enables every snap point type.
        if (currentSnapThresholdPdfPt != newSnapThresholdPdfPt) {
            currentSnapThresholdPdfPt = newSnapThresholdPdfPt

            val configuration = NativeSnapperConfiguration(
                Size(
                    currentSnapThresholdPdfPt,
                    currentSnapThresholdPdfPt
                ),
                EnumSet.allOf(NativeSnapPointType::class.java)
            )
            corePdfSnapper.setConfiguration(configuration)
        }
    }
}
