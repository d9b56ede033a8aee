/*
 * Sorts touched annotations so widgets come last; two widgets or two non-widgets compare equal, so
 * their relative order is left to the sort that uses this comparator.
 */
package com.pspdfkit.internal.views.page

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType

// Orders widget annotations after all other annotation types.
internal class TouchedAnnotationPriorityComparator : Comparator<Annotation> {

    fun isWidget(annotation: Annotation): Boolean {
        return AnnotationType.WIDGET == annotation.type
    }

    override fun compare(o1: Annotation, o2: Annotation): Int {
        if (isWidget(o1) && !isWidget(o2)) {
            return 1
        }

        if (!isWidget(o1) && isWidget(o2)) {
            return -1
        }

        return 0
    }
}
