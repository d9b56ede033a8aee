package com.pspdfkit.internal.annotations.shapedetector

/** The shape a drawn stroke was recognised as (NO_TEMPLATE when none matched). */
enum class ShapeTemplateIdentifier {
    NO_TEMPLATE,
    RECTANGLE,
    CIRCLE,
    LINE,
    LINE_ARROW_END,
    LINE_ARROW_START,
    CURVE,
}
