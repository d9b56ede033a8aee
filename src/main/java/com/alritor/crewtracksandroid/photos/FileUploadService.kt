package com.alritor.crewtracksandroid.photos

import E1.v_2
import F1.b_2
import app.analytics.ErrorReporter
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import channels.ChannelFactory
import app.clocking.ServiceIntentLogger
import com.alritor.crewtracksandroid.R
import notifications.NotificationChannelHelper
import app.photo.PhotoUploader
import photo.UploadForegroundCompat
import app.photo.UploadState
import java.util.Date

/**
 * Keeps PhotoUploader running. After the app is closed (msg 1) it listens to upload state and can
 * run in the foreground with its own notification.
 */
class FileUploadService : Service() {

    companion object {
        var isRunning = false
        var isForeground = false
        var appIsOpen = true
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
                // A foreground run from while the app was closed ends with this service. Uploading
                // itself carries on through uploader.start() below.
                if (isForeground){
                    stopSelf()
                    isForeground = false
                }
                uploader.start()
            }
            1 -> {
                appIsOpen = false
                val uploader = PhotoUploader
                PhotoUploader.setStateListener { event  ->
                    onFileUploaderEvent(event)
                }
                uploader.start()
                PhotoUploader.nextUploadTime = Date().time
            }
            else -> {
                // Only a closed app needs the foreground notification. If showing it throws, the
                // error is logged and PhotoUploader is not started for this command.
                if (!appIsOpen) {
                    try {
                        showForegroundNotification()
                    } catch (e: Exception) {
                        ErrorReporter.logError("ClockService", e, ServiceIntentLogger(intent, flags, startId, 2))
                        return START_STICKY
                    }
                }
                PhotoUploader.start()
            }
        }
        // START_STICKY lets the system recreate the service with a null intent, which falls into
        // the else branch above.
        return START_STICKY
    }

    /**
     * Only called while the listener set for msg 1 is in place; msg 0 clears it.
     */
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
            NotificationChannelHelper.prepare()
            val channel = ChannelFactory.create()
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }

        val text = getString(R.string.file_uploading)

        // build notification
        val builder = v_2(this, channelId)
        builder.m = 0
        builder.n = 1
        builder.o = true
        builder.f(text)
        builder.f = v_2.b(text)
        builder.x.icon = R.drawable.ic_timer
        builder.t = b_2.a(this, R.color.alritorBlue)
        builder.q = true
        builder.r = true
        builder.v = channelId
        builder.c(2, true)
        val notification = builder.a()

        return notification
    }

    fun showForegroundNotification(){
        // Set before starting, so it stays true even if the start call below throws.
        isForeground = true
        if (Build.VERSION.SDK_INT >= 29) {
            UploadForegroundCompat.start(this, buildNotification())
        } else {
            // Id 101 keeps this notification apart from the clocking service's id 99.
            startForeground(101, buildNotification())
        }
    }
}
