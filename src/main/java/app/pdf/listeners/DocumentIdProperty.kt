/*
 * Exposes Document::id as a reusable property reference.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.Document

object DocumentIdProperty {
    val idProperty = Document::id
}
