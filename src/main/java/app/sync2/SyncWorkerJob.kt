/*
 * Runs one sync pass for a SyncWorker. It restores the session, hooks a LockEventCallback into
 * Synchronizer and loads Synchronizer's saved state from disk. It then syncs the default Realm and
 * the cache Realm, resetting as often as the server asks. Afterwards it saves any lock event for
 * the selected schedule into preferences and maps the SyncResult to a WorkManager result. A
 * successful sync queues a FileUploadWorker.
 */
package app.sync2

import android.content.Context
import android.util.Log
import androidx.preference.PreferenceManager
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.featureflags.UserSession
import app.sync.PendingNotificationSync
import app.sync.SyncResult
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.sync.background.FileUploadWorker
import com.alritor.crewtracksandroid.sync.background.SyncWorker
import io.realm.Realm
import java.math.BigInteger
import kotlin.jvm.internal.Ref

/**
 * Class that sync with the server and then schedules file uploads.
 *
 * @see [FileUploadWorker]
 */
class SyncWorkerJob(private val worker: SyncWorker) {

    /**
     * Runs the sync worker job synchronously.
     */
    fun run(): ListenableWorker.Result {
        val context = worker.applicationContext
        val prefs = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
        val session = UserSession.loadFromPreferences(prefs)
        if (session != null) {
            UserSession.setUser(session.userId, session.token, session.deviceId)
            val resultHolder = Ref.ObjectRef<Pair<String?, Boolean>?>()
            // With no schedule selected this is 0, so the callback then records only events whose
            // id is 0.
            val selectedScheduleId = prefs.getInt("selectedScheduleId", 0)
            val onScheduleLockedCallback = LockEventCallback(selectedScheduleId, resultHolder)
            // Assigning the callback replaces any earlier one on the shared Synchronizer object,
            // so only this run's selected schedule is matched.
            Synchronizer.onScheduleLocked = onScheduleLockedCallback
            Synchronizer.readIdMap()
            Log.d("Synchronizer", "Reading Sync Limit")
            PreferenceManager.getDefaultSharedPreferences(Synchronizer.appContext).getInt("sync_limit", 30)
            Synchronizer.readLastKnownState()
            Synchronizer.readLocalChanges()
            PendingNotificationSync.loadPendingChangesFromDisk()
            val realm: Realm = Realm.getDefaultInstance()
            UserSession.loadUserDataFromRealm(realm)
            val cacheRealm = Realm.getInstance(AlritorApplication.cacheRealm)
            var result: SyncResult
            // A zero last known state or an empty Realm means there is nothing to sync against, so
            // the code goes straight to a full reset.
            if (Synchronizer.lastKnownState != BigInteger.ZERO && !realm.isEmpty) {
                result = Synchronizer.tryToSyncChanges(realm, cacheRealm, true)
            } else {
                result = SyncResult.Reset
            }
            // The loop runs as long as a reset or the sync that follows it returns Reset. For
            // example, a reset that returns Success with a change count of 0 skips the follow-up
            // sync, and the loop ends on Success.
            while (result == SyncResult.Reset) {
                result = Synchronizer.resetDatabase(realm, cacheRealm)
                if (result == SyncResult.Success && Synchronizer.state.changeCount > 0) {
                    result = Synchronizer.tryToSyncChanges(realm, cacheRealm, true)
                }
            }
            // Both realms are closed here once syncing finishes.
            realm.close()
            cacheRealm.close()

            // Check to see if the lock even was acquired
            if (resultHolder.element != null) {
                // Save the result to the shared preferences.
                val username = resultHolder.element!!.first
                // The non-null check above guards both reads; resultHolder is local to this run.
                val approved = resultHolder.element!!.second
                val editor = prefs.edit()
                editor.putString("lock_event_username", username)
                editor.putBoolean("lock_event_approved", approved)
                // apply writes the values in the background, so the returned result does not wait
                // for the disk write.
                editor.apply()
            }
            // Branch order matters: Success queues uploads, Unauthorized fails without retry, and
            // any other result, such as a network error, retries until runAttemptCount reaches 5.
            return when {
                result == SyncResult.Success -> {
                    val workManager = WorkManager.getInstance(worker.applicationContext)
                    val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresBatteryNotLow(true)
                        .build()
                    // Uses the same constraints and "sync" tag as SyncScheduler, so the upload
                    // work can be found or cancelled under that tag together with sync runs.
                    val request = OneTimeWorkRequestBuilder<FileUploadWorker>()
                        .setConstraints(constraints)
                        .addTag("sync")
                        .build()
                    workManager.enqueue(request)
                    ListenableWorker.Result.success()
                }
                result == SyncResult.Unauthorized ->
                    ListenableWorker.Result.failure()
                worker.runAttemptCount < 5 ->
                    ListenableWorker.Result.retry()
                else ->
                    ListenableWorker.Result.failure()
            }
        } else {
            // No user session. Nothing to do.
            return ListenableWorker.Result.failure()
        }
    }
}
