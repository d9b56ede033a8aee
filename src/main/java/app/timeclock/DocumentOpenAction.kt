/*
 * Opens a document submission from a given activity. If DocumentCache reports the document as
 * downloaded, it opens directly; otherwise the activity switches to the my-documents page with the
 * ids as arguments.
 */
package app.timeclock

import android.os.Bundle
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import app.documents.DocumentCache

class DocumentOpenAction (
    private val document: Document,
    private val submission: DocumentSubmission,
    private val caseIndex: Int
): (AlritorActivity) -> Unit {
    override fun invoke(activity: AlritorActivity) {
        if (DocumentCache.isDownloaded(document)) {
            DocumentCache.openDocument(activity, document, submission, null, true)
        } else {
            // Packs the document id, submission id and submitting user's id as Int arguments for
            // the page switch.
            val args = Bundle().apply {
                putInt("document_id", document.id)
                putInt("submission_id", submission.id)
                putInt("user_id", submission.user_id)
            }
            activity.setPage(R.id.navigation_my_documents, args)
        }
    }
}
