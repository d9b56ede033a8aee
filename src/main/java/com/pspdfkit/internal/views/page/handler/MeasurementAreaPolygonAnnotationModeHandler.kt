/*
 * Creates polygon shapes that measure area, and controls when their measurement text is shown.
 * Each new shape takes its style and measurement scale and precision from the creation handler at
 * the moment it is created. The base polygon handler drives drawing; this class supplies the shape
 * and reacts when the magnifier is dismissed.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.internal.annotations.shapes.PolygonShape
import com.pspdfkit.internal.annotations.shapes.Shape
import com.pspdfkit.internal.annotations.shapes.annotations.PolygonAnnotationShape
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

internal class MeasurementAreaPolygonAnnotationModeHandler(
    handler: AnnotationCreationSpecialModeHandler,
    toolVariant: AnnotationToolVariant
) : BasePolygonAnnotationModeHandler<PolygonAnnotationShape>(handler, toolVariant) {

    override val annotationTool: AnnotationTool get() {
        return AnnotationTool.MEASUREMENT_AREA_POLYGON
    }

    override val pageModeHandlerType: PageModeHandlerType get() {
        return PageModeHandlerType.POLYGON_ANNOTATIONS
    }

    /**
     * Reads color, fill, thickness, alpha and border preset afresh on every call, so style changes
     * made in the creation handler apply to the next shape drawn.
     */
    override fun getNewShapeInstance(): PolygonAnnotationShape {
        val shape = PolygonShape(this.handler.getColor(), this.handler.getFillColor(), this.handler.getThickness(), this.handler.getAlpha(), this.handler.getBorderStylePreset())
        val measurementValueConfiguration: MeasurementValueConfiguration = this.handler.getMeasurementValueConfiguration()
        // Stays null when the fragment has no document or the internal document gives no secondary
        // unit; the properties are built with null in that case.
        val secondaryMeasurementUnit = this.handler.fragment.getDocument()?.asInternalDocument()?.secondaryMeasurementUnit
        shape.setMeasurementProperties(MeasurementProperties(measurementValueConfiguration.getScale(), measurementValueConfiguration.getPrecision(), MeasurementMode.AREA, secondaryMeasurementUnit))
        return PolygonAnnotationShape(shape)
    }

    /**
     * Runs the base dismissal first; without a shape being drawn nothing more happens.
     */
    override fun dismissMagnifierForMeasurementAnnotations() {
        super.dismissMagnifierForMeasurementAnnotations()
        val shape = this.currentlyDrawnShape
        if (shape != null) {
            // Hides the measurement text while the polygon is still in progress and shows it in
            // any other drawing state, for example once the shape is finished.
            shape.showMeasurementText(shape.getDrawingProgress() != Shape.DrawingProgress.IN_PROGRESS)
        }
    }
}
