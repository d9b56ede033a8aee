// Stand-in for the PSPDFKit SDK's internal interface com.pspdfkit.internal.annotations.shapes.annotations.AnnotationShape
// (a drawn shape tied to an annotation: it takes the annotation's style and geometry, writes its
// own back, and can create a new annotation of its kind).
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.annotations.shapes.Shape;

public interface AnnotationShape extends Shape {
    /** Writes the shape's geometry and style to [annotation]; returns whether it changed. */
    boolean applyToAnnotation(Annotation annotation, Matrix pdfToViewMatrix, float scale);

    /** Takes [annotation]'s style and geometry; returns whether the shape changed. */
    boolean setAnnotation(Annotation annotation, Matrix pdfToViewMatrix, float scale);

    boolean setAnnotation(Annotation annotation, Matrix pdfToViewMatrix, float scale, boolean finish);

    /** A new annotation on [pageIndex] from the shape, or null when the shape is not complete. */
    Annotation createAnnotation(int pageIndex, Matrix pdfToViewMatrix, float scale);

    String getMeasurementText();

    boolean isMeasurement();
}
