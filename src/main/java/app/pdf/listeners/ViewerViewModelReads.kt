package app.pdf.listeners

import app.util2.findFirstOrNull
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.FileRecord
import io.realm.Realm
import org.json.JSONObject

/** The stored Instant JSON of the document's submission (annotations and form values), or null. */
fun ViewerViewModel.loadSubmissionJson(realm: Realm, documentId: Int, submissionId: Int): JSONObject? {
    val submission = realm.where(DocumentSubmission::class.java)
        .equalTo("id", submissionId)
        .equalTo("document_id", documentId)
        .findFirstOrNull() ?: return null
    // An empty stored JSON means nothing was saved yet.
    if (submission.submitted_instant_json.isEmpty()) return null
    return submission.buildInstantJson(realm)
}

/** Puts each photo field of the submission, with the local file of its record, into [photoFieldMap]. */
fun ViewerViewModel.loadPhotoFields(realm: Realm, submissionId: Int, photoFieldMap: MutableMap<String, FileInfo>) {
    val submission = realm.where(DocumentSubmission::class.java)
        .equalTo("id", submissionId)
        .findFirstOrNull() ?: return
    for (value in submission.getFileFormValues(realm)) {
        val record = realm.where(FileRecord::class.java)
            .equalTo("id", value.file_record_id)
            .equalTo("deleted", false)
            .findFirstOrNull() ?: continue
        photoFieldMap[value.field_name] = FileInfo(path = record.file.path)
    }
}
