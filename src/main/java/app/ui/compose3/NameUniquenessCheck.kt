/*
 * Checks the default Realm for another submission in the same folder and project with the same
 * accent-stripped normalized name. It writes the result and clears loading only if the name is
 * unchanged since the query began, so stale checks are dropped.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableState
import app.util2.addPropertyEqualTo
import app.util2.hasResult
import app.util2.stripAccents
import com.alritor.crewtracksandroid.models.DocumentSubmission
import io.realm.Realm

suspend fun nameUniquenessCheck(
    folderId: Int,
    projectId: Int,
    submissionId: Int?,
    nameState: MutableState<String>,
    validState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>
) {
    val realm = Realm.getDefaultInstance()!!
    val query = realm.where(DocumentSubmission::class.java)
    val query1 = query.addPropertyEqualTo(DocumentIdProperty.DOCUMENT_ID, folderId)
    val query2 = query1.addPropertyEqualTo(ScheduleIdProperty.SCHEDULE_ID, projectId)
    // A null submissionId excludes id 0, so a new submission is compared against the others.
    val excludedId = submissionId ?: 0
    query2.notEqualTo("id", excludedId)
    // The snapshot lets the result be matched to the input it was computed for.
    val checkedName = nameState.value
    val query3 = query2.addPropertyEqualTo(NormalizedNameProperty.INSTANCE, checkedName.stripAccents())
    val nameTaken = query3.hasResult()
    val isCurrent = nameState.value == checkedName
    // validState becomes true when the name is already taken.
    if (isCurrent) validState.value = nameTaken
    realm.close()
    // Cleared only after the result is written, and only by the check for the current name.
    if (isCurrent) loadingState.value = false
}
