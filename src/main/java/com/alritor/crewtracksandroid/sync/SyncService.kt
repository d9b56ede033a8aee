/*
 * Drives background sync as a started Android service, controlled by an integer msg extra.
 * Messages 0 and 4 mark the app open and stop the service if it is in the foreground (4 also
 * resumes sync). Message 1 marks the app closed and either stops sync or moves the service to the
 * foreground with a notification, message 2 wipes local sync data, and message 3 pauses sync.
 * After handling the message, while a user is logged in, the service makes sure one live
 * Synchronizer thread exists and points the Synchronizer callbacks at itself. The companion flags
 * are process-wide state shared with those callbacks and with the WorkManager workers.
 */
package com.alritor.crewtracksandroid.sync

import app.featureflags.RealmConfigs
import app.featureflags.UserSession
import app.photo.PhotoCache
import app.sync.PendingNotificationSync
import app.sync.Synchronizer
import app.sync.SyncState

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log

import com.alritor.crewtracksandroid.R

import io.realm.Realm

import java.math.BigInteger

import app.analytics.ErrorReporter

class SyncService : Service() {

    companion object {
        /**
         * Set when a sync thread is launched for a logged-in user and cleared in
         * onSynchronizerDone. Both WorkManager workers skip their job while it is true.
         */
        var running = false
        var isForeground = false
        var appIsOpen = true

        /** Sends [msg] (see the class comment) to the service, starting it if needed. */
        fun start(context: Context, msg: Int) {
            context.startService(Intent(context, SyncService::class.java).putExtra("msg", msg))
        }
    }
    /**
     * Installed as Synchronizer.onChangeCountChanged. With the app closed, a reported count of
     * zero stops sync, while a count of 3 leaves it running.
     */
    private fun onSyncFinished(changeCount: Int) {
        if (!appIsOpen && changeCount == 0) {
            Synchronizer.stop()
        }
    }

    /**
     * Listener added when going foreground and removed when the service stops; a closed app gives up
     * as soon as the network is lost.
     */
    private fun onSyncStatusChange(it: SyncState) {
        if (!appIsOpen && (it.offline || it.networkDown))
            Synchronizer.stop()
    }

    /**
     * Installed as Synchronizer.onStopped. Clearing running lets the workers run again, and
     * stopping a foreground service also removes the status listener in onDestroy.
     */
    private fun onSynchronizerDone() {
        running = false
        if (isForeground) {
            stopSelf() // clean up foreground stuff
            isForeground = false
        }
    }

    private fun createNotification(): Notification {
        val channelId = "alritorSync"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, getString(R.string.notification_message), NotificationManager.IMPORTANCE_LOW)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val notificationText = getString(R.string.notification_message)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.setContentTitle(notificationText)
            .setContentText(notificationText)
            .setSmallIcon(R.drawable.ic_stat_clock)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setOngoing(true)
            .setColorized(true)
            .setGroup(channelId)
        val notification = notificationBuilder.build()
        return notification
    }

    override fun onDestroy() {
        // A new bound reference to this instance's method compares equal to the one added for msg
        // 1, so the remove finds it. It uses the same lock as the add.
        synchronized(Synchronizer.listeners) { Synchronizer.listeners.remove(::onSyncStatusChange) }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        ErrorReporter.log("SyncService", "onStartCommand called")

        // A null intent, as on a sticky restart, or a missing extra becomes a value that matches
        // no branch, so only the thread start at the end runs.
        val msg = intent?.getIntExtra("msg", Int.MIN_VALUE)

        if (msg != null && msg == 0) {
            appIsOpen = true

            if (isForeground) {
                stopSelf()
                isForeground = false
            }
        } else if (msg != null && msg == 1) {
            appIsOpen = false

            // Example: idle with changeCount 3, online and network up gives false, so the service
            // goes foreground. Busy but offline gives true, so sync stops.
            val syncState = Synchronizer.state
            // && binds tighter than ||, so this is (idle and no changes) or offline or network
            // down.
            if (syncState.idle && syncState.changeCount <= 0 || syncState.offline || syncState.networkDown) {
                // if sync is done or still offline then shut the service down
                if (!appIsOpen) {
                    Synchronizer.stop()
                }
            } else {
                // change to foreground service
                synchronized(Synchronizer.listeners) {
                    Synchronizer.listeners.add(::onSyncStatusChange)
                }
                try {
                    isForeground = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Both paths use id 101, so each later promotion reuses a single
                        // notification.
                        ServiceCompat.startForeground(this, 101, createNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
                    } else {
                        startForeground(101, createNotification())
                    }
                } catch (e: Exception) {
                    // A failed promotion returns early and skips the thread start below for this
                    // command.
                    ErrorReporter.report("ClockService", e) { "intent: $intent, flags: $flags, startId: $startId" }
                    return START_STICKY
                }
            }
        } else if (msg != null && msg == 2) {
            // On logout, sync is stopped before its local changes, pending notification changes,
            // notification database, last known state and cached photos are cleared and written
            // back.
            Synchronizer.stop()
            Log.d("Synchronizer", "Clearing everything for logout")
            Synchronizer.localChanges.clear()
            Synchronizer.writeLocalChanges()
            synchronized(PendingNotificationSync.pendingChanges) { PendingNotificationSync.pendingChanges.clear() }

            Realm.getInstance(RealmConfigs.notificationsConfig).use { realm ->
                realm.beginTransaction()
                realm.deleteAll()
                realm.commitTransaction()
                realm.close()
            }
            PendingNotificationSync.savePendingChangesToDisk()

            Log.d("Synchronizer", "Clearing Database")
            Synchronizer.lastKnownState = BigInteger.ZERO
            Synchronizer.writeLastKnownState()

            // remove photo cache
            PhotoCache.cleanUpPhotos(true)

            // Returning here skips the thread start, so this command never launches a sync thread,
            // even if a username is still set.
            return START_STICKY

        } else if (msg != null && msg == 3) {
            // pause sync thread without destroying anything
            Log.d("Synchronizer", "Pausing Synchronizer")
            // Only sets the flag. The thread is not touched, so the start check below leaves a
            // live thread alone.
            Synchronizer.paused.set(true)

        } else if (msg != null && msg == 4) {
            // resume sync thread
            appIsOpen = true

            if (isForeground) {
                stopSelf()
                isForeground = false
            }

            Synchronizer.resume()
        }

        if (UserSession.username != null) {
            running = true

            // run the sync task in a new thread
            synchronized(Synchronizer) {
                val thread = Synchronizer.syncThread
                if (thread == null || !thread.isAlive) {
                    Synchronizer.running.set(true)
                    Log.d("Synchronizer", "Starting Synchronizer")
                    val syncThread = Thread(Synchronizer, Synchronizer::class.java.simpleName)
                    Synchronizer.syncThread = syncThread
                    syncThread.start()
                }
            }

            // Reassigned on every command while logged in, so the callbacks reach the most recent
            // service instance.
            Synchronizer.onChangeCountChanged = ::onSyncFinished
            Synchronizer.onStopped = ::onSynchronizerDone
        }

        return START_STICKY
    }
}
