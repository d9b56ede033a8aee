/*
 * Exposes DocumentSubmission::submitted_instant_json as a reusable property reference.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.DocumentSubmission

object DocumentSubmittedInstantJsonProperty {
    val submittedInstantJsonProperty = DocumentSubmission::submitted_instant_json
}
