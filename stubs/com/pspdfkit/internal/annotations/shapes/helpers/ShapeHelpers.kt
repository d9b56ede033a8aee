// Stand-in for the PSPDFKit SDK's internal helpers in com.pspdfkit.internal.annotations.shapes.helpers
// (which annotation types are drawn as lines, which tools measure).
@file:JvmName("ShapeHelpers")

package com.pspdfkit.internal.annotations.shapes.helpers

import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

/** Line, polyline and polygon annotations are drawn from a list of points. */
val AnnotationType.isBaseLineAnnotation: Boolean
    get() = this == AnnotationType.LINE || this == AnnotationType.POLYLINE || this == AnnotationType.POLYGON

@JvmName("isBaseLineAnnotationType")
fun isBaseLineAnnotation(type: AnnotationType): Boolean = type.isBaseLineAnnotation

/** The measurement tools (distance, perimeter, areas, scale calibration). */
val AnnotationTool.isMeasurementTool: Boolean
    get() = when (this) {
        AnnotationTool.MEASUREMENT_DISTANCE, AnnotationTool.MEASUREMENT_PERIMETER, AnnotationTool.MEASUREMENT_AREA_POLYGON,
        AnnotationTool.MEASUREMENT_AREA_ELLIPSE, AnnotationTool.MEASUREMENT_AREA_RECT, AnnotationTool.MEASUREMENT_SCALE_CALIBRATION -> true
        else -> false
    }
