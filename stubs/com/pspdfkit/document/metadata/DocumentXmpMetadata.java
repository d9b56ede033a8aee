// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.document.metadata.DocumentXmpMetadata (a
// document's XMP metadata, by key and XML namespace).
package com.pspdfkit.document.metadata;

import com.pspdfkit.document.PdfValue;

public interface DocumentXmpMetadata {
    /** The value of [key] in [xmlNamespace], or null. */
    PdfValue get(String key, String xmlNamespace);

    /** Sets [key] in [namespace] (written with [namespacePrefix]). */
    void set(String key, String value, String namespace, String namespacePrefix);
}
