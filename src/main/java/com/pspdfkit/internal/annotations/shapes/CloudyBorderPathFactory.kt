/* Computes a cloudy border for ellipses and polygons. */
@file:JvmName("CloudyBorderPathFactory")

package com.pspdfkit.internal.annotations.shapes

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import com.pspdfkit.internal.utilities.MathUtils
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Added to every arc's sweep angle, in radians, so neighbouring arcs overlap slightly.
 */
private const val CLOUD_BORDER_OVERLAP = 0.3f // covering white gaps between shapes
private const val CLOUD_BORDER_EFFECT_BASE_RADIUS = 4.25f
/**
 * Spacing of arc centers as a multiple of the arc radius; with radius 4.25, centers are 7.4375
 * apart, less than the 8.5 diameter, so neighbouring circles intersect.
 */
private const val CLOUD_BORDER_EFFECT_STEP_RATIO = 1.75f // distance ratio to base radius
private const val PI = Math.PI.toFloat()

/**
 * Computes a cloudy border path for a given rectangle
 *
 * @param rect The cloudy border will be drawn inside this rect.
 * @param intensity The intensity of the cloud effect. 1 is full cloud effect, 0 is no effect.
 * @param reusePath A path that will be reset and used for computation. If null, a new path will be
 *   created.
 * @return A Polygon representing a cloudy border around [rect]. Consider this path to be
 *   immutable
 */
fun createCloudyBorderPathForRectangle(rect: RectF, intensity: Float, reusePath: Path?): Path {
    val arcRadius = getArcRadius(intensity)
    // Mutates the caller's rect: it is shrunk by the arc radius, so arcs around the corners stay
    // within the original bounds.
    rect.inset(arcRadius, arcRadius)
    val points = ArrayList<PointF>(4)
    points.add(PointF(rect.left, rect.top))
    points.add(PointF(rect.right, rect.top))
    points.add(PointF(rect.right, rect.bottom))
    points.add(PointF(rect.left, rect.bottom))
    return createCloudyBorderPathForPolygon(
        points = points,
        intensity = intensity,
        reusePath = reusePath
    )
}

/**
 * Computes a cloudy border path for ellipse
 *
 * @param rect The cloudy border will be drawn inside this rect.
 * @param intensity The intensity of the cloudy effect. 1 is full cloudy effect, 0 is no effect.
 * @param reusePath A path that will be reset and used for computation. If null, a new one will be
 *   created
 * @return A Polygon that is drawn along ellipse in provided [rect].
 */
fun createCloudyBorderPathForEllipse(rect: RectF, intensity: Float, reusePath: Path?): Path {
    val pathRef = reusePath ?: Path()
    pathRef.reset()

    val arcRadius = getArcRadius(intensity)
    // Mutates the caller's rect, the same as the rectangle variant.
    rect.inset(arcRadius, arcRadius)
    val a = rect.width() / 2
    val b = rect.height() / 2
    // A degenerate ellipse yields an empty path rather than dividing by zero later.
    if (a == 0f || b == 0f) {
        return pathRef
    }
    // The radius is capped by the semi-axes so arcs never exceed a thin ellipse's size.
    val minimumDistance = min(arcRadius, min(a, b))
    val ellipseNumberOfPoints = 360 // The number of steps used to generate points
    // on the ellipse.
    val polygonListSize = ellipseNumberOfPoints + 1
    val polygonPoints = ArrayList<PointF>(polygonListSize)
    val step = Math.PI.toFloat() * 2f / ellipseNumberOfPoints
    var t = 0f
    val centerX = rect.left + a
    val centerY = rect.top + b
    // In this block of code we create a list of points on the border of the ellipse and
    // based on them we create list of points representing centers of cloudy arcs
    for (s in 0 until polygonListSize) {
        // we add the center of the rectangle to the point on the ellipse and move the point
        // according to the ellipse center
        val px = (centerX + a * cos(t))
        val py = (centerY + b * sin(t))
        polygonPoints.add(PointF(px, py))
        t += step
    }

    val polygonPerimeter = calculatePolygonPerimeter(polygonPoints)
    val arcStep = CLOUD_BORDER_EFFECT_STEP_RATIO * minimumDistance
    // Truncation to a whole count, e.g. perimeter 100 and step 7 gives 14 arcs with remainder 2.
    val numberOfArcs = (polygonPerimeter / arcStep).toInt().toFloat()

    // The remainder is spread over all arcs so they tile the perimeter evenly: with the numbers
    // above, each step becomes 7 + 2/14 ≈ 7.14.
    val reducedStep =
        arcStep +
            when {
                numberOfArcs > 0f -> {
                    val remainderArcLength = polygonPerimeter % arcStep
                    val remainingStepMultiplier = remainderArcLength / numberOfArcs
                    remainingStepMultiplier
                }
                else -> 0f
            }
    val arcCenterPoints =
        computeEllipticArcCenterPoints(
            arcStep = reducedStep,
            polygonPoints = polygonPoints,
            ellipseListSize = ellipseNumberOfPoints
        )
    return computeCloudPolygonPath(
        arcCenterPoints,
        minimumDistance,
        isPolygonClockwise = true,
        isClosedPolygon = true,
        pathRef
    )
}

/**
 * Computes a cloudy border path for a given polygon
 *
 * @param points An ordered list of points representing a polygon
 * @param intensity The intensity of the cloudy effect. 1 is full cloudy effect, 0 is no effect.
 * @param reusePath A path that will be reset and used for computation. If null, a new one will be
 *   created
 * @param isClosedPolygon True if the future associated to cloudy border is closed
 * @return A Polygon that is drawn along all points in [points]
 */
fun createCloudyBorderPathForPolygon(
    points: List<PointF>,
    intensity: Float,
    reusePath: Path?,
    isClosedPolygon: Boolean = true
): Path {
    val pathRef = reusePath ?: Path()
    pathRef.reset()
    val arcRadius = getArcRadius(intensity)
    val arcStep = CLOUD_BORDER_EFFECT_STEP_RATIO * arcRadius
    // Fewer than three points cannot enclose an area, so they are always drawn open.
    val isClosed = isClosedPolygon && points.size >= 3
    val isPolygonClockwise = arePointsInClockwiseOrder(points)
    val arcCenterPoints = computeArcCenterPoints(points, arcStep, isClosed)
    return computeCloudPolygonPath(
        arcCenterPoints,
        arcRadius,
        isPolygonClockwise,
        isClosed,
        pathRef
    )
}

/**
 * Converts the intensity passed into [createCloudyBorderPathForPolygon],
 * [createCloudyBorderPathForEllipse] or [createCloudyBorderPathForRectangle] into the radius of
 * the cloud arcs.
 */
fun getArcRadius(intensity: Float): Float {
    return intensity * CLOUD_BORDER_EFFECT_BASE_RADIUS
}

/** @return the distance between two points */
private fun PointF.distanceTo(point: PointF): Float {
    return MathUtils.getDistanceBetweenPoints(x, y, point.x, point.y)
}

/** @return true if provided points are equal within [tolerance], false otherwise */
private fun PointF.equalTo(point: PointF, tolerance: Float = 0.01f): Boolean {
    return Math.abs(x - point.x) <= tolerance && Math.abs(y - point.y) <= tolerance
}

/** @return true if this value is not a number */
private fun Float.isNaN(): Boolean {
    return java.lang.Float.isNaN(this)
}

/**
 * Returns angle of one curve fragment for drawing with [android.graphics.Path.cubicTo], curve
 * is split in equal fragments.
 *
 * @param sweepAngle Sweep angle in radians of cubic curves.
 * @return Angle of one bezier curve fragment
 */
private fun calculateCurveFragmentAngle(sweepAngle: Float): Float {
    if (Math.abs(sweepAngle) <= PI / 2f) {
        return sweepAngle
    }
    val segments = numberOfCurveFragments(sweepAngle).toFloat()
    return sweepAngle / segments
}

/**
 * Returns the perimeter for a given set of polygon points
 *
 * @param polygonPoints A collection of points representing a closed polygon
 * @return The perimeter of this closed polygon
 */
private fun calculatePolygonPerimeter(polygonPoints: List<PointF>): Float {
    var perimeter = 0f
    if (polygonPoints.isNotEmpty()) {
        var start = polygonPoints[0]
        for (i in 1..polygonPoints.size) {
            val end = polygonPoints[if (i == polygonPoints.size) 0 else i]
            perimeter += start.distanceTo(end)
            start = end
        }
    }
    return perimeter
}

/**
 * Computes arc centers (workspace points for [computeCloudPolygonPath]) along an ellipse based on
 * required arc length
 *
 * @param arcStep The requested length of a single fragment
 * @param polygonPoints Points on the ellipse represented by a list
 * @param ellipseListSize Number of ellipse segments to walk along
 * @return The list of points representing the center of future circle arcs
 */
private fun computeEllipticArcCenterPoints(
    arcStep: Float,
    polygonPoints: ArrayList<PointF>,
    ellipseListSize: Int
): List<PointF> {
    val arcCenterPoints = ArrayList<PointF>(ellipseListSize)
    var recentLength = 0f
    for (i in 1..ellipseListSize) {

        val pointStart = polygonPoints[i - 1]
        // The modulo wraps the last segment back to the first point, closing the ellipse.
        val pointEnd = polygonPoints[i % ellipseListSize]
        val segmentLength = pointStart.distanceTo(pointEnd)

        val numberOfArcs = segmentLength / arcStep
        val segmentLengthX = pointEnd.x - pointStart.x
        val segmentLengthY = pointEnd.y - pointStart.y
        // Per-step offset along this segment; numberOfArcs is fractional, so one step covers
        // exactly arcStep in length.
        val stepStartX = segmentLengthX / numberOfArcs
        val stepStartY = segmentLengthY / numberOfArcs
        val stepIncreaseX = stepStartX / arcStep
        val stepIncreaseY = stepStartY / arcStep

        // recentLength is the leftover length carried from the previous segment, so spacing
        // continues across segment boundaries.
        var currentPointX = pointStart.x + stepIncreaseX * recentLength
        var currentPointY = pointStart.y + stepIncreaseY * recentLength

        while (
            (stepStartX <= 0f && currentPointX >= pointEnd.x ||
                stepStartX >= 0f && currentPointX <= pointEnd.x) &&
                (stepStartY <= 0f && currentPointY >= pointEnd.y ||
                    stepStartY >= 0f && currentPointY <= pointEnd.y)
        ) {
            arcCenterPoints.add(PointF(currentPointX, currentPointY))
            currentPointX += stepStartX
            currentPointY += stepStartY
        }
        // The length by which the last step overshot this segment's end becomes the offset into
        // the next segment.
        recentLength = Math.abs(pointEnd.x - currentPointX) * (arcStep / Math.abs(stepStartX))
    }
    return arcCenterPoints
}

/**
 * Computes arc centers (workspace points for [computeCloudPolygonPath]) based on required arc
 * length
 *
 * @param polygonPoints Path points represented by a list
 * @param arcStep The requested length of a single fragment
 * @param isClosedPolygon Indicates if computed path should be closed
 * @return The list of points representing the center of future circle arcs
 */
private fun computeArcCenterPoints(
    polygonPoints: List<PointF>,
    arcStep: Float,
    isClosedPolygon: Boolean
): MutableList<PointF> {
    val arcCenterPoints = ArrayList<PointF>()

    // For a closed polygon one extra iteration adds the edge from the last point back to the
    // first.
    val polygonSize = if (isClosedPolygon) polygonPoints.size + 1 else polygonPoints.size

    for (i in 1 until polygonSize) {
        val pointStart = polygonPoints[i - 1]
        val pointEnd = polygonPoints[if (i == polygonPoints.size) 0 else i]
        // Some polygons contain two or more points on top of each other,
        // skip those.
        if (pointStart.equalTo(pointEnd)) {
            continue
        }
        val numberOfArcs = (pointStart.distanceTo(pointEnd) / arcStep).toInt()

        val segmentLengthX = pointEnd.x - pointStart.x
        val segmentLengthY = pointEnd.y - pointStart.y
        // Dividing by numberOfArcs + 1 makes the spacing at most arcStep; e.g. a length of 10 with
        // step 7 gives 1 arc, so the step is 5.
        val stepX = segmentLengthX / (numberOfArcs + 1).toFloat()
        val stepY = segmentLengthY / (numberOfArcs + 1).toFloat()

        var currentPointX = pointStart.x
        var currentPointY = pointStart.y
        // Both segment endpoints are added, so shared vertices appear twice; the renderer skips
        // such duplicates.
        for (j in 0..numberOfArcs + 1) {
            arcCenterPoints.add(PointF(currentPointX, currentPointY))
            currentPointX += stepX
            currentPointY += stepY
        }
    }

    return arcCenterPoints
}

/**
 * Draws the cloudy border into [path] by joining arcs around the given arc centers.
 *
 * @param arcCenterPoints Centers of the arcs
 * @param arcRadius Radius of every arc
 * @param isPolygonClockwise Indicates if polygon is drawn clockwise
 * @param isClosedPolygon Indicates if computed path should be closed
 * @param path Path the arcs are added to
 * @return The given [path]
 */
private fun computeCloudPolygonPath(
    arcCenterPoints: List<PointF>,
    arcRadius: Float,
    isPolygonClockwise: Boolean,
    isClosedPolygon: Boolean,
    path: Path
): Path {
    val centersSize = arcCenterPoints.size
    if (centersSize < 2) {
        return path
    }
    // Starting from the last center makes the first arc connect to the closing one.
    var previousCenterPoint = arcCenterPoints.last()
    var i = 0
    while (i < centersSize) {
        val parallelCenterPoint = arcCenterPoints[i]
        // skip points that are on the same position
        if (parallelCenterPoint.equalTo(previousCenterPoint)) {
            i++
            continue
        }
        var nextCenterPointIndex = i
        var nextCenterPoint = arcCenterPoints[(nextCenterPointIndex + 1) % centersSize]

        // skip following points that lie on the current one
        while (parallelCenterPoint.equalTo(nextCenterPoint)) {
            nextCenterPointIndex++
            if (i == nextCenterPointIndex % centersSize) {
                return path
            }
            nextCenterPoint = arcCenterPoints[(nextCenterPointIndex + 1) % centersSize]
        }
        // open polygons get no arcs around their first and last center points
        if (isClosedPolygon ||
            !parallelCenterPoint.equalTo(arcCenterPoints.first()) &&
                !parallelCenterPoint.equalTo(arcCenterPoints.last())
        ) {
            var previousIntersect =
                rotationForCirclesIntersection(
                    parallelCenterPoint,
                    previousCenterPoint,
                    arcRadius,
                    isPolygonClockwise
                )
            var nextIntersect =
                rotationForCirclesIntersection(
                    parallelCenterPoint,
                    nextCenterPoint,
                    arcRadius,
                    !isPolygonClockwise
                )
            // if points are too far and don't intesect, we add a straight line
            if (previousIntersect.isNaN() && nextIntersect.isNaN()) {
                // don't create arcs, just connect two points with line
                i = nextCenterPointIndex + 1
                path.lineTo(nextCenterPoint.x, nextCenterPoint.y)
                continue
            }
            if (previousIntersect.isNaN()) {
                // With only one intersection known, the missing one is placed opposite it, giving
                // a half-circle arc.
                previousIntersect = nextIntersect + PI
            }
            if (nextIntersect.isNaN()) {
                nextIntersect = previousIntersect + PI
            }
            addArcToPath(
                path,
                parallelCenterPoint,
                arcRadius,
                if (isPolygonClockwise) previousIntersect else nextIntersect,
                calculateSweepAngle(isPolygonClockwise, previousIntersect, nextIntersect) +
                    CLOUD_BORDER_OVERLAP,
                isPolygonClockwise
            )
        }
        i = nextCenterPointIndex + 1
        previousCenterPoint = parallelCenterPoint
    }
    // don't close the path if contains less than 3 points
    if (isClosedPolygon && centersSize >= 3) {
        path.close()
    }
    return path
}

/**
 * Adds arc to a given path, that will be directed according to a drawing direction
 *
 * @param path Path that will have arc added to
 * @param centerPoint Center of the arc that will be drawn
 */
private fun addArcToPath(
    path: Path,
    centerPoint: PointF,
    arcRadius: Float,
    startRotation: Float,
    sweepAngle: Float,
    isClockwise: Boolean
) {
    // Path.arcTo works in degrees and draws only in the positive direction, so the
    // counterclockwise case is built from Bezier curves instead.
    if (isClockwise) {
        val x = centerPoint.x
        val y = centerPoint.y
        val arcBounds = RectF(x - arcRadius, y - arcRadius, x + arcRadius, y + arcRadius)
        path.arcTo(
            arcBounds,
            Math.toDegrees(startRotation.toDouble()).toFloat(),
            Math.toDegrees(sweepAngle.toDouble()).toFloat()
        )
    } else {
        addBezierArc(path, centerPoint, arcRadius, startRotation, sweepAngle, isClockwise)
    }
}

/** Appends a circular arc, approximated by cubic Bezier curves, to [path]. */
fun addBezierArc(
    path: Path,
    center: PointF,
    radius: Float,
    startAngle: Float,
    angleExtent: Float,
    clockwise: Boolean
) {
    val curveFragmentAngle = calculateCurveFragmentAngle(angleExtent)
    var startFromScratch = true
    val clockwiseArc = curveFragmentAngle > 0f
    val size = curveFragmentAngle / 2f
    // Each fragment spans at most a quarter turn, keeping the cubic approximation close to a
    // circle.
    val iterationCount = numberOfCurveFragments(angleExtent)

    val bezierControlPointMax = 4f / 3f
    // A factor used to approximate a circle with cubicTo
    val bezierControlPoint =
        Math.abs(bezierControlPointMax * (1f - cos(size.toDouble())) / sin(size.toDouble()))
            .toFloat()
    val range: IntProgression =
        if (clockwise) 0 until iterationCount else (0 until iterationCount).reversed()
    for (i in range) {
        val iteratedRotationEnd = startAngle + (i + 1) * curveFragmentAngle
        val iteratedRotationStart = startAngle + i * curveFragmentAngle

        val rotationEndCos = cos(iteratedRotationEnd.toDouble()).toFloat()
        val rotationStartCos = cos(iteratedRotationStart.toDouble()).toFloat()
        val rotationEndSin = sin(iteratedRotationEnd.toDouble()).toFloat()

        val rotationStartSin = sin(iteratedRotationStart.toDouble()).toFloat()

        val circleCenterX = center.x
        val circleCenterY = center.y

        val startX = circleCenterX + radius * rotationStartCos
        val startY = circleCenterY + radius * rotationStartSin

        val scaleByAngle =
            if (clockwiseArc) rotationStartCos - bezierControlPoint * rotationStartSin
            else rotationStartCos + bezierControlPoint * rotationStartSin

        val fragment1X = circleCenterX + radius * scaleByAngle

        val scaleByAngle2 =
            if (clockwiseArc) rotationStartSin + bezierControlPoint * rotationStartCos
            else rotationStartSin - bezierControlPoint * rotationStartCos

        val fragment1Y = circleCenterY + radius * scaleByAngle2

        val scaleByAngle3 =
            if (clockwiseArc) rotationEndCos + bezierControlPoint * rotationEndSin
            else rotationEndCos - bezierControlPoint * rotationEndSin

        val fragment2X = circleCenterX + radius * scaleByAngle3

        val scaleByAngle4 =
            if (clockwiseArc) rotationEndSin - bezierControlPoint * rotationEndCos
            else rotationEndSin + bezierControlPoint * rotationEndCos

        val fragment2Y = circleCenterY + radius * scaleByAngle4

        val endX = circleCenterX + radius * rotationEndCos
        val endY = circleCenterY + radius * rotationEndSin
        if (clockwise) {
            if (startFromScratch) {
                startFromScratch = false
                // Joins the existing outline with a line instead of starting a new contour.
                if (!path.isEmpty) {
                    path.lineTo(startX, startY)
                } else {
                    path.moveTo(startX, startY)
                }
            }
            path.cubicTo(fragment1X, fragment1Y, fragment2X, fragment2Y, endX, endY)
        } else {
            if (startFromScratch) {
                startFromScratch = false
                if (!path.isEmpty) {
                    path.lineTo(endX, endY)
                } else {
                    path.moveTo(endX, endY)
                }
            }
            path.cubicTo(fragment2X, fragment2Y, fragment1X, fragment1Y, startX, startY)
        }
    }
}

/**
 * Computes rotation (in radians) of the point belonging to intersection of two arcs with some
 * common radius
 *
 * @param arc1Center Center of first arc
 * @param arc2Center Center of second arc
 * @param radius Radius of both arcs
 * @param firstArcIsClockwise true when first arc is going clockwise and false otherwise
 * @return Rotation of intersection in radians or [Float.NaN] if circles do not intersect
 */
private fun rotationForCirclesIntersection(
    arc1Center: PointF,
    arc2Center: PointF,
    radius: Float,
    firstArcIsClockwise: Boolean
): Float {
    val distanceBetweenCenters =
        sqrt(
            ((arc1Center.x - arc2Center.x) * (arc1Center.x - arc2Center.x) +
                (arc1Center.y - arc2Center.y) * (arc1Center.y - arc2Center.y))
                .toDouble()
        )
    // to calculate intersection we combine two circle equations, gather terms and reformulate
    // to arccos
    var centerToCenterAngle =
        atan2(
            (arc2Center.y - arc1Center.y).toDouble(),
            (arc2Center.x - arc1Center.x).toDouble()
        )
    // Normalised to [0, 2π) so calculateSweepAngle can compare angles directly.
    if (centerToCenterAngle < 0) {
        centerToCenterAngle += (PI * 2f).toDouble()
    }
    val halfFaceToFaceIntersectionAngle =
        acos(distanceBetweenCenters * 0.5f / radius)
    // we return arc rotations (angles with respect to x-axis direction), depending on drawing
    // directions
    val returnedRotation: Double =
        if (firstArcIsClockwise) centerToCenterAngle + halfFaceToFaceIntersectionAngle
        else centerToCenterAngle - halfFaceToFaceIntersectionAngle
    return returnedRotation.toFloat()
}

/**
 * Returns the number of cubic curve fragments used to draw an arc.
 *
 * @param sweepAngle Sweep angle of the whole cubic curve
 * @return Number of the used curve fragments
 */
private fun numberOfCurveFragments(sweepAngle: Float): Int {
    if (Math.abs(sweepAngle) <= PI / 2f) {
        return 1
    }
    // Truncated, e.g. 3.5 quarter turns gives 3 fragments, each covering more than π/2.
    return (Math.abs(sweepAngle) / (PI / 2f)).toInt()
}

/**
 * Calculates the arc length between two points on a unit circle, order of two points is
 * important for the returned arc length
 *
 * @param isClockwise Determines whether the curve should be drawn clockwise or counterclockwise
 * @param start Starting angle of the future arc
 * @param end Ending angle of the future arc
 * @return Sweep angle in radians
 */
private fun calculateSweepAngle(isClockwise: Boolean, start: Float, end: Float): Float {
    // The wrap-around adds 2π when the end angle lies numerically before the start angle.
    return if (isClockwise) {
        val delta = start - end
        if (delta > 0.0f) {
            ((PI * 2f - start) + end)
        } else {
            end - start
        }
    } else {
        val delta = start - end
        if (delta > 0.0f) {
            delta
        } else {
            ((PI * 2f - end) + start)
        }
    }
}

/**
 * Determines the drawing direction of a polygon from the sum of the cross products of its
 * consecutive edges.
 *
 * @param points A list of points
 * @return true if the list is in clockwise-order, false otherwise
 */
private fun arePointsInClockwiseOrder(points: List<PointF>): Boolean {
    var edgeSum = 0f
    if (points.isNotEmpty()) {
        var start = points[0]
        for (i in 1..points.size) {
            val end = if (i == points.size) points[0] else points[i]
            edgeSum += start.x * end.y - start.y * end.x
            start = end
        }
    }
    // The shoelace sum; in Android's y-down coordinates a non-negative sum appears clockwise on
    // screen, and a degenerate polygon counts as clockwise.
    return edgeSum >= 0f
}
