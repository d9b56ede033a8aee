/*
 * Reads and writes XMP metadata entries by key and namespace through the native metadata handle
 * inherited from DocumentMetadata. Writes require canEdit, then store a new record natively and
 * mark the metadata dirty under the object lock. Unlike the PDF variant, no shortcut map is
 * updated.
 */
package com.pspdfkit.internal.document.metadata

import com.pspdfkit.document.PdfValue
import com.pspdfkit.document.metadata.DocumentXmpMetadata
import com.pspdfkit.internal.document.MetadataConverters
import com.pspdfkit.internal.jni.NativeXMPMetadataRecord
import com.pspdfkit.internal.model.InternalPdfDocument

internal class DocumentXmpMetadataImpl(document: InternalPdfDocument, canEdit: Boolean) :
    DocumentMetadata(document, canEdit),
    DocumentXmpMetadata {

    /**
     * Reads from the native handle without taking the lock.
     */
    override fun get(key: String, xmlNamespace: String): PdfValue? {
        return MetadataConverters.nativeXmpObjectToPdfValue(nativeDocumentMetadata.getFromXMP(key, xmlNamespace, 0))
    }

    override fun set(key: String, value: String?, namespace: String, namespacePrefix: String) {
        if (!canEdit) throw UnsupportedOperationException("Document metadata are read-only!")
        synchronized(this) {
            nativeDocumentMetadata.setInXMP(key, NativeXMPMetadataRecord(value, null, false), namespace, namespacePrefix, 0)

            // Set metadata dirty.
            dirty = true
        }
    }
}
