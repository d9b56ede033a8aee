/*
 * Writes the pending status changes from a JobStatusListener's status state into a Realm instance
 * that it opens itself, then empties that state. Entries in itemsById become JobStatusChange
 * records and entries in itemsByName become JobItemStatusChange records. Each record is stamped
 * with the selected schedule id and the current user id. Entries whose previous and new status ids
 * are equal are skipped.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.JobItemStatusChange
import com.alritor.crewtracksandroid.models.JobStatusChange
import io.realm.Realm
import app.featureflags.AppState
import app.featureflags.UserSession

/**
 * Commit status changes to realm
 */
internal suspend fun saveStatusChangesCoroutine(jobStatusListener: JobStatusListener) {
    val backgroundRealm = Realm.getDefaultInstance()
    try {

    val statusState = jobStatusListener.statusState!!
    // Commit all status changes to Realm
    statusState.itemsById.forEach { (jobId, statusChange) ->
        if (statusChange.prevStatusId != statusChange.newStatusId) {
            JobStatusChange(
                statusChange.newStatusId, jobId,
                AppState.getSelectedScheduleId(),
                UserSession.userId,
                statusChange.newStatusName
            ).also { it.insert(backgroundRealm) }
        }
    }

    statusState.itemsByName.forEach { (phaseId, statusChange) ->
        if (statusChange.prevStatusId != statusChange.newStatusId) {
            JobItemStatusChange(
                statusChange.newStatusId, phaseId,
                AppState.getSelectedScheduleId(),
                UserSession.userId,
                statusChange.newStatusName
            ).also { it.insert(backgroundRealm) }
        }
    }

    // The maps are cleared only after both loops finish, so an insert that throws leaves the
    // pending changes in place while the finally block still closes the Realm.
    statusState.itemsById.clear()
    statusState.itemsByName.clear()
    } finally {
        backgroundRealm.close()
    }
}
