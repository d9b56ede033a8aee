/*
 * Builds the shape that is drawn while the user drags out a distance measurement, for both the
 * regular distance tool and the scale calibration tool. createNewDrawnShape copies the current
 * stroke color, fill, thickness, alpha, border preset and line ends from the creation handler into
 * a LineShape, then attaches distance-mode measurement properties. In calibration mode the shape
 * is recolored, gets the default scale and precision, and is wrapped so that it produces a
 * calibration line annotation. The calibration flag also makes the new annotation selected right
 * away and lets drags go past the page bounds.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.PointF
import android.util.TypedValue
import com.pspdfkit.R
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration
import com.pspdfkit.internal.annotations.shapes.LineShape
import com.pspdfkit.internal.annotations.shapes.annotations.LineAnnotationShape
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler
import com.pspdfkit.internal.utilities.asInternalDocument
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant

/**
 * Handler for drawing measurement distance annotations.
 */
internal class MeasurementDistanceAnnotationModeHandler(
    handler: AnnotationCreationSpecialModeHandler,
    toolVariant: AnnotationToolVariant,
    override val annotationTool: AnnotationTool,
) : BaseShapeAnnotationModeHandler<LineAnnotationShape>(
    handler,
    toolVariant,
) {

    /**
     * Fixed at construction from the tool, so one handler instance never switches between
     * calibration and regular distance drawing.
     */
    private val isCalibration = annotationTool == AnnotationTool.MEASUREMENT_SCALE_CALIBRATION

    override val pageModeHandlerType: PageModeHandlerType
        get() = PageModeHandlerType.LINE_ANNOTATIONS

    override fun createNewDrawnShape(): LineAnnotationShape {
        val strokeColor = handler.getColor()
        val fillColor = handler.getFillColor()
        val strokeWidth = handler.getThickness()
        val alpha = handler.getAlpha()
        val borderStylePreset = handler.getBorderStylePreset()
        val pair = handler.getLineEnds()

        val newLineShape = LineShape(strokeColor, fillColor, strokeWidth, alpha, borderStylePreset, pair)

        if (isCalibration) {
            // In calibration mode the line uses the theme's primary color and the default
            // measurement configuration instead of the values specified by the user.
            val outValue = TypedValue()
            handler.getContext().theme.apply {
                // Passing true resolves attribute references, so outValue.data holds the final
                // color value rather than a reference id.
                resolveAttribute(R.attr.colorPrimary, outValue, true)
            }
            newLineShape.setColor(outValue.data)
            val defaultConfiguration = MeasurementValueConfiguration.defaultConfiguration()
            val scale = defaultConfiguration.scale
            val precision = defaultConfiguration.precision
            val measureMode = MeasurementMode.DISTANCE
            val pdfDocument = handler.fragment.document
            // Stays null when the fragment has no document loaded, and the measurement properties
            // then carry no secondary unit.
            val secondaryMeasurementUnit = pdfDocument?.asInternalDocument()?.secondaryMeasurementUnit

            val measurementProperties = MeasurementProperties(
                scale, precision,
                measureMode, secondaryMeasurementUnit,
            )
            newLineShape.setMeasurementProperties(measurementProperties)

            // The wrapper only changes how the final annotation is created; the drawn LineShape
            // and its properties are the same ones set above.
            return CalibrationLineAnnotationShape(newLineShape)
        }

        // The regular tool takes scale and precision from the user's current measurement
        // configuration instead of the defaults.
        val measurementValueConfiguration = handler.getMeasurementValueConfiguration()
        val scale = measurementValueConfiguration.scale
        val precision = measurementValueConfiguration.precision
        val measureMode = MeasurementMode.DISTANCE
        val pdfDocument = handler.fragment.document
        val secondaryMeasurementUnit = pdfDocument?.asInternalDocument()?.secondaryMeasurementUnit

        val measurementProperties = MeasurementProperties(
            scale, precision,
            measureMode, secondaryMeasurementUnit,
        )
        newLineShape.setMeasurementProperties(measurementProperties)

        return LineAnnotationShape(newLineShape)
    }

    override fun drawExtendedGuideLines(startPointInPage: PointF?, endPointInPage: PointF?) {
        // Extended guideline drawing is only supported when we have both start and end point.
        if (startPointInPage == null || endPointInPage == null) {
            return
        }
        // Angular guides need a direction, which only exists once both ends of the line are known.
        angularGuides.drawGuides(startPointInPage, endPointInPage)
    }

    /**
     * Only a calibration line is selected right after it is created; regular distance lines are
     * not.
     */
    override fun shouldSelectCreatedAnnotationImmediately(): Boolean = isCalibration

    override fun allowOutOfPageBoundsDragOperation(): Boolean = isCalibration

    class CalibrationLineAnnotationShape(shape: LineShape) : LineAnnotationShape(shape) {

        /**
         * The start and end points come from the drawn shape, so only the kind of annotation
         * created differs from the base shape.
         */
        override fun createLineAnnotation(pageIndex: Int, start: PointF, end: PointF): LineAnnotation {
            return LineAnnotation.createCalibrationLineAnnotation(pageIndex, start, end)
        }
    }
}
