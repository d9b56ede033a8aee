/*
 * Runs photo uploading through the PhotoUploader singleton and decides, from an int "msg" extra,
 * whether this service should hold a foreground notification meanwhile. Both companion helpers
 * deliver intents to onStartCommand, and stop sends msg 1. That marks the app closed and registers
 * the service as the uploader's state listener, so later upload events reach onFileUploaderEvent.
 * Msg 0 marks the app open, drops the listener and leaves foreground mode. The companion flags are
 * static and shared across the process, and isForeground is set true only in
 * showForegroundNotification.
 */
package com.alritor.crewtracksandroid.photos

import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.analytics.ErrorReporter
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.clocking.ServiceIntentLogger
import com.alritor.crewtracksandroid.R
import app.photo.PhotoUploader
import app.photo.UploadState
import java.util.Date

class FileUploadService : Service() {

    companion object {
        var isRunning = false
        var isForeground = false
        /**
         * Starts true, so until stop has been called, a plain start never puts the service in the
         * foreground.
         */
        var appIsOpen = true

        /** (Re)starts uploading (no msg). */
        fun start(context: Context) {
            context.startService(Intent(context, FileUploadService::class.java))
        }

        /** Tells the service that the app was closed (msg 1). */
        fun stop(context: Context) {
            context.startService(Intent(context, FileUploadService::class.java).putExtra("msg", 1))
        }
    }

    override fun onBind(intent: Intent?): IBinder? =
        null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ErrorReporter.log("FileUploadService", "onStartCommand called")
        // "msg" 0: the app was opened, 1: the app was closed, anything else: just (re)start uploading
        when (intent?.getIntExtra("msg", Int.MIN_VALUE)) {
            0 -> {
                appIsOpen = true
                val uploader = PhotoUploader
                PhotoUploader.setStateListener(null) // clear ourselves as state listener
                // Only leaves foreground mode if showForegroundNotification ran earlier; start2 is
                // called either way.
                if (isForeground){
                    stopSelf()
                    isForeground = false
                }
                uploader.start2()
            }
            1 -> {
                appIsOpen = false
                val uploader = PhotoUploader
                // From here on, upload events go to onFileUploaderEvent, which can show the
                // notification or end the service.
                PhotoUploader.setStateListener { event  ->
                    onFileUploaderEvent(event)
                }
                uploader.start2()
                // Sets the next upload time to now, in epoch milliseconds.
                PhotoUploader.nextUploadTime = Date().time
            }
            else -> {
                // A null intent, as on a sticky restart, also lands in this branch, because the
                // when subject is then null.
                if (!appIsOpen) {
                    try {
                        showForegroundNotification()
                    } catch (e: Exception) {
                        ErrorReporter.reportException("ClockService", e, ServiceIntentLogger(intent, flags, startId, 2))
                        // On failure the uploader is not started for this command.
                        return START_STICKY
                    }
                }
                PhotoUploader.start2()
            }
        }
        return START_STICKY
    }

    private fun onFileUploaderEvent(event: UploadState) {
        when(event){
            UploadState.UPLOADING,
            UploadState.UPLOADED -> showForegroundNotification()
            UploadState.NO_MORE_PHOTOS,
            UploadState.CANNOT_UPLOAD -> if (!appIsOpen) PhotoUploader.stop()
            UploadState.THREAD_FINISHED -> stopSelf()
        }
    }

    fun buildNotification(): Notification {
        val channelId = "alritorFileUploads"

        // create channel (if not already created) and register with the system
        if (Build.VERSION.SDK_INT >= 26) {
            // Re-creating a channel that already exists only updates its name, so this can run on
            // every build.
            val channel = NotificationChannel(channelId, getString(R.string.file_uploading), NotificationManager.IMPORTANCE_LOW)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }

        val text = getString(R.string.file_uploading)

        // build notification
        val builder = NotificationCompat.Builder(this, channelId)
        // Indeterminate mode ignores the max and progress values and shows an animated bar.
        builder.setProgress(0, 1, true)
        builder.setTicker(text)
        builder.setContentText(text)
        builder.setSmallIcon(R.drawable.ic_timer)
        builder.setColor(ContextCompat.getColor(this, R.color.alritorBlue))
        builder.setColorized(true)
        builder.setChannelId(channelId)
        builder.setOngoing(true)
        val notification = builder.build()

        return notification
    }

    fun showForegroundNotification(){
        // Set before startForeground, so the flag stays true even if that call throws inside
        // onStartCommand.
        isForeground = true
        if (Build.VERSION.SDK_INT >= 29) {
            ServiceCompat.startForeground(this, 101, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(101, buildNotification())
        }
    }
}
