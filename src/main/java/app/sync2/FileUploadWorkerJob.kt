/*
 * Runs one upload pass for a FileUploadWorker. It restores the user session from the app's
 * preference file, asks PhotoUploader for pending files in the default Realm, tries to upload them
 * and maps the outcome to a WorkManager result. A successful upload that still leaves files
 * pending queues a one-off sync through SyncScheduler and reports success. A failed upload asks
 * for a retry until the attempt limit is reached, and a missing session fails at once.
 */
package app.sync2

import android.content.Context
import androidx.work.ListenableWorker
import app.featureflags.UserSession
import app.photo.PhotoUploader
import app.upload.SyncStatus
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.sync.background.FileUploadWorker
import io.realm.Realm

class FileUploadWorkerJob(private val worker: FileUploadWorker) {

    /**
     * Runs the file upload job synchronously.
     */
    fun run(): ListenableWorker.Result {
        val context = worker.applicationContext
        // The preference file named by this resource is the same one SyncWorkerJob reads the
        // session from.
        val prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val session = UserSession.loadFromPreferences(prefs)
        if (session != null) {
            // Installs the stored user globally before any Realm or upload work starts.
            UserSession.setUser(session.userId, session.token, session.deviceId)
            // This realm is closed once the upload pass has finished, on every path.
            val realm: Realm = Realm.getDefaultInstance()
            // A null or empty list of pending files counts as Complete, so the job succeeds when
            // there is nothing to send.
            val status = try { PhotoUploader.getNextFilesToUpload(realm)?.let { startIds ->
                if (startIds.isNotEmpty()) {
                    // When the upload call returns false, the pass becomes Retry and leaves the
                    // next attempt to WorkManager.
                    if (PhotoUploader.tryToUploadPhoto(startIds, realm)) {
                        // Try again to see if any objects remain.
                        val incompleteIds = PhotoUploader.getNextFilesToUpload(realm)
                        if (incompleteIds != null && incompleteIds.isNotEmpty()) {
                            SyncStatus.Incomplete
                        } else {
                            SyncStatus.Complete
                        }
                    } else {
                        SyncStatus.Retry
                    }
                } else {
                    SyncStatus.Complete
                }
            } ?: SyncStatus.Complete
            } finally {
                realm.close()
            }

            return when (status) {
                SyncStatus.Complete ->
                    ListenableWorker.Result.success()
                SyncStatus.Retry ->
                    if (worker.runAttemptCount < 5) {
                        ListenableWorker.Result.retry()
                    } else {
                        ListenableWorker.Result.failure()
                    }
                SyncStatus.Incomplete -> {
                    // Passing false queues a single extra SyncWorker run rather than a periodic
                    // one; the sync that follows it queues another upload pass.
                    SyncScheduler.schedule(worker.applicationContext, false)
                    // Mark the work as complete
                    ListenableWorker.Result.success()
                }
            }
        } else {
            // No user session. Nothing to do.
            return ListenableWorker.Result.failure()
        }
    }
}
