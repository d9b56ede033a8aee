/*
 * Casts the public annotation-provider and document interfaces down to their internal
 * implementation types, so internal code can use them.
 */
package com.pspdfkit.internal.utilities

import com.pspdfkit.annotations.AnnotationProvider
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.annotations.AnnotationProviderImpl
import com.pspdfkit.internal.model.InternalPdfDocument

/**
 * A receiver of any other implementation type makes the cast throw ClassCastException.
 */
fun AnnotationProvider.asInternal(): AnnotationProviderImpl {
    return (this as AnnotationProviderImpl)
}

fun PdfDocument.asInternalDocument(): InternalPdfDocument {
    return (this as InternalPdfDocument)
}
