package com.pspdfkit.internal.annotations.clipboard

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.annotations.clipboard.sources.AnnotationClipboardSource

/** The annotations last copied, kept for pasting. */
class AnnotationClipboard {
    private val currentSources = mutableListOf<AnnotationClipboardSource>()

    /** Forgets what was copied. */
    fun resetCurrentAnnotations() {
        currentSources.forEach { it.reset() }
        currentSources.clear()
    }

    /** Whether [annotations] can be copied: there must be some. */
    fun canAnnotationsBeCopied(annotations: List<Annotation>?): Boolean = !annotations.isNullOrEmpty()
}
