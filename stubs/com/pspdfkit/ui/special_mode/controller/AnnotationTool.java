// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.ui.special_mode.controller.AnnotationTool (the
// annotation creation tools) with the annotation type each creates.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.annotations.AnnotationType;

/**
 * Each tool keeps the annotation type it creates, and tools may share one: MAGIC_INK gives INK,
 * and SIGNATURE, ERASER and multi-selection give NONE.
 */
public enum AnnotationTool {
    NONE(AnnotationType.NONE),
    HIGHLIGHT(AnnotationType.HIGHLIGHT),
    STRIKEOUT(AnnotationType.STRIKEOUT),
    UNDERLINE(AnnotationType.UNDERLINE),
    SQUIGGLY(AnnotationType.SQUIGGLY),
    REDACTION(AnnotationType.REDACT),
    NOTE(AnnotationType.NOTE),
    INK(AnnotationType.INK),
    MAGIC_INK(AnnotationType.INK),
    FREETEXT(AnnotationType.FREETEXT),
    FREETEXT_CALLOUT(AnnotationType.FREETEXT),
    SIGNATURE(AnnotationType.NONE),
    LINE(AnnotationType.LINE),
    SQUARE(AnnotationType.SQUARE),
    CIRCLE(AnnotationType.CIRCLE),
    POLYGON(AnnotationType.POLYGON),
    POLYLINE(AnnotationType.POLYLINE),
    STAMP(AnnotationType.STAMP),
    IMAGE(AnnotationType.STAMP),
    CAMERA(AnnotationType.STAMP),
    SOUND(AnnotationType.SOUND),
    ERASER(AnnotationType.NONE),
    INSTANT_COMMENT_MARKER(AnnotationType.NOTE),
    INSTANT_HIGHLIGHT_COMMENT(AnnotationType.HIGHLIGHT),
    MEASUREMENT_DISTANCE(AnnotationType.LINE),
    MEASUREMENT_PERIMETER(AnnotationType.POLYLINE),
    MEASUREMENT_AREA_POLYGON(AnnotationType.POLYGON),
    MEASUREMENT_AREA_ELLIPSE(AnnotationType.CIRCLE),
    MEASUREMENT_AREA_RECT(AnnotationType.SQUARE),
    MEASUREMENT_SCALE_CALIBRATION(AnnotationType.LINE),
    ANNOTATION_MULTI_SELECTION(AnnotationType.NONE);

    private final AnnotationType annotationType;

    AnnotationTool(AnnotationType annotationType) { this.annotationType = annotationType; }

    public AnnotationType toAnnotationType() { return annotationType; }
}
