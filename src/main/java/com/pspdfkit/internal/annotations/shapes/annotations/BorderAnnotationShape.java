/*
 * Extends the style sync with border style, border effect, effect intensity, dash array and
 * measurement data. setAnnotation copies these from the annotation into the shape. For measurement
 * shapes, it then rebuilds the shape's MeasurementProperties when the annotation's precision or
 * scale, or the document's secondary unit, has changed, and takes the annotation's contents as the
 * measurement text. updateAnnotationProperties writes the same values back, including the
 * measurement text as contents. Non-measurement shapes only take part in the border part.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit;
import com.pspdfkit.internal.annotations.shapes.BorderShape;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.utilities.PresentationUtils;
import com.pspdfkit.internal.utilities.Utilities;
import com.pspdfkit.internal.utilities.measurements.MeasurementProperties;

import java.util.Objects;

class BorderAnnotationShape<DrawingShape extends BorderShape> extends BaseAnnotationShape<DrawingShape> {
    /**
     * Holds the secondary unit last applied to the shape. It is kept here because the shape's
     * properties are compared with the annotation only by precision and scale. Starting at null
     * means a document without a secondary unit does not by itself cause a rebuild.
     */
    private SecondaryMeasurementUnit previousSecondaryUnit = null;

    public BorderAnnotationShape(DrawingShape shape) {
        super(shape);
    }

    private boolean setMeasurementAnnotation(Annotation annotation) {
        MeasurementProperties measurementProperties = ((BorderShape) this.drawingShape).getMeasurementProperties();
        // A shape without measurement properties is not a measurement, so nothing below applies to
        // it.
        if (measurementProperties == null) {
            return false;
        }
        MeasurementPrecision measurementPrecision = annotation.getInternal().getMeasurementPrecision();
        Scale measurementScale = annotation.getInternal().getMeasurementScale();
        InternalPdfDocument internalDocument = annotation.getInternal().getInternalDocument();
        // With no internal document, the secondary unit is treated as null.
        SecondaryMeasurementUnit secondaryMeasurementUnit = internalDocument != null ? internalDocument.getSecondaryMeasurementUnit() : null;
        boolean changed;
        // A rebuild needs a difference plus both a scale and a precision on the annotation, and
        // the shape's mode is kept. For example, equal precision and scale with a unit that went
        // from null to a set unit rebuilds the properties with the new unit.
        if ((!measurementProperties.getPrecision().equals(measurementPrecision) || !measurementProperties.getScale().equals(measurementScale) || !Objects.equals(secondaryMeasurementUnit, this.previousSecondaryUnit)) && measurementScale != null && measurementPrecision != null) {
            this.previousSecondaryUnit = secondaryMeasurementUnit;
            drawingShape.setMeasurementProperties(new MeasurementProperties(measurementScale, measurementPrecision, measurementProperties.getMode(), secondaryMeasurementUnit));
            changed = true;
        } else {
            changed = false;
        }
        String contents = annotation.getContents();
        // Null contents keep the current text. Otherwise the contents replace the text when
        // different, which reports a change even if the properties did not change.
        if (contents == null || Objects.equals(((BorderShape) this.drawingShape).getMeasurementValueText(), contents)) {
            return changed;
        }
        drawingShape.setMeasurementValueText(contents);
        return true;
    }

    @Override
    public boolean setAnnotation(Annotation annotation, Matrix matrix, float f, boolean z) {
        boolean changed = super.setAnnotation(annotation, matrix, f, z);
        if (drawingShape.getBorderStyle() != annotation.getBorderStyle()) {
            drawingShape.setBorderStyle(annotation.getBorderStyle());
            changed = true;
        }
        if (drawingShape.getBorderEffect() != annotation.getBorderEffect()) {
            drawingShape.setBorderEffect(annotation.getBorderEffect());
            changed = true;
        }
        if (drawingShape.getBorderEffectIntensity() != annotation.getBorderEffectIntensity()) {
            drawingShape.setBorderEffectIntensity(annotation.getBorderEffectIntensity());
            changed = true;
        }
        if (!Objects.equals(drawingShape.getDashArray(), annotation.getBorderDashArray())) {
            drawingShape.setDashArray(annotation.getBorderDashArray());
            changed = true;
        }
        // The | makes the measurement sync run even after a border change.
        return changed | setMeasurementAnnotation(annotation);
    }

    @Override
    public boolean updateAnnotationProperties(Annotation annotation) {
        boolean updateAnnotationProperties = super.updateAnnotationProperties(annotation);
        if (drawingShape.getBorderStyle() != annotation.getBorderStyle()) {
            annotation.setBorderStyle(drawingShape.getBorderStyle());
            updateAnnotationProperties = true;
        }
        if (drawingShape.getBorderEffect() != annotation.getBorderEffect()) {
            annotation.setBorderEffect(drawingShape.getBorderEffect());
            updateAnnotationProperties = true;
        }
        if (drawingShape.getBorderEffectIntensity() != annotation.getBorderEffectIntensity()) {
            annotation.setBorderEffectIntensity(drawingShape.getBorderEffectIntensity());
            updateAnnotationProperties = true;
        }
        if (!Objects.equals(drawingShape.getDashArray(), annotation.getBorderDashArray())) {
            annotation.setBorderDashArray(Utilities.copyOrNull(drawingShape.getDashArray()));
            updateAnnotationProperties = true;
        }
        MeasurementProperties measurementProperties = drawingShape.getMeasurementProperties();
        // Non-measurement shapes stop after the border fields.
        if (measurementProperties == null) {
            return updateAnnotationProperties;
        }
        // Without this property the annotation gets the default measurement text properties.
        if (annotation.getInternal().getProperties().getString(1001) == null) {
            PresentationUtils.setDefaultMeasurementTextProperties(annotation);
            updateAnnotationProperties = true;
        }
        // Precision and scale go from the shape to the annotation, the reverse of
        // setMeasurementAnnotation; the secondary unit is not written back here.
        if (!measurementProperties.getPrecision().equals(annotation.getInternal().getMeasurementPrecision())) {
            annotation.getInternal().setMeasurementPrecision(measurementProperties.getPrecision());
            updateAnnotationProperties = true;
        }
        if (!measurementProperties.getScale().equals(annotation.getInternal().getMeasurementScale())) {
            annotation.getInternal().setMeasurementScale(measurementProperties.getScale());
            updateAnnotationProperties = true;
        }
        // The measurement text becomes the annotation's contents, and because this is the last
        // step it can return true at once.
        if (!Objects.equals(annotation.getContents(), drawingShape.getMeasurementValueText())) {
            annotation.setContents(drawingShape.getMeasurementValueText());
            return true;
        }
        return updateAnnotationProperties;
    }
}
