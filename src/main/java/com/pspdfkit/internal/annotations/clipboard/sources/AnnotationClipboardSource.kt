/*
 * Holds one detached annotation for copy and paste, and builds the matching source either from an
 * annotation or from system ClipData. createFromAnnotation picks the subclass by annotation type.
 * createFromClip reads only the first clip item and checks for an image before plain text. Where
 * it can, it reuses an old source instead of making a new one. The base class never writes to the
 * system clipboard.
 */
package com.pspdfkit.internal.annotations.clipboard.sources

import android.content.ClipData
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.FreeTextAnnotation
import com.pspdfkit.annotations.StampAnnotation

public open class AnnotationClipboardSource private constructor(sourceAnnotation: Annotation?) {

    public open var currentAnnotation: Annotation? = sourceAnnotation

    public constructor() : this(null)

    public open fun reset() {
        currentAnnotation = null
    }

    public open val hasAnnotation: Boolean
        get() = currentAnnotation != null

    public open fun updateSystemClipboard(): Boolean = false

    public companion object {
        public fun createFromAnnotation(annotation: Annotation): AnnotationClipboardSource {
            // Throws IllegalStateException while the annotation is still attached to a document.
            check(!annotation.isAttached) { "Annotation must be detached from document before it can be added to clipboard!" }
            return when (annotation) {
                is FreeTextAnnotation -> FreeTextAnnotationClipboardSource(annotation)
                is StampAnnotation -> StampAnnotationClipboardSource(annotation)
                else -> AnnotationClipboardSource(annotation)
            }
        }

        public fun createFromClip(clipData: ClipData, oldSources: List<AnnotationClipboardSource>): AnnotationClipboardSource? {
            clipData.description.let { clipDataDescription ->
                if (clipDataDescription.hasMimeType("image/*")) {
                    // A null URI makes the method return null at once, without trying the text
                    // branch.
                    val imageFileUri = clipData.getItemAt(0).uri
                    // A stamp source whose imageFileUri equals this URI is reused; otherwise a new
                    // stamp source is built from the URI.
                    return imageFileUri?.let { uri ->
                        oldSources.find { source -> source is StampAnnotationClipboardSource && source.imageFileUri == uri }
                            ?: StampAnnotationClipboardSource(uri)
                    }
                }
                if (clipDataDescription.hasMimeType("text/plain")) {
                    val text = clipData.getItemAt(0).text
                    return if (!text.isNullOrEmpty()) {
                        // Check if we have to reuse the source object
                        oldSources.filterIsInstance<FreeTextAnnotationClipboardSource>().find {
                            // The predicate always returns true, so the first free-text source
                            // found gets the new text and is returned; the other old sources are
                            // left unchanged.
                            it.setText(text.toString())
                            true
                        } ?: FreeTextAnnotationClipboardSource(text.toString())
                    } else {
                        // Null or empty text gives null.
                        null
                    }
                }
            }
            // Reached when the clip has neither an image nor a plain-text MIME type.
            return null
        }
    }
}
