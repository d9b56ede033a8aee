/*
 * Holds a property reference that reads a DocumentFormValue's submission_id.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.models.DocumentFormValue

val DocumentFormValueSubmissionIdAccessor = DocumentFormValue::submission_id
