/*
 * Draws a small diagonal cross hint at a point when the snap-to-self preference is on, and exposes
 * that preference and the snapping threshold in pixels. The paint is styled once at construction
 * from the shape-drawing helper color and width resources, while the paths and matrix are kept as
 * fields and reset on each draw.
 */
package com.pspdfkit.internal.views.page.handler.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.DrawingUtils
import com.pspdfkit.internal.views.page.handler.styling.ShapeDrawingHelpersStyle
import com.pspdfkit.preferences.PSPDFKitPreferences

class SnapToClosePolygonalShapeHelper constructor(context: Context) {

    private val crossShapeSize = context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_cross_size)
    private val crossHintPaint = Paint()
    private val crossHintPath = Path()
    private val transformationMatrix = Matrix()
    private val crossScaledPath = Path()
    /**
     * Raw pixel size from resources; getSnappingThreshold returns it with no zoom conversion.
     */
    private val snappingThreshold = context.resources.getDimensionPixelSize(R.dimen.pspdf__measurement_snapping_threshold)
    private val shapeDrawingHelpersStyle: ShapeDrawingHelpersStyle =
        ShapeDrawingHelpersStyle(context)

    private val pspdfKitPreferences: PSPDFKitPreferences = PSPDFKitPreferences.get(context)

    init {
        crossHintPaint.color = shapeDrawingHelpersStyle.helperLineColor
        crossHintPaint.strokeWidth = context.resources
            .getDimensionPixelSize(R.dimen.pspdf__shape_drawing_helpers_width)
            .toFloat()
        crossHintPaint.style = Paint.Style.STROKE
    }

    val isSnapToSelfEnabled: Boolean?
        get() = pspdfKitPreferences.isSnapToSelfEnabled

    fun getSnappingThreshold() = snappingThreshold

    fun onDraw(canvas: Canvas, point: PointF, zoomScale: Float) {
        if (pspdfKitPreferences.isSnapToSelfEnabled) {
            crossHintPath.reset()
            crossScaledPath.reset()

            // The cross is built at size divided by zoomScale, and then the whole path is scaled
            // by zoomScale, so the point is taken in unscaled coordinates and the arms end up
            // crossShapeSize each way. E.g. size 10 at zoom 2 gives halfSize 5, scaled to ±10
            // around the scaled point.
            val halfSize = crossShapeSize / zoomScale
            crossHintPath.moveTo(point.x - halfSize, point.y - halfSize)
            crossHintPath.lineTo(point.x + halfSize, point.y + halfSize)

            crossHintPath.moveTo(point.x + halfSize, point.y - halfSize)
            crossHintPath.lineTo(point.x - halfSize, point.y + halfSize)

            if (zoomScale == 1f) {
                canvas.drawPath(crossHintPath, crossHintPaint)
            } else {
                transformationMatrix.setScale(zoomScale, zoomScale)
                DrawingUtils.transformPath(crossHintPath, crossScaledPath, transformationMatrix)
                canvas.drawPath(crossScaledPath, crossHintPaint)
            }
        }
    }
}
