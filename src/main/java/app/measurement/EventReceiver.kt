/*
 * Routes Android broadcasts to one of several handlers, chosen by the kind set at construction,
 * with target cast to the type that kind expects. Kind 0 checks a measurement intent's action and,
 * when the trigger-notification flag is enabled, posts a TriggerTask to the app's scheduler. Kind
 * 1 refreshes a StateTracker, and kind 2 forwards the intent to a BroadcastTracker. Every other
 * kind treats target as a SyncJob. registerConnectivityReceiver subscribes it to connectivity
 * changes. The first broadcast that arrives while connected starts a sync, unregisters the
 * receiver and clears target, so it acts at most once per registration.
 */
package app.measurement

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.google.android.gms.internal.measurement.t5_2
import com.google.firebase.messaging.FirebaseMessaging
import constraints.BroadcastTracker
import sync.SyncJob
import tracking.StateTracker

class EventReceiver : BroadcastReceiver {
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 3 with a null target does nothing on receive until a SyncJob is assigned to target.
     */
    constructor() {
        this.kind = 3
    }

    constructor(appMeasurementService: MeasurementCore?) {
        this.kind = 0
        this.target = appMeasurementService
    }

    /**
     * Requires target to be a SyncJob; the connectivity branch of onReceive only runs for
     * broadcasts delivered through this registration.
     */
    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        (this.target as SyncJob).messaging.b.registerReceiver(this, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.kind) {
            0 -> {
                val app = this.target as MeasurementCore
                // A null intent, a null action and any action other than TRIGGERS_AVAILABLE are
                // each logged as a warning and dropped.
                if (intent == null) {
                    val logger = app.log
                    MeasurementCore.checkInitialized(logger)
                    logger.warn.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = app.log
                        MeasurementCore.checkInitialized(logger)
                        logger.warn.log("App receiver called with null action")
                    } else if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        val logger = app.log
                        MeasurementCore.checkInitialized(logger)
                        logger.warn.log("App receiver called with unknown action")
                    } else {
                        t5_2.a()
                        if (app.config.isEnabled(null, FeatureFlags.triggerNotifications)) {
                            val logger = app.log
                            MeasurementCore.checkInitialized(logger)
                            logger.verbose.log("App receiver notified triggers are available")
                            val scheduler = app.scheduler
                            MeasurementCore.checkInitialized(scheduler)
                            scheduler.post(TriggerTask(app))
                        }
                    }
                }
            }
            1 -> {
                (this.target as StateTracker).refresh()
            }
            2 -> {
                // Kind 2 needs both a context and an intent; a null one throws
                // NullPointerException.
                context!!
                (this.target as BroadcastTracker).onBroadcastReceive(intent!!)
            }
            else -> {
                val syncJob = this.target as SyncJob?
                if (syncJob != null && syncJob.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    val job = this.target as SyncJob
                    FirebaseMessaging.i(job, 0L)
                    (this.target as SyncJob).messaging.b.unregisterReceiver(this)
                    this.target = null
                }
            }
        }
    }
}
