/*
 * Snaps a shape being drawn onto guide lines and paints those lines. drawGuides tests the
 * start-to-end segment against 45° directions, and drawSelfGuides tests the end point against
 * horizontal and vertical axes through earlier shape points. Each stores a snapping point and
 * writes to one shared Path. drawGuides resets that Path while drawSelfGuides appends, so
 * drawGuides must run first in a frame. getSnappingPointForHelperLinesWithOffset then returns the
 * nearer stored point or the input, and onDraw paints the Path.
 */
package com.pspdfkit.internal.views.page.handler.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import androidx.annotation.RestrictTo
import androidx.core.graphics.withClip
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.MathUtils
import com.pspdfkit.internal.views.page.handler.styling.ShapeDrawingHelpersStyle
import com.pspdfkit.preferences.PSPDFKitPreferences
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class AngularGuidesHelper(val context: Context) {

    private val shapeDrawingHelpersStyle = ShapeDrawingHelpersStyle(context)

    /**
     * 360 sits beside 0 because getAngle reports a rightward direction as 360, never 0.
     */
    private val supportedAngles = arrayOf(0.0, 45.0, 90.0, 135.0, 180.0, 225.0, 270.0, 315.0, 360.0).asList()

    // Angles used for guides relative to the points of the shape being drawn.
    private val selfGuideAngles = arrayOf(0.0, 90.0, 180.0, 270.0, 360.0).asList()
    /**
     * Length in px each segment guide extends behind the start and past the end point.
     */
    private val helperLinePadding = 2500

    /**
     * Pixel tolerance used both to accept a guide and to accept a snapped point in the lookup.
     */
    private val guideSnapAllowance = context.resources.getDimensionPixelSize(
        R.dimen.pspdf__measurement_snapping_threshold
    )

    private val guidePath = Path()
    private val guidePaint = Paint().apply {
        color = shapeDrawingHelpersStyle.helperLineColor
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimensionPixelSize(
            R.dimen.pspdf__shape_drawing_helpers_width
        ).toFloat()
    }
    /**
     * Results of drawGuides and drawSelfGuides, read by the lookup; null means that source gives
     * no snap.
     */
    private var snappingPoint: PointF? = null
    private var selfSnappingPoint: PointF? = null
    private val pspdfKitPreferences = PSPDFKitPreferences.get(context)

    private fun distance(a: PointF, b: PointF): Double {
        return sqrt((a.x - b.x).toDouble().pow(2.0) + (a.y - b.y).toDouble().pow(2.0))
    }

    /**
     * Returns the screen-space direction in degrees, clockwise from +x with y pointing down, in
     * (0, 360]. Straight right gives atan2 0, mapped to 360. Straight down gives -π/2, so 90.
     * Straight up gives π/2, so 360 - 90 = 270. These match the cos/sin offsets used below.
     */
    private fun getAngle(startPoint: PointF, endPoint: PointF): Double {
        val atan2 = atan2((-(endPoint.y - startPoint.y).toDouble()), (endPoint.x - startPoint.x).toDouble())
        val resultInRadians =
            if (atan2 >= 0.0) {
                abs(2 * Math.PI - atan2) // 0 - 2*Pi radius cycle
            } else {
                abs(atan2)
            }
        return resultInRadians.toDegrees()
    }

    private fun Double.toDegrees() = Math.toDegrees(this)

    private fun Double.toRadians() = this * (Math.PI / 180)

    var isGuidedPathVisible: Boolean = false

    fun drawGuides(startValues: PointF, endValues: PointF) {
        if (!pspdfKitPreferences.isSmartGuidesEnabled) return

        // Hidden guides also drop the segment snap, so lookups fall back to the self snap or the
        // raw point.
        if (!isGuidedPathVisible) {
            snappingPoint = null
            return
        }
        val angle = getAngle(startValues, endValues)

        // Angles are tried in order, and the first within ±5° wins; angles that don't match clear
        // the snap and the Path. Example: start (0,0) and end (100,3) give about 1.7°, so 0°
        // matches, and the end is 3 px from the horizontal guide.
        supportedAngles.forEach {
            if (it < (angle + 5) && it > (angle - 5)) {
                val distance = sqrt(
                    (endValues.x - startValues.x).toDouble().pow(2.0) + (endValues.y - startValues.y).toDouble().pow(2.0)
                )
                // The guide runs helperLinePadding px behind the start and the same padding beyond
                // the segment's length, so it reaches past both ends.
                val x1 = startValues.x - (helperLinePadding * cos(it.toRadians())).toFloat()
                val y1 = startValues.y - (helperLinePadding * sin(it.toRadians())).toFloat()
                val x2 = startValues.x + ((helperLinePadding + distance) * cos(it.toRadians())).toFloat()
                val y2 = startValues.y + ((helperLinePadding + distance) * sin(it.toRadians())).toFloat()
                val distanceBetweenPointAndLine = MathUtils.getDistanceBetweenPointAndLine(
                    endValues.x, endValues.y, x1, y1, x2, y2
                )
                guidePath.reset()
                snappingPoint = if (distanceBetweenPointAndLine < guideSnapAllowance) {
                    guidePath.moveTo(x1, y1)
                    guidePath.lineTo(x2, y2)
                    // The snapped point keeps the segment length but lies on the guide. In the
                    // example it becomes about (100.04, 0).
                    val finalX = startValues.x + (cos(it.toRadians()) * distance).toFloat()
                    val finalY = startValues.y + (sin(it.toRadians()) * distance).toFloat()
                    PointF(finalX, finalY)
                } else {
                    null
                }
                // Leaves the whole function, so a later angle cannot replace a match. If no angle
                // matches, the loop ends with no snap and an empty Path.
                return
            } else {
                // In case we are not in the current angle snap-pixels.
                snappingPoint = null
                guidePath.reset()
            }
        }
    }

    /**
     * Only the stored points are multiplied by currentScale. startPoint and endPoint are used as
     * given, so they must already be in the scaled space.
     */
    fun drawScaleAdjustedSelfGuides(startPoint: PointF, endPoint: PointF, points: List<PointF>, currentScale: Float) {
        val normalizedPoints = points.map { point ->
            PointF().apply {
                x = point.x * currentScale
                y = point.y * currentScale
            }
        }
        drawSelfGuides(startPoint, endPoint, normalizedPoints)
    }

    /**
     * Expected list of draws to contain at least 3 points (2 lines drawn).
     */
    fun drawSelfGuides(startPoint: PointF, endPoint: PointF, points: List<PointF>) {
        if (!pspdfKitPreferences.isSmartGuidesEnabled) return

        if (!isGuidedPathVisible) return
        // Fewer than three points returns early, leaving selfSnappingPoint as it was.
        if (points.size <= 2) return

        // Checks the angles between endPoint and every point except the last one.
        for (i in 0..points.size - 2) {
            val currentPoint = points[i]
            if (startPoint == currentPoint) continue // The start point itself gives no guide.
            // This is the direction from the end point to the candidate. A match near
            // 0/90/180/270/360 means the end point sits nearly level with the candidate or nearly
            // straight above or below it.
            val angle = getAngle(endPoint, currentPoint)
            val matchingAngle = selfGuideAngles.firstOrNull {
                it < (angle + 5) && it > (angle - 5)
            }
            if (matchingAngle == null) continue // To simply go to next point.

            val distance = distance(endPoint, currentPoint)

            // Stepping back from the candidate by the full distance along the matched axis lands
            // near the end point, exactly aligned with the candidate. The gap to the real end
            // point decides the snap.
            val helperLineEndX = currentPoint.x - (cos(matchingAngle.toRadians()) * distance).toFloat()
            val helperLineEndY = currentPoint.y - (sin(matchingAngle.toRadians()) * distance).toFloat()

            // The self guide is appended without a reset, so it is drawn together with any guide
            // from drawGuides.
            selfSnappingPoint = if (distance(PointF(helperLineEndX, helperLineEndY), endPoint) < guideSnapAllowance) {
                guidePath.moveTo(currentPoint.x, currentPoint.y)
                guidePath.lineTo(helperLineEndX, helperLineEndY)
                PointF(helperLineEndX, helperLineEndY)
            } else {
                null
            }
            // Only the first earlier point whose angle matches is used, even when it does not
            // snap.
            break
        }
    }

    fun getSnappingPointForHelperLines(pointF: PointF) = getSnappingPointForHelperLinesWithOffset(pointF, 0f, 0f)

    /**
     * left and top shift the stored points before comparison. offset changes those PointF objects
     * in place, so the shift stays in them until drawGuides or drawSelfGuides replaces them.
     */
    fun getSnappingPointForHelperLinesWithOffset(pointF: PointF, left: Float, top: Float): PointF {
        if (!pspdfKitPreferences.isSmartGuidesEnabled) return pointF

        val snappingPointWithOffset = snappingPoint
        val selfSnappingPointWithOffset = selfSnappingPoint

        return when {
            snappingPointWithOffset != null && selfSnappingPointWithOffset != null -> {
                snappingPointWithOffset.offset(left, top)
                selfSnappingPointWithOffset.offset(left, top)
                val snappingPointToReturn =
                    if (distance(snappingPointWithOffset, pointF) < distance(selfSnappingPointWithOffset, pointF)) {
                        snappingPointWithOffset
                    } else {
                        selfSnappingPointWithOffset
                    }
                // The nearer of the two candidates wins, but it is returned only within
                // guideSnapAllowance of the input; otherwise the input comes back.
                if (distance(snappingPointToReturn, pointF) > guideSnapAllowance) {
                    pointF
                } else {
                    snappingPointToReturn
                }
            }
            snappingPointWithOffset != null -> {
                snappingPointWithOffset.offset(left, top)
                if (distance(snappingPointWithOffset, pointF) > guideSnapAllowance) {
                    pointF
                } else {
                    snappingPointWithOffset
                }
            }
            selfSnappingPointWithOffset != null -> {
                selfSnappingPointWithOffset.offset(left, top)
                if (distance(selfSnappingPointWithOffset, pointF) > guideSnapAllowance) {
                    pointF
                } else {
                    selfSnappingPointWithOffset
                }
            }
            else -> pointF
        }
    }

    /**
     * Clears only the drawn Path, so the stored snapping points still answer lookups.
     */
    fun hideGuides() {
        guidePath.reset()
    }

    /**
     * Skips drawing for an empty Path. Otherwise the canvas is clipped to the visible rect,
     * because a guide extends up to helperLinePadding px beyond the shape.
     */
    fun onDraw(canvas: Canvas, localVisibleRect: Rect) {
        if (!guidePath.isEmpty) {
            canvas.withClip(localVisibleRect) {
                drawPath(guidePath, guidePaint)
            }
        }
    }
}
