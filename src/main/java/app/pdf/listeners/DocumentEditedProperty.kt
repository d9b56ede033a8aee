/*
 * Exposes DocumentSubmission::edited as a reusable property reference.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.DocumentSubmission

object DocumentEditedProperty {
    val editedProperty = DocumentSubmission::edited
}
