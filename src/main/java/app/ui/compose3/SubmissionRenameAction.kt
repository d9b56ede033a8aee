/*
 * Applies a chosen name to a document submission in the realm, either by duplicating the
 * submission under the new name or by renaming it in place, depending on the kind fixed at
 * construction. Kind 0 writes the copy, its annotations and its form values inside one
 * transaction, while any other kind opens a transaction only when the name actually differs.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.models.DocumentAnnotation
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.ui.documents.DocumentContextMenuHandlerFragment
import io.realm.kotlin.where
import app.realm.findAllAsList
import app.util2.whereEquals
import app.featureflags.AppState
import app.featureflags.UserSession

class SubmissionRenameAction(
    private val fragment: DocumentContextMenuHandlerFragment,
    private val kind: Int,
) : (DocumentSubmission, String) -> Unit {
    override fun invoke(
        submission: DocumentSubmission,
        name: String,
    ) {
        val model = fragment.model

        // Copy the submission into a new DocumentSubmission
        if (kind == 0) {
            val realm = model.realm

            // The copy keeps document_id, preserve_edits, previous_version, edited and
            // submitted_instant_json. It takes its schedule from the currently selected schedule
            // and its user from the current session, and the original submission is not modified.
            realm.beginTransaction()

            // Create a copy of the submission, setting its name to the new name
            val newDocumentSubmission =
                DocumentSubmission(
                    AppState.getSelectedScheduleId(),
                    submission.document_id,
                    UserSession.userId,
                    name,
                    submission.preserve_edits,
                    submission.previous_version,
                    submission.edited,
                    submission.submitted_instant_json,
                ).insert(realm) as DocumentSubmission

            // Copy over annotations
            val annotations =
                realm.where<DocumentAnnotation>().run {
                    // This matches the rows that still point at the original's id, and each copy
                    // below is given the id of the object that insert returned.
                    whereEquals(DocumentAnnotationSubmissionIdRef.submissionIdProperty, submission.id)
                }
            for (annotation in annotations.findAllAsList()) {
                DocumentAnnotation(
                    newDocumentSubmission.id,
                    annotation.object_id,
                    annotation.index,
                    annotation.form_field_name,
                    annotation.json,
                ).insert(realm)
            }

            // Copy over form values
            val formValues =
                realm.where<DocumentFormValue>().run {
                    whereEquals(DocumentFormValueSubmissionIdRef.submissionIdProperty, submission.id)
                }
            for (formValue in formValues.findAllAsList()) {
                // Form values keep file_record_id, so the copy refers to the same file records as
                // the original.
                DocumentFormValue(
                    newDocumentSubmission.id,
                    formValue.field_name,
                    formValue.json,
                    formValue.file_record_id,
                ).insert(realm)
            }

            // We're done
            realm.commitTransaction()
        }

        // Otherwise rename the submission itself if the name changed
        else if (name != submission.name) {
            val realm = model.realm
            realm.beginTransaction()
            // The name is changed on the existing object and its id stays the same, so the
            // annotations and form values keyed to that id stay with it.
            submission.update(realm, DocumentSubmission::name, name)
            realm.commitTransaction()
        }
    }
}
