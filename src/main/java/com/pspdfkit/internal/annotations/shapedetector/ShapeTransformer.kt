/* Contains utility methods for transforming specified ink annotation to specified advance shape annotation. */
@file:JvmName("ShapeTransformer")

package com.pspdfkit.internal.annotations.shapedetector

import android.graphics.PointF
import com.pspdfkit.annotations.CircleAnnotation
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.ShapeAnnotation
import com.pspdfkit.annotations.SquareAnnotation

/**
 * Calculates best representative shape annotation for given ink annotation.
 *
 * @param annotation Annotation for transformation.
 * @param shapeTemplateIdentifier Shape mark this is supposed to represent.
 * @return [ShapeAnnotation], which best represents specified ink annotation [annotation].
 */
fun transformInkAnnotation(annotation: InkAnnotation, shapeTemplateIdentifier: ShapeTemplateIdentifier): ShapeAnnotation? {
    // Rectangle and circle take their bounds from the ink annotation, the three line kinds take
    // stroke endpoints, and any other identifier yields null.
    return when (shapeTemplateIdentifier) {
        ShapeTemplateIdentifier.RECTANGLE,
        ShapeTemplateIdentifier.CIRCLE,
        -> transformSimpleShape(annotation, shapeTemplateIdentifier)

        ShapeTemplateIdentifier.LINE,
        ShapeTemplateIdentifier.LINE_ARROW_END,
        ShapeTemplateIdentifier.LINE_ARROW_START,
        -> transformLine(annotation, shapeTemplateIdentifier)

        else -> null
    }
}

private fun transformLine(annotation: InkAnnotation, shapeTemplateIdentifier: ShapeTemplateIdentifier): LineAnnotation? {
    val lines: List<List<PointF>> = annotation.lines
    if (lines.isEmpty()) {
        return null
    }
    // Arrow flags need at least two strokes, so an arrow identifier with a single stroke falls
    // through to a plain line with no line ends.
    val isArrowEnd = lines.size >= 2 && shapeTemplateIdentifier == ShapeTemplateIdentifier.LINE_ARROW_END
    val isArrowStart = lines.size >= 2 && shapeTemplateIdentifier == ShapeTemplateIdentifier.LINE_ARROW_START

    val startPoint: PointF
    val endPoint: PointF

    // Guards the first() and last() calls below, which would throw on an empty stroke.
    if (lines.first().isEmpty() || lines.last().isEmpty()) {
        return null
    }

    if (isArrowEnd || isArrowStart) {
        // An end arrow uses the first stroke and a start arrow uses the last stroke. For example,
        // with strokes [s0, s1] and LINE_ARROW_START, the line runs from s1's first point to s1's
        // last point. The other strokes are not read.
        val linePoints = if (isArrowEnd) {
            lines.first()
        } else {
            lines.last()
        }

        if (linePoints.size < 2) {
            return null
        }

        startPoint = linePoints.first()
        endPoint = linePoints.last()
    } else if (lines.size == 1) {
        // With one stroke, first() and last() are the same list, so a one-point stroke gives equal
        // start and end points.
        startPoint = lines.first().first()
        endPoint = lines.last().last()
    } else {
        // Two or more strokes with a plain LINE identifier give null.
        return null
    }

    // The initializer still reads the ink parameter's pageIndex. After this line, the name refers
    // to the new line annotation.
    val annotation = LineAnnotation(annotation.pageIndex, startPoint, endPoint)

    if (isArrowEnd) {
        annotation.setLineEnds(LineEndType.NONE, LineEndType.OPEN_ARROW)
    } else if (isArrowStart) {
        annotation.setLineEnds(LineEndType.OPEN_ARROW, LineEndType.NONE)
    }

    return annotation
}

private fun transformSimpleShape(annotation: InkAnnotation, shapeTemplateIdentifier: ShapeTemplateIdentifier): ShapeAnnotation? {
    val lines: List<List<PointF>> = annotation.lines

    // Zero strokes or several strokes give null.
    if (lines.size != 1) {
        return null
    }

    val points = lines.firstOrNull()
    // At least two points are needed to form a simple shape.
    if (points == null || points.size < 2) {
        return null
    }

    // The shape copies the ink bounding box unchanged. The stroke points only decide whether a
    // result is returned, not its geometry.
    return when (shapeTemplateIdentifier) {
        ShapeTemplateIdentifier.RECTANGLE ->
            SquareAnnotation(annotation.pageIndex, annotation.boundingBox)

        ShapeTemplateIdentifier.CIRCLE ->
            CircleAnnotation(annotation.pageIndex, annotation.boundingBox)

        else ->
            null
    }
}
