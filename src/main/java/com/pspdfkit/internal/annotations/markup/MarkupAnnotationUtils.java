/*
 * Looks up an existing markup annotation on a page that has the requested type, color and alpha
 * and overlaps any of the given rects, and merges new rects into such an annotation.
 * getOverlappingMarkupAnnotation streams the page's annotations asynchronously, keeps those that
 * isOverlappingMarkup accepts, and blocks for the first one. When nothing matches, it returns the
 * shared defaultBaseAnnotation, which is renamed to BASE_RECT_DEFAULT_NAME before each lookup.
 * mergeRectsIntoAnnotation appends the new rects to the annotation's rects, drops contained ones
 * and writes the result back.
 */
package com.pspdfkit.internal.annotations.markup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.RectF;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.BaseRectsAnnotation;
import com.pspdfkit.annotations.UnderlineAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.utilities.RectUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public final class MarkupAnnotationUtils {
    public static final String BASE_RECT_DEFAULT_NAME = "com.pspdfkit.internal.annotations.markup.default-rect-name";
    /**
     * Only these types are accepted by getOverlappingMarkupAnnotation; any other type makes it
     * throw.
     */
    private static final EnumSet<AnnotationType> markupTypes = EnumSet.of(
        AnnotationType.REDACT,
        AnnotationType.HIGHLIGHT,
        AnnotationType.SQUIGGLY,
        AnnotationType.STRIKEOUT,
        AnnotationType.UNDERLINE
    );

    /**
     * One static instance shared by every call, so every miss returns this same object.
     */
    @NonNull
    public static final BaseRectsAnnotation defaultBaseAnnotation = new UnderlineAnnotation(0, Collections.emptyList());

    @Nullable
    public static BaseRectsAnnotation getOverlappingMarkupAnnotation(
        @NonNull PdfDocument pdfDocument,
        int pageIndex,
        @NonNull AnnotationType annotationType,
        @ColorInt int color,
        float alpha,
        @NonNull List<RectF> list
    ) {
        // A non-markup type throws IllegalArgumentException instead of returning null.
        if (markupTypes.contains(annotationType)) {
            final AnnotationType finalAnnotationType = annotationType;
            final int finalColor = color;
            final float finalAlpha = alpha;
            final List<RectF> finalList = list;

            defaultBaseAnnotation.setName(BASE_RECT_DEFAULT_NAME);
            // Each emitted page list is flattened to single annotations; the filter only passes
            // annotations of the requested type, which isOverlappingMarkup has already cast to
            // BaseRectsAnnotation.
            Observable<BaseRectsAnnotation> firstMatch = pdfDocument
                .getAnnotationProvider()
                .getAnnotationsAsync(pageIndex)
                .flatMapIterable(annotations -> annotations)
                .filter(annotation -> {
                    return isOverlappingMarkup((Annotation) annotation, finalAnnotationType, finalColor, finalAlpha, finalList);
                })
                .cast(BaseRectsAnnotation.class);

            // Blocks until the first match arrives, falling back to the default annotation.
            return firstMatch.blockingFirst(defaultBaseAnnotation);
        } else {

            throw new IllegalArgumentException(
                String.format("The passed annotation type (%s) is not a markup annotation (%s)", annotationType, markupTypes)
            );
        }
    }

    private static boolean isOverlappingMarkup(
        @NonNull Annotation annotation,
        @NonNull AnnotationType annotationType,
        @ColorInt int color,
        float alpha,
        @NonNull List<RectF> list
    ) {
        // The type is checked first, so the cast below only sees annotations of the requested
        // markup type.
        if (annotation.getType() != annotationType) {
            return false;
        }

        BaseRectsAnnotation baseRectsAnnotation = (BaseRectsAnnotation) annotation;

        if (baseRectsAnnotation.getColor() != color) {
            return false;
        }
        // Alpha is compared by exact float equality, so 0.5f against 0.50001f counts as no match.
        if (baseRectsAnnotation.getAlpha() != alpha) {
            return false;
        }
        RectF boundingBox = baseRectsAnnotation.getBoundingBox();
        // sort() swaps the edges so that left <= right and top <= bottom; RectF.intersects needs
        // that order. A box with top 100 and bottom 80 becomes top 80 and bottom 100.
        boundingBox.sort();
        // One scratch rect is reused for every input rect, so the caller's rects are not sorted in
        // place.
        RectF sortedRect = new RectF();

        // Returns true at the first intersecting rect; an empty list gives false.
        for (RectF rect : list) {
            sortedRect.set(rect);
            sortedRect.sort();
            if (RectF.intersects(sortedRect, boundingBox)) {
                return true;
            }
        }
        return false;
    }

    public static void mergeRectsIntoAnnotation(@NonNull BaseRectsAnnotation baseRectsAnnotation, @NonNull List<RectF> list) {
        List<RectF> rects = baseRectsAnnotation.getRects();
        // An annotation without rects is left unchanged.
        if (rects == null) {

            return;
        }


        // The merged list holds the existing rects followed by the new ones, built from the lists
        // returned by RectUtils.copyList.
        List<RectF> listA = RectUtils.copyList(rects);
        List<RectF> listB = RectUtils.copyList(list);
        listA.addAll(listB);

        // Rects contained in others are dropped before the result is set; for example, a new rect
        // lying inside an existing one disappears.
        RectUtils.removeContainedPdfRects(listA);
        baseRectsAnnotation.setRects(listA);
    }
}
