package com.alritor.crewtracksandroid.services

import C6.c_2
import C6.n_2
import app.analytics.ErrorReporter
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.WorkSource
import android.util.Log
import app.clocking.ClockServiceHelper
import clocking.ForegroundServiceCompat
import clocking.LocationCallbackProvider
import app.clocking.ServiceIntentLogger
import com.alritor.crewtracksandroid.R
import com.google.android.gms.location.LocationRequest
import compat.FileInfo
import compat.ListEntry
import compat.ScrollDirection
import e6.b_2
import g6.S_2
import app.actions.LocationProvider
import app.featureflags.PunchState
import app.featureflags.UserSession
import v6.d_2
import v6.h_2
import app.ui.screens.q3_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs in the foreground and, only while the user's tracking level is WhileClockedIn, requests
 * location updates and keeps one worker thread alive.
 */
class ClockTrackingService: Service() {
    companion object {
        var lastNotificationId: Int? = null

    }

    var locationClient: d_2? = null

    val locationCallback = lazy(LocationCallbackProvider(this, 0))

    var workerThread: Thread? = null
    val running = AtomicBoolean(true)

    fun startLocationUpdates() {
        val client = d_2(this, d_2.i, b_2.a, e6.d_2.b)
        locationClient = client
        // high accuracy request with a 5 second interval
        S_2.a("intervalMillis must be greater than or equal to 0", 5000L >= 0L)
        n_2.a(100)
        S_2.a(
            "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL",
            5000L == -1L || 5000L >= 0L
        )
        // With these constants the minimum interval is 5000 ms. The max delay is max(240000, 5000)
        // = 240000 ms, and max age is 5000 ms because the -1 check is always true.
        val minUpdateIntervalMillis = if (5000L == -1L) 5000L else Math.min(5000L, 5000L)
        val maxDelayMillis = Math.max(240000L, 5000L)
        val maxAgeMillis = if (-1L == -1L) 5000L else -1L
        val locationRequest = LocationRequest(
            100, 5000L, minUpdateIntervalMillis, maxDelayMillis, Long.MAX_VALUE, Long.MAX_VALUE,
            Int.MAX_VALUE, 0.0f, true, maxAgeMillis, 0, 0, false, WorkSource(null), null
        )
        // Callbacks run on LocationProvider.handlerThread's looper, not the main thread.
        val task = client.d(
            locationRequest,
            locationCallback.value,
            LocationProvider.handlerThread.looper
        )
        if (task != null) {
            task.k(ScrollDirection(1))
            task.l(ListEntry(this, 2))
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        Log.d("Location Service", "onDestroy called")
        running.set(false)
        running.set(false)
        locationClient?.b(q3_2.a(locationCallback.value, c_2::class.java.simpleName), 2418)?.d(
            Runnable::run, h_2.c)
        // Cleared so a later onStartCommand requests updates again instead of skipping them.
        locationClient = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("Location Service", "onStartCommand called")
        val text = getString(R.string.updating_your_location)
        val builder = ClockServiceHelper.buildNotification(this, text)
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                ForegroundServiceCompat.start(this, builder)
            } else {
                startForeground(99, builder)
            }
        } catch (e: Exception) {
            ErrorReporter.logError("ClockService", e, ServiceIntentLogger(intent, flags, startId, 0))
            // If going foreground fails, tracking is not started or stopped for this command.
            return START_STICKY
        }

        if (UserSession.user?.gpsTrackingLevel == PunchState.WhileClockedIn) {
            // A repeated start command does not register a second request while one client exists.
            if (locationClient == null) startLocationUpdates()
            // A new worker is started only if none exists or the previous one has ended, so at
            // most one runs.
            if (workerThread == null || !workerThread!!.isAlive) {
                val newWorker = Thread(FileInfo(this, 2))
                newWorker.start()
                workerThread = newWorker
            }
            return START_STICKY
        } else {
            // Any other level, or no user, stops updates and the worker flag. The service itself
            // keeps running.
            running.set(false)
            locationClient?.b(q3_2.a(locationCallback.value, c_2::class.java.simpleName), 2418)?.d(
                Runnable::run, h_2.c)
            locationClient = null
        }

        return START_STICKY
    }
}
