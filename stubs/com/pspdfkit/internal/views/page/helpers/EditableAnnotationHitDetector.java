// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.helpers.EditableAnnotationHitDetector
// (an AnnotationHitDetector that tells editable annotations apart: by type, and by a filter).
package com.pspdfkit.internal.views.page.helpers;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Wraps an AnnotationHitDetector and filters its hits, keeping their order: an annotation stays
 * only when flagged neither HIDDEN nor NOVIEW and, unless includeNonEditable is set, its type is
 * editable (all types at first) and any filter accepts it. Group lookups give null for a null
 * group or no members.
 */
public class EditableAnnotationHitDetector {
    /** Decides which annotations are editable beyond their type. */
    public interface AnnotationFilter {
        boolean filter(Annotation annotation);
    }

    private final AnnotationHitDetector hitDetector;
    private Set<AnnotationType> editableAnnotationTypes = EnumSet.allOf(AnnotationType.class);
    private AnnotationFilter annotationFilter;

    public EditableAnnotationHitDetector(AnnotationHitDetector hitDetector) {
        this.hitDetector = hitDetector;
    }

    public void setEditableAnnotationTypes(Set<AnnotationType> editableAnnotationTypes) {
        this.editableAnnotationTypes = editableAnnotationTypes;
    }

    public void setAnnotationFilter(AnnotationFilter annotationFilter) {
        this.annotationFilter = annotationFilter;
    }

    public boolean isEditable(Annotation annotation) {
        return editableAnnotationTypes.contains(annotation.getType())
                && (annotationFilter == null || annotationFilter.filter(annotation));
    }

    /** Whether the annotation is drawn on the page (hidden ones can't be hit). */
    public boolean isRendered(Annotation annotation) {
        return !annotation.hasFlag(com.pspdfkit.annotations.AnnotationFlags.HIDDEN)
                && !annotation.hasFlag(com.pspdfkit.annotations.AnnotationFlags.NOVIEW);
    }

    public List<Annotation> getTouchedAnnotations(MotionEvent event, Matrix pdfToViewMatrix, boolean includeNonEditable) {
        return keep(hitDetector.getTouchedAnnotations(event, pdfToViewMatrix), includeNonEditable);
    }

    public Annotation getTouchedAnnotation(MotionEvent event, Matrix pdfToViewMatrix, boolean includeNonEditable) {
        List<Annotation> touched = getTouchedAnnotations(event, pdfToViewMatrix, includeNonEditable);
        return touched.isEmpty() ? null : touched.get(0);
    }

    public List<Annotation> getTouchedAnnotationsForRectangle(RectF pdfRect, boolean includeNonEditable) {
        return keep(hitDetector.getAnnotationsIntersecting(pdfRect), includeNonEditable);
    }

    /** The page's annotations of the group [group], or null when none belong to it. */
    public List<Annotation> getAllMembersOfGroup(String group) {
        if (group == null) return null;
        List<Annotation> members = new ArrayList<>();
        for (Annotation annotation : hitDetector.getAnnotations()) {
            if (group.equals(annotation.getGroup())) members.add(annotation);
        }
        return members.isEmpty() ? null : members;
    }

    public List<Annotation> getAllMembersOfGroup(Annotation annotation) {
        return getAllMembersOfGroup(annotation.getGroup());
    }

    private List<Annotation> keep(List<Annotation> annotations, boolean includeNonEditable) {
        List<Annotation> kept = new ArrayList<>();
        for (Annotation annotation : annotations) {
            if (isRendered(annotation) && (includeNonEditable || isEditable(annotation))) kept.add(annotation);
        }
        return kept;
    }
}
