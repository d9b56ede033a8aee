/*
 * Exposes PdfAutofillMeta::fsKey as a reusable property reference.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.unsynced.PdfAutofillMeta

object PdfAutofillFsKeyProperty {
    val fsKeyProperty = PdfAutofillMeta::fsKey
}
