/*
 * Runs one of three reads of a submission against a Realm the caller passes in. Index 0 gets the
 * file form values, 1 the instant JSON as a string, and any other index readFromRealm.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.models.DocumentSubmission
import io.realm.Realm

// Realm-backed reads on a DocumentSubmission, selected by case index.
class SubmissionRealmLambda(
    private val submission: DocumentSubmission,
    private val caseIndex: Int,
) : Function1<Realm, Any?> {
    override fun invoke(p1: Realm): Any? =
        when (caseIndex) {
            0 -> submission.getFileFormValues(p1)
            1 -> submission.buildInstantJson(p1).toString()
            else -> DocumentSubmission.readFromRealm(submission, p1)
        }
}
