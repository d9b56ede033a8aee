// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.helpers.OverlayModeUtils
// (which annotation types the page shows in its overlay, and how).
package com.pspdfkit.internal.views.page.helpers;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationType;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public final class OverlayModeUtils {
    /** Types that have a view of their own (icon, free text, shape); all others are drawn as rendered bitmaps. */
    private static final EnumSet<AnnotationType> TYPES_WITH_OWN_VIEW = EnumSet.of(
        AnnotationType.NOTE, AnnotationType.FILE, AnnotationType.SOUND, AnnotationType.FREETEXT,
        AnnotationType.LINE, AnnotationType.POLYGON, AnnotationType.POLYLINE,
        AnnotationType.CIRCLE, AnnotationType.SQUARE, AnnotationType.INK);

    /** The types a page shows in its overlay unless told otherwise: those with a view of their own that take input (notes, files, sounds). */
    public static final EnumSet<AnnotationType> DEFAULT_OVERLAY_TYPES = EnumSet.of(
        AnnotationType.NOTE, AnnotationType.FILE, AnnotationType.SOUND);

    private OverlayModeUtils() {}

    /** Whether an annotation can be shown in the overlay: one with a type and a page. */
    public static boolean supportsAnnotationOverlay(Annotation annotation) {
        return annotation.getType() != null && annotation.getPageIndex() >= 0;
    }

    /** The given types less those that cannot be overlaid. */
    public static EnumSet<AnnotationType> sanitizeAnnotationTypesForOverlayMode(EnumSet<AnnotationType> types) {
        EnumSet<AnnotationType> sanitized = EnumSet.copyOf(types);
        sanitized.remove(AnnotationType.NONE);
        return sanitized;
    }

    /** The given annotations less those that cannot be overlaid. */
    public static List<Annotation> sanitizeAnnotationsForOverlayMode(List<Annotation> annotations) {
        List<Annotation> sanitized = new ArrayList<>();
        for (Annotation annotation : annotations) {
            if (supportsAnnotationOverlay(annotation)) sanitized.add(annotation);
        }
        return sanitized;
    }

    /** True when an overlay view of this type holds a rendered bitmap (and counts against the memory limit). */
    public static boolean hasRenderedAnnotationView(AnnotationType type) {
        return !TYPES_WITH_OWN_VIEW.contains(type);
    }
}
