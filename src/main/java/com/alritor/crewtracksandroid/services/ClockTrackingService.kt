package com.alritor.crewtracksandroid.services

import app.analytics.ErrorReporter
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.HandlerThread
import android.os.IBinder
import android.util.Log
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat
import app.clocking.ClockServiceHelper
import app.clocking.DismissLambda
import app.clocking.ServiceIntentLogger
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.actions.LocationProvider
import app.featureflags.PunchState
import app.featureflags.UserSession
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs in the foreground and, only while the user's tracking level is WhileClockedIn, requests
 * location updates and keeps one worker thread alive.
 */
class ClockTrackingService: Service() {
    companion object {
        var lastNotificationId: Int? = null

        // Unix seconds when the open clock-in expires (24 h after it); null when not clocked in
        var clockInExpirationDate: Int? = null

        // Tracking stops once this time (Unix seconds) is reached
        val stopAtSeconds: Int? get() = clockInExpirationDate

        // Location callbacks run on this thread, not the main thread
        private val handlerThread by lazy { HandlerThread("ClockTrackingService").apply { start() } }

        /** A clock-in or clock-out happened: start or stop tracking for [user]. */
        fun start(context: Context, user: User) = ClockServiceHelper.launchRefresh(context, user)

        /** The user's clock state may have changed (after a sync): start or stop tracking. */
        fun updateTracking(context: Context, user: User) = ClockServiceHelper.launchRefresh(context, user)
    }

    var locationClient: FusedLocationProviderClient? = null

    // Each location is sent on to the server and checked against the stop time
    val locationCallback: Lazy<LocationCallback> = lazy {
        LocationProvider.getLocationUpdatedCallback(this) { result ->
            result.lastLocation?.let { DismissLambda(this, 0).invoke(it) }
        }
    }

    var workerThread: Thread? = null
    val running = AtomicBoolean(true)

    fun startLocationUpdates() {
        val client = LocationServices.getFusedLocationProviderClient(this)
        locationClient = client
        // high accuracy request with a 5 second interval, delivered at most 4 minutes late
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L)
            .setMinUpdateIntervalMillis(5000L)
            .setMaxUpdateDelayMillis(240000L)
            .setMaxUpdateAgeMillis(5000L)
            .build()
        client.requestLocationUpdates(locationRequest, locationCallback.value, handlerThread.looper)
            .addOnFailureListener { e -> ErrorReporter.reportException("ClockService", e) }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        Log.d("Location Service", "onDestroy called")
        running.set(false)
        running.set(false)
        locationClient?.removeLocationUpdates(locationCallback.value)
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
                ServiceCompat.startForeground(this, 99, builder, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
            } else {
                startForeground(99, builder)
            }
        } catch (e: Exception) {
            ErrorReporter.reportException("ClockService", e, ServiceIntentLogger(intent, flags, startId, 0))
            // If going foreground fails, tracking is not started or stopped for this command.
            return START_STICKY
        }

        if (UserSession.user?.gpsTrackingLevel == PunchState.WhileClockedIn) {
            // A repeated start command does not register a second request while one client exists.
            if (locationClient == null) startLocationUpdates()
            // A new worker is started only if none exists or the previous one has ended, so at
            // most one runs.
            running.set(true)
            if (workerThread == null || !workerThread!!.isAlive) {
                val newWorker = Thread(::watchStopTime)
                newWorker.start()
                workerThread = newWorker
            }
            return START_STICKY
        } else {
            // Any other level, or no user, stops updates and the worker flag. The service itself
            // keeps running.
            running.set(false)
            locationClient?.removeLocationUpdates(locationCallback.value)
            locationClient = null
        }

        return START_STICKY
    }

    /**
     * The worker: ends the service once the clock-in expired, also while no location arrives.
     */
    private fun watchStopTime() {
        while (running.get()) {
            val stopAt = stopAtSeconds
            if (stopAt != null && System.currentTimeMillis() / 1000 >= stopAt) {
                stopSelf()
                return
            }
            try {
                Thread.sleep(60_000)
            } catch (e: InterruptedException) {
                return
            }
        }
    }
}
