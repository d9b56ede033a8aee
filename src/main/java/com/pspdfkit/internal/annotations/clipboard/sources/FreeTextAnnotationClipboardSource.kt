/*
 * Clipboard source for free-text annotations, built from plain text or from an existing
 * annotation. setText lets createFromClip reuse an instance for new text. Equality and hashing use
 * only the annotation's contents.
 */
package com.pspdfkit.internal.annotations.clipboard.sources

import android.graphics.RectF
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.internal.utilities.ClipboardUtils
import java.util.Objects

public class FreeTextAnnotationClipboardSource : AnnotationClipboardSource {

    constructor(text: String) : super() {
        currentAnnotation = createAnnotationForText(text)
    }

    constructor(annotation: FreeTextAnnotation) : super() {
        currentAnnotation = annotation
    }

    private fun createAnnotationForText(text: String): FreeTextAnnotation {
        // A new annotation goes on page 0 with a 100×100 box at the origin and text size 12.
        return FreeTextAnnotation(0, RectF(0f, 0f, 100f, 100f), text).apply {
            textSize = 12f
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreeTextAnnotationClipboardSource) return false

        // Two sources with no annotation compare equal.
        return currentAnnotation?.contents == other.currentAnnotation?.contents
    }

    override fun hashCode(): Int {
        return Objects.hash(currentAnnotation?.contents ?: 0)
    }

    fun setText(text: String) {
        (currentAnnotation as? FreeTextAnnotation)?.apply { contents = text }
            ?: createAnnotationForText(text).also { currentAnnotation = it }
    }

    override fun updateSystemClipboard(): Boolean {
        // Returns false when no free-text annotation is held; otherwise returns ClipboardUtils'
        // result for the contents and name.
        return (currentAnnotation as? FreeTextAnnotation)?.let {
            ClipboardUtils.setClipboardText(it.contents, it.name)
        } ?: false
    }
}
