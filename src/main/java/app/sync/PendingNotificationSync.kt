package app.sync

import app.analytics.ErrorReporter
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.models.unsynced.Notification
import com.alritor.crewtracksandroid.models.unsynced.PendingNotificationChange
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.network.requests.NotificationChangeRequest
import com.alritor.crewtracksandroid.network.requests.NotificationHistoryRequest
import io.realm.Realm
import io.realm.kotlin.where
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import serialization.GsonFactory

internal object PendingNotificationSync {
    // All notification changes that have not been successfully synced with the server.
    // All changes to this list should be done synchronized with this list.
    val pendingChanges = ArrayList<PendingNotificationChange>()

    // Used to ensure only one thread at a time access disk.
    private val fileLock = ReentrantLock()

    // Reports the given exception if it is not a network connection error.
    fun reportIfUnexpected(e: Exception): Boolean {
        // Auth and connectivity failures are expected offline conditions: they are not reported
        // and return false, so callers leave the endpoint status untouched.
        if (e is UnauthorizedException || e is UnknownHostException || e is SocketTimeoutException || e is ConnectException) {
            return false
        }

        ErrorReporter.reportException("NotificationSync", e)
        return true
    }

    // Loads all pending single notification changes from disk into the pending changes list.
    fun loadPendingChangesFromDisk() {
        // The list lock is taken before fileLock, in the order that mergePendingChanges takes them.
        synchronized(pendingChanges) { fileLock.withLock {
            try {
                // Holding fileLock keeps a concurrent save from rewriting the file mid-read.
                val listType = PendingChangeListType().type
                val changes = GsonFactory.buildGson().fromJson<ArrayList<PendingNotificationChange>>(
                    Synchronizer.appContext.filesDir.resolve("notificationChanges").readText(),
                    listType
                )

                for (change in changes) {
                    // Changes already in memory win over the disk copy with the same guid, so
                    // newer in-memory timestamps are not overwritten.
                    if (pendingChanges.none { it.guid == change.guid }) {
                        pendingChanges.add(change)
                    }
                }
            } catch (e: FileNotFoundException) { // File not found is expected.
            } catch (e: Exception) {
                ErrorReporter.reportException("NotificationSync", e)
            }
        } }
    }

    // Refreshes all notifications.
    fun refreshNotifications() {
        // Fetch a new notifications
        val newNotifications = try {
            NotificationHistoryRequest().send()
        } catch (e: Exception) {
            if (reportIfUnexpected(e)) {
                Synchronizer.setNotificationEndpointStatus(endpointDown = true)
            }
            return
        }
        // Reached only when the request succeeded.
        Synchronizer.setNotificationEndpointStatus(endpointDown = false)

        // Write the new notifications into realm.
        val realm = Realm.getInstance(AlritorApplication.notificationsRealm)
        realm.beginTransaction()
        // All stored notifications are replaced in one transaction, so readers never see a
        // half-updated set.
        realm.where<Notification>().findAll().deleteAllFromRealm()
        newNotifications.notifications?.let { realm.copyToRealmOrUpdate(it) }
        realm.commitTransaction()
        realm.close()
    }

    // Merges the given changes into the pending changes, saves them and sends them to the server.
    fun mergePendingChanges(changes: List<PendingNotificationChange>) {
        synchronized(pendingChanges) {
            for (change in changes) {
                // Try to find the existing change to be overwritten.
                val currentChange = pendingChanges.firstOrNull { it.guid == change.guid }

                // At most one pending change per guid; a repeat only updates the timestamps of the
                // existing entry.
                if (currentChange != null) {
                    // Copy the state timestamps.
                    currentChange.seen_state_timestamp = change.seen_state_timestamp
                    currentChange.read_state_timestamp = change.read_state_timestamp
                } else {
                    // Add if the change was missing.
                    pendingChanges.add(change)
                }
            }

            // Saved while still holding the list lock so the file matches the merged list.
            savePendingChangesToDisk()
        }

        // Send the pending changes. This may take long, so do it without holding the lock.
        sendPendingChanges()
    }

    // Saves all pending notification changes that have not been synced to disk.
    internal fun savePendingChangesToDisk() {
        fileLock.withLock {
            try {
                Synchronizer.appContext.filesDir.resolve("notificationChanges").writeText(
                    GsonFactory.buildGson().toJson(pendingChanges)
                )
            } catch (e: Exception) {
                ErrorReporter.reportException("NotificationSync", e)
            }
        }
    }

    // Sends a copy of the pending notifications currently stored in "pendingChanges" to the server.
    fun sendPendingChanges() {
        // Sends a snapshot of copies; changes merged while the request runs stay pending for a later send.
        val changes = synchronized(pendingChanges) { pendingChanges.map { it.copy() } }

        // Nothing to do if empty
        if (changes.isEmpty()) {
            Synchronizer.setNotificationEndpointStatus(endpointDown = false)
            return
        }

        // Try to send the changes to the server
        try {
            // Nothing is removed on failure, so all changes stay pending and on disk for the next
            // attempt.
            NotificationChangeRequest(changes).send()
        } catch (e: Exception) {
            if (reportIfUnexpected(e)) {
                Synchronizer.setNotificationEndpointStatus(endpointDown = true)
            }
            return
        }
        Synchronizer.setNotificationEndpointStatus(endpointDown = false)

        // Remove notifications from the pending notification change list that were confirmed by the server.
        synchronized(pendingChanges) {
            // Removes the sent changes only; entries added during the request remain, and so does
            // a change whose timestamps mergePendingChanges updated during the request, since it no
            // longer equals its sent copy.
            pendingChanges.removeAll(changes.toSet())
            savePendingChangesToDisk()
        }
    }
}
