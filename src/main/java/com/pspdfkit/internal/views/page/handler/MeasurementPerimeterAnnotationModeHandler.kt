/*
 * Builds the polyline shape used while the user places the points of a perimeter measurement.
 * getNewShapeInstance copies the creation handler's current stroke color, fill, thickness, alpha,
 * border preset and line ends into a PolylineShape. It then attaches perimeter-mode measurement
 * properties that use the user's scale and precision and the document's secondary unit. A double
 * tap ends the drawing through the base polygon handler.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.internal.annotations.shapes.PolylineShape
import com.pspdfkit.internal.annotations.shapes.annotations.PolylineAnnotationShape
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

/**
 * Handler for drawing measurement perimeter annotations ([PolylineAnnotationShape]). This handler supports
 * polyline shape drawing with the perimeter [MeasurementMode].
 */
internal class MeasurementPerimeterAnnotationModeHandler(
    handler: AnnotationCreationSpecialModeHandler,
    toolVariant: AnnotationToolVariant,
) : BasePolygonAnnotationModeHandler<PolylineAnnotationShape>(handler, toolVariant) {

    override val annotationTool: AnnotationTool
        get() = AnnotationTool.MEASUREMENT_PERIMETER

    override val pageModeHandlerType: PageModeHandlerType
        get() = PageModeHandlerType.POLYLINE_ANNOTATIONS

    /**
     * A new instance is built each time, so style or configuration changes made between shapes
     * apply to the next shape.
     */
    override fun getNewShapeInstance(): PolylineAnnotationShape {
        val strokeColor = handler.getColor()
        val fillColor = handler.getFillColor()
        val strokeWidth = handler.getThickness()
        val alpha = handler.getAlpha()
        val borderStylePreset = handler.getBorderStylePreset()
        val pair = handler.getLineEnds()

        val polyShape = PolylineShape(strokeColor, fillColor, strokeWidth, alpha, borderStylePreset, pair)

        val measurementValueConfiguration = handler.getMeasurementValueConfiguration()
        val scale = measurementValueConfiguration.scale
        val precision = measurementValueConfiguration.precision
        val measureMode = MeasurementMode.PERIMETER
        val pdfDocument = handler.fragment.document
        // Null when the fragment has no document, and the properties are then built without a
        // secondary unit.
        val secondaryMeasurementUnit = pdfDocument?.asInternalDocument()?.secondaryMeasurementUnit

        val measurementProperties = MeasurementProperties(
            scale, precision,
            measureMode, secondaryMeasurementUnit,
        )
        polyShape.setMeasurementProperties(measurementProperties)

        // The annotation shape wraps the polyline together with the measurement properties set on
        // it above.
        return PolylineAnnotationShape(polyShape)
    }

    /**
     * Finishes the shape drawing and returns true to indicate that the event was consumed.
     */
    override fun onDoubleTap(x: Float, y: Float): Boolean {
        // The double tap is always consumed, so it never reaches other gesture handling.
        finishShapeDrawing()
        return true
    }
}
