/*
 * Base for the PDF and XMP metadata editors: it opens a native metadata handle for the document,
 * keeps the document's standard-metadata map, and tracks unsaved edits in a dirty flag.
 */
package com.pspdfkit.internal.document.metadata

import com.pspdfkit.internal.jni.NativeDocumentMetadata
import com.pspdfkit.internal.model.InternalPdfDocument

abstract class DocumentMetadata(document: InternalPdfDocument, val canEdit: Boolean) {

    val nativeDocumentMetadata: NativeDocumentMetadata = NativeDocumentMetadata.create(document.nativeDocument)
    val standardMetadata: MutableMap<String, String> = document.nativeDocument.metadata

    /**
     * Subclasses set this while holding synchronized(this).
     */
    var dirty: Boolean = false

    fun hasUnsavedChanges(): Boolean {
        return synchronized(this) { dirty }
    }

    /**
     * Mark metadata changes as saved to disk.
     */
    fun markMetadataAsSavedToDisk() {
        synchronized(this) {
            dirty = false
        }
    }
}
