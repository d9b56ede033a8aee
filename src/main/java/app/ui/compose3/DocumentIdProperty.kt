/*
 * Exposes document_id of DocumentSubmission as a property reference that reads the field from any
 * submission.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.models.DocumentSubmission

object DocumentIdProperty {
    val DOCUMENT_ID = DocumentSubmission::document_id
}
