// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.helpers.OverlayModeUtils
// (which annotation types the page shows in its overlay, and how).
package com.pspdfkit.internal.views.page.helpers;

import com.pspdfkit.annotations.AnnotationType;
import java.util.EnumSet;

public final class OverlayModeUtils {
    /** Types that have a view of their own (icon, free text, shape); all others are drawn as rendered bitmaps. */
    private static final EnumSet<AnnotationType> TYPES_WITH_OWN_VIEW = EnumSet.of(
        AnnotationType.NOTE, AnnotationType.FILE, AnnotationType.SOUND, AnnotationType.FREETEXT,
        AnnotationType.LINE, AnnotationType.POLYGON, AnnotationType.POLYLINE,
        AnnotationType.CIRCLE, AnnotationType.SQUARE, AnnotationType.INK);

    private OverlayModeUtils() {}

    /** True when an overlay view of this type holds a rendered bitmap (and counts against the memory limit). */
    public static boolean hasRenderedAnnotationView(AnnotationType type) {
        return !TYPES_WITH_OWN_VIEW.contains(type);
    }
}
