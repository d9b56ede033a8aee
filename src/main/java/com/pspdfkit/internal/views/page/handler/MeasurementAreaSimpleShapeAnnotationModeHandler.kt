/*
 * Creates rectangle or ellipse shapes that measure area, and picks the tool, handler type and
 * magnifier behavior from the shape type. The type given at construction is fixed, so one handler
 * instance always serves one shape kind. Each drawn shape takes its style and measurement scale
 * and precision from the creation handler when it is created.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.internal.annotations.shapes.SimpleShape
import com.pspdfkit.internal.annotations.shapes.annotations.SimpleAnnotationShape
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

/**
 * Only CIRCLE counts as an ellipse here; every other type is treated as a rectangle.
 */
internal class MeasurementAreaSimpleShapeAnnotationModeHandler(
    handler: AnnotationCreationSpecialModeHandler,
    toolVariant: AnnotationToolVariant,
    val type: SimpleShape.Type
) : VariantAwareBaseShapeAnnotationModeHandler<SimpleAnnotationShape>(handler, toolVariant) {

    override val annotationTool: AnnotationTool get() {
        // A CIRCLE handler reports the ellipse area tool, and any other type reports the rectangle
        // area tool.
        return if (this.type == SimpleShape.Type.CIRCLE) AnnotationTool.MEASUREMENT_AREA_ELLIPSE else AnnotationTool.MEASUREMENT_AREA_RECT
    }

    override val pageModeHandlerType: PageModeHandlerType get() {
        return if (this.type == SimpleShape.Type.CIRCLE) PageModeHandlerType.CIRCLE_ANNOTATIONS else PageModeHandlerType.SQUARE_ANNOTATIONS
    }

    /**
     * Handler style and measurement configuration are read on each call, so each new shape uses
     * the current settings.
     */
    override fun createNewDrawnShape(): SimpleAnnotationShape {
        val simpleShape = SimpleShape(this.handler.getColor(), this.handler.getFillColor(), this.handler.getThickness(), this.handler.getAlpha(), this.handler.getBorderStylePreset(), this.type)
        val measurementValueConfiguration: MeasurementValueConfiguration = this.handler.getMeasurementValueConfiguration()
        // Null when the fragment has no document or no secondary unit is set; the measurement
        // properties then carry null.
        val secondaryMeasurementUnit = this.handler.fragment.getDocument()?.asInternalDocument()?.secondaryMeasurementUnit
        simpleShape.setMeasurementProperties(MeasurementProperties(measurementValueConfiguration.getScale(), measurementValueConfiguration.getPrecision(), MeasurementMode.AREA, secondaryMeasurementUnit))
        return SimpleAnnotationShape(simpleShape)
    }

    /**
     * Ellipse handlers never show the magnifier; other types keep the base class decision.
     */
    override fun shouldShowMagnifier(): Boolean {
        return if (this.type == SimpleShape.Type.CIRCLE) false else super.shouldShowMagnifier()
    }
}
