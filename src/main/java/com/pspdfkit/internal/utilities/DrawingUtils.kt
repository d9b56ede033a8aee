/*
 * Rotates points about a centre by rotationDelta degrees. It returns new PointF objects in the
 * same order and leaves the input points untouched.
 */
package com.pspdfkit.internal.utilities

import android.graphics.Matrix
import android.graphics.PointF
import java.util.ArrayList

@Suppress("ktlint:standard:no-empty-file")

internal fun rotatePoints(
    pointsToRotate: List<PointF>,
    centrePoint: PointF,
    rotationDelta: Float
): List<PointF> {
    // An empty input list is returned as the same list instance.
    if (pointsToRotate.isEmpty()) {
        return pointsToRotate
    }

    val rotateMatrix = Matrix()
    rotateMatrix.postRotate(rotationDelta, centrePoint.x, centrePoint.y)
    // One reused buffer holds each point while mapPoints overwrites it.
    val pointArray = FloatArray(2)

    val rotatedPoints = ArrayList<PointF>(pointsToRotate.size)
    for (point in pointsToRotate) {
        pointArray[0] = point.x
        pointArray[1] = point.y
        rotateMatrix.mapPoints(pointArray)
        rotatedPoints.add(PointF(pointArray[0], pointArray[1]))
    }

    return rotatedPoints
}
