/*
 * Holds a property reference that reads a Document's required_form_fields.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.Document

val DocumentRequiredFormFieldsAccessor = Document::required_form_fields
