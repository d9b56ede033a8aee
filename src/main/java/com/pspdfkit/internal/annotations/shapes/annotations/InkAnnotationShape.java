/*
 * Keeps a freehand ink drawing in sync with an InkAnnotation, holding the strokes in view
 * coordinates inside the wrapped InkShape. When an annotation is attached, its PDF-space lines are
 * converted to view space and pushed into the shape, unless the shape is dirty or the lines' hash
 * is unchanged. getLinesInPdfCoordinates runs the reverse conversion, eraseAt edits the stored
 * strokes in place, and setDrawingProgress stamps the end time. The start time is taken when the
 * object is constructed.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.internal.annotations.shapes.ErasableShape;
import com.pspdfkit.internal.annotations.shapes.InkShape;
import com.pspdfkit.internal.annotations.shapes.Shape;
import com.pspdfkit.internal.annotations.shapes.helpers.EraserHelper;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.internal.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class InkAnnotationShape extends BaseAnnotationShape<InkShape> implements ErasableShape {

    /**
     * Passed to setLines after erasing, together with scale 1, because the erased strokes come
     * straight from the shape's own lines and are already in view coordinates.
     */
    private final Matrix identityMatrix = new Matrix();

    private final long startDrawingTime;
    private long endDrawingTime;
    /**
     * Hash of the last annotation lines that were applied; it starts at 0. A new list whose hash
     * equals this one is treated as unchanged and skipped.
     */
    private int annotationLinesHashCode;

    public InkAnnotationShape() {
        super(new InkShape());
        startDrawingTime = System.currentTimeMillis();
    }

    public InkAnnotationShape(int color, int fillColor, float alpha, float borderWidth) {
        super(new InkShape(color, fillColor, alpha, borderWidth));
        startDrawingTime = System.currentTimeMillis();
    }

    /**
     * Ink shapes build no annotation through this path; it always returns null.
     */
    @Override
    @Nullable
    public Annotation createAnnotation(int page, @NonNull Matrix pdfToViewTransformationMatrix, float scaleFactor) {
        return null;
    }

    /**
     * Always reports no change and leaves the given annotation untouched.
     */
    @Override
    public boolean applyToAnnotation(@NonNull Annotation annotation, @NonNull Matrix pdfToViewTransformationMatrix, float scaleFactor) {
        return false;
    }

    private boolean updateInkLines(
            @NonNull final InkAnnotation annotation,
            @NonNull final Matrix pdfToViewMatrix,
            final float scaleFactor) {
        final List<List<PointF>> linesInPdfCoordinates = Utilities.listOrEmpty(annotation.getLines());

        // An empty list hashes to 1, not 0, so the first call is never skipped just because no
        // lines were cached yet.
        int newAnnotationLinesHashCode = linesInPdfCoordinates.hashCode();
        if (annotationLinesHashCode == newAnnotationLinesHashCode) {
            return false;
        }
        annotationLinesHashCode = newAnnotationLinesHashCode;

        // Create a matrix for scaling lines before converting them so they are displayed in the right position and size on screen.
        final Matrix linesToViewTransformationMatrix = new Matrix(pdfToViewMatrix);
        // Dividing by scaleFactor undoes the multiplication in getLinesInPdfCoordinates. For
        // example, with scaleFactor 2, a point that the matrix maps to (100, 50) is stored as (50,
        // 25).
        linesToViewTransformationMatrix.postScale(1f / scaleFactor, 1f / scaleFactor);

        boolean annotationChanged = false;

        List<List<PointF>> newLines = new ArrayList<>(linesInPdfCoordinates.size());
        for (List<PointF> lineInPdfCoords : linesInPdfCoordinates) {
            List<PointF> line = new ArrayList<>(lineInPdfCoords.size());
            for (PointF pointInPageCoords : lineInPdfCoords) {
                PointF point = new PointF();
                TransformationUtils.convertPdfPointToViewPoint(pointInPageCoords, point, linesToViewTransformationMatrix);
                line.add(point);
            }
            newLines.add(line);
        }

        // Only swaps the strokes, and marks drawing as DONE (which also sets endDrawingTime), when
        // the converted points differ from those already held.
        if (!getLines().equals(newLines)) {
            drawingShape.setLines(newLines, pdfToViewMatrix, scaleFactor);
            setDrawingProgress(Shape.DrawingProgress.DONE);
            annotationChanged = true;
        }
        return annotationChanged;
    }

    public List<List<PointF>> getLines() {
        return drawingShape.getLines();
    }

    public List<List<PointF>> getLinesInPdfCoordinates(@NonNull final Matrix pdfToViewMatrix,
                                                       float scaleFactor) {
        List<List<PointF>> linesInViewCoords = drawingShape.getLines();
        final List<List<PointF>> linesInPdfCoordinates = new ArrayList<>(linesInViewCoords.size());

        // Convert lines to the PDF coordinate system.
        for (List<PointF> pointsInViewCoords : linesInViewCoords) {
            List<PointF> pointsInPdfCoordinates = new ArrayList<>();
            for (PointF point : pointsInViewCoords) {
                // Scales each point back up by scaleFactor before the inverse matrix conversion. A
                // stored (50, 25) at scale 2 becomes (100, 50), which the matrix then maps to PDF
                // space.
                pointsInPdfCoordinates.add(new PointF(point.x * scaleFactor, point.y * scaleFactor));
            }
            TransformationUtils.convertViewPointsToPdfPoints(pointsInPdfCoordinates, pdfToViewMatrix);
            linesInPdfCoordinates.add(pointsInPdfCoordinates);
        }

        return linesInPdfCoordinates;
    }

    @ColorInt
    public int getColor() {
        return drawingShape.getColor();
    }

    @ColorInt
    public int getFillColor() {
        return drawingShape.getFillColor();
    }

    public float getAlpha() {
        return drawingShape.getAlpha();
    }

    public float getBorderWidth() {
        return drawingShape.getStrokeWidth();
    }

    public boolean isDirty() {
        return drawingShape.isDirty();
    }

    @Override
    public boolean eraseAt(float startX, float startY, float stopRadius) {
        // Treats the touch as a single eraser point; EraserHelper uses the stroke width and
        // stopRadius to decide which parts of the lines to remove.
        PointF[] points = {new PointF(startX, startY)};
        final List<List<PointF>> lines = drawingShape.getLines();
        List<List<PointF>> newLines = EraserHelper.eraseLines(lines, drawingShape.getStrokeWidth(), stopRadius, points);
        if (!lines.equals(newLines)) {
            drawingShape.setLines(newLines, identityMatrix, 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean setAnnotation(@Nullable final Annotation annotation,
                                 @NonNull final Matrix pdfToViewMatrix,
                                 final float scaleFactor,
                                 boolean createCopyForNoAnnotationMode) {
        // A dirty shape holds unsaved local edits, so the incoming annotation is ignored rather
        // than overwriting them.
        if (drawingShape.isDirty()) {
            return false;
        }

        boolean annotationPropertiesChanged = false;
        if (annotation instanceof InkAnnotation) {
            annotationPropertiesChanged |= updateInkLines(
                    (InkAnnotation) annotation,
                    pdfToViewMatrix,
                    scaleFactor);
        } else {
            throw new IllegalArgumentException("setAnnotation is implemented only for InkAnnotations.");
        }

        // Lines are updated before the shared properties, and the dirty flag is cleared only after
        // both steps, so the updates themselves don't leave the shape marked dirty.
        annotationPropertiesChanged |= super.setAnnotation(
                annotation,
                pdfToViewMatrix,
                scaleFactor,
                createCopyForNoAnnotationMode);

        drawingShape.clearDirty();
        return annotationPropertiesChanged;
    }

    /**
     * Returns null when there are no lines or when the first line has no points.
     */
    @Nullable
    public PointF getFirstPoint() {
        final List<List<PointF>> lines = drawingShape.getLines();
        if (lines.isEmpty()) {
            return null;
        }
        final List<PointF> firstLine = lines.get(0);
        if (firstLine.isEmpty()) {
            return null;
        }
        return firstLine.get(0);
    }

    public long getStartDrawingTime() {
        return startDrawingTime;
    }

    public long getEndDrawingTime() {
        return endDrawingTime;
    }

    @Override
    public void setDrawingProgress(@NonNull Shape.DrawingProgress progress) {
        super.setDrawingProgress(progress);
        // Every transition to DONE overwrites the end time, including the ones triggered when
        // lines are loaded from an annotation.
        if (progress == Shape.DrawingProgress.DONE) {
            endDrawingTime = System.currentTimeMillis();
        }
    }
}
