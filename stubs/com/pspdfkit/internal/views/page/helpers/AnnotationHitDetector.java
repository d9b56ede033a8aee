// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.helpers.AnnotationHitDetector
// (finds the annotations of a page under a touch). The stand-in tests the bounding boxes of the
// annotations it was given, topmost (last) first.
package com.pspdfkit.internal.views.page.helpers;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;

import java.util.ArrayList;
import java.util.List;

public class AnnotationHitDetector {
    private final List<Annotation> annotations = new ArrayList<>();

    /** The annotations of the page, in drawing order. */
    public void setAnnotations(List<? extends Annotation> pageAnnotations) {
        annotations.clear();
        annotations.addAll(pageAnnotations);
    }

    public List<Annotation> getAnnotations() {
        return new ArrayList<>(annotations);
    }

    /** The annotations whose bounding box, in view coordinates, holds the touch; topmost first. */
    public List<Annotation> getTouchedAnnotations(MotionEvent event, Matrix pdfToViewMatrix) {
        List<Annotation> touched = new ArrayList<>();
        RectF viewRect = new RectF();
        for (int i = annotations.size() - 1; i >= 0; i--) {
            Annotation annotation = annotations.get(i);
            annotation.getBoundingBox(viewRect);
            viewRect.sort();
            pdfToViewMatrix.mapRect(viewRect);
            if (viewRect.contains(event.getX(), event.getY())) touched.add(annotation);
        }
        return touched;
    }

    /** The topmost annotation under the touch, or null. */
    public Annotation getTouchedAnnotation(MotionEvent event, Matrix pdfToViewMatrix) {
        List<Annotation> touched = getTouchedAnnotations(event, pdfToViewMatrix);
        return touched.isEmpty() ? null : touched.get(0);
    }

    /** The annotations whose bounding box meets [pdfRect] (PDF coordinates). */
    public List<Annotation> getAnnotationsIntersecting(RectF pdfRect) {
        RectF area = new RectF(pdfRect);
        area.sort();
        List<Annotation> hits = new ArrayList<>();
        RectF box = new RectF();
        for (Annotation annotation : annotations) {
            annotation.getBoundingBox(box);
            box.sort();
            if (RectF.intersects(area, box)) hits.add(annotation);
        }
        return hits;
    }
}
