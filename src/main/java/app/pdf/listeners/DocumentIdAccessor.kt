/*
 * Holds a property reference that reads a Document's id.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.Document

val DocumentIdAccessor = Document::id
