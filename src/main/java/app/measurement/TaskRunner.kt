/*
 * Runs one of many unrelated jobs, chosen by type, and reads its inputs from three untyped slots
 * (owner, item, extra) whose meaning depends on that type. Each typed constructor fixes both the
 * type and where its arguments land. Callers of the generic constructors must pair the type with
 * matching slot contents, or the casts in run fail. Types 0 to 3 pass conditional properties,
 * events and user attributes to an EventHandler's engine, and type 2 first runs events through a
 * per-package evaluator. Types 4 to 6 call the measurement service. The remaining types run
 * callables, fling steps, scheduling, constraint-proxy toggles, work starts and Realm listener
 * cleanup.
 */
package app.measurement

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import callback.ResultHandler
import com.google.android.gms.internal.measurement.l0_2
import com.google.android.gms.internal.measurement.n1_2
import com.google.android.gms.internal.measurement.zzc
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.BaseBehavior
import common.Checks
import compat.ViewHelper
import components.ComponentToggler
import extras.WorkExtras
import handles.HandleSlot
import handles.HandleUtils
import io.realm.B0_2
import io.realm.DynamicRealmObject
import io.realm.RealmObject
import io.realm.V_2
import io.realm.h0_2
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import app.worker.WorkLogger
import realmrx.ObservableFactory
import realmrx.ReferenceCounter
import runner.MultiRunnable
import scheduling.TaskScheduler
import sync.ListenerEntry
import work.WorkProcessor
import work.WorkStartToken

class TaskRunner : Runnable {
    /**
     * Selects the branch in run; 0 to 12 have their own branches, and any other value runs the
     * dynamic-Realm cleanup.
     */
    @JvmField
    val type: Int
    @JvmField
    var owner: Any? = null
    @JvmField
    var item: Any? = null
    @JvmField
    var extra: Any? = null

    /**
     * Type 7 with empty slots: before run, item must hold a Callable, extra a ResultHandler or
     * null, and owner a Handler, because the Handler cast does not accept null.
     */
    constructor() {
        this.type = 7
    }

    /**
     * Stores the handler in owner, the third argument in item and the fourth in extra; the caller
     * must choose a type whose branch casts these slots to the types passed.
     */
    constructor(type: Int, eventHandler: Any?, postEventParams: Any?, eventName: Any?) {
        this.type = type
        this.item = postEventParams
        this.extra = eventName
        this.owner = eventHandler
    }

    /**
     * Used for the service calls of types 4 to 6: the client goes in owner, the AppMetadata in
     * extra, and the type-specific payload (result receiver, AtomicReference or Bundle) in item.
     */
    constructor(serviceClient: ServiceClient?, eventRegisterParams: AppMetadata?, eventParams: Any?, type: Int) {
        this.type = type
        this.extra = eventRegisterParams
        this.item = eventParams
        this.owner = serviceClient
    }

    /**
     * Always type 11; the extras go in owner, not in extra.
     */
    constructor(processor: WorkProcessor, startStopToken: WorkStartToken, extras: WorkExtras?) {
        this.type = 11
        this.item = processor
        this.extra = startStopToken
        this.owner = extras
    }

    /**
     * Always type 10: item is the intent, extra the context, and owner the pending result that run
     * finishes.
     */
    constructor(intent: Intent?, context: Context?, result: BroadcastReceiver.PendingResult?) {
        this.type = 10
        this.item = intent
        this.extra = context
        this.owner = result
    }

    override fun run() {
        when (this.type) {
            // A conditional property whose current value is null is removed and any other value is
            // set, both after the engine is made ready.
            0 -> {
                val eventHandler = this.owner as EventHandler
                EventHandler.getEngine(eventHandler).ensureReady()
                val conditionalProperty = this.item as ConditionalUserProperty
                val value = conditionalProperty.property.getValue()
                val eventRegisterParams = this.extra as AppMetadata?
                if (value == null) {
                    EventHandler.getEngine(eventHandler).removeConditionalProperty(conditionalProperty, eventRegisterParams)
                } else {
                    EventHandler.getEngine(eventHandler).setConditionalProperty(conditionalProperty, eventRegisterParams)
                }
            }
            1 -> {
                val eventHandler = this.owner as EventHandler
                EventHandler.getEngine(eventHandler).ensureReady()
                EventHandler.getEngine(eventHandler).logEvent(this.item as AnalyticsEvent?, this.extra as String?)
            }
            2 -> {
                val eventHandler = this.owner as EventHandler
                var logEvent = this.item as AnalyticsEvent
                val engine = eventHandler.engine
                // A _cmp event whose _cis parameter is "referrer broadcast" or "referrer API" is
                // logged as filtered and rebuilt as _cmpx with the same params, origin and
                // timestamp; for example, _cmp with _cis="referrer API" is dispatched as _cmpx.
                if ("_cmp" == logEvent.name) {
                    val params = logEvent.params
                    if (params != null) {
                        val bundle = params.bundle
                        if (bundle.size() != 0) {
                            val source = bundle.getString("_cis")
                            if ("referrer broadcast" == source || "referrer API" == source) {
                                engine.getLog().debug.logArg(logEvent.toString(), "Event has been filtered ")
                                logEvent = AnalyticsEvent("_cmpx", logEvent.params, logEvent.origin, logEvent.timestamp)
                            }
                        }
                    }
                }
                // Captured after any rename, so the evaluator and its log lines see _cmpx rather
                // than _cmp.
                val eventName = logEvent.name
                val configStore = engine.configStore
                val utils = engine.utils
                MeasurementEngine.checkInitialized(configStore)
                val eventRegisterParams = this.extra as AppMetadata
                // The evaluator path is taken only when the package name is non-empty and a stored
                // config exists with q() nonzero; otherwise control falls through to the plain
                // dispatch at the end.
                if (!TextUtils.isEmpty(eventRegisterParams.packageName)) {
                    val config = configStore.configs.get(eventRegisterParams.packageName) as n1_2?
                    if (config != null && config.q() != 0) {
                        val verbose = engine.getLog().verbose
                        val packageName = eventRegisterParams.packageName
                        verbose.logArg(packageName, "EES config found for")
                        val evaluatorStore = engine.configStore
                        MeasurementEngine.checkInitialized(evaluatorStore)
                        var evaluator: com.google.android.gms.internal.measurement.y_2? = null
                        if (!TextUtils.isEmpty(packageName)) {
                            evaluator = evaluatorStore.evaluators.get(packageName) as com.google.android.gms.internal.measurement.y_2?
                        }
                        // With no evaluator loaded for the package, the event is dispatched
                        // unchanged.
                        if (evaluator == null) {
                            engine.getLog().verbose.logArg(packageName, "EES not loaded for")
                            eventHandler.dispatchEvent(logEvent, eventRegisterParams)
                            return
                        }
                        var applied = false
                        try {
                            MeasurementEngine.checkInitialized(utils)
                            // Params are converted to a map, and the name is translated through
                            // the EventNames tables, keeping the original name when no translation
                            // exists.
                            val map = MeasurementUtils.bundleToMap(logEvent.params.toBundle(), true)
                            val translated = EventNames.translate(eventName, EventNames.sourceNames, EventNames.targetNames)
                            val mappedName = translated ?: eventName
                            applied = evaluator.b(com.google.android.gms.internal.measurement.d_2(mappedName, logEvent.timestamp, map))
                        } catch (e: zzc) {
                            engine.getLog().error.logArgs(eventRegisterParams.appId, eventName, "EES error. appId, eventName")
                        }
                        if (!applied) {
                            engine.getLog().verbose.logArg(eventName, "EES was not applied to event")
                            eventHandler.dispatchEvent(logEvent, eventRegisterParams)
                            return
                        }
                        // When b in the evaluator's c differs from a, the event rebuilt from b is
                        // dispatched in place of the original; otherwise the original goes out.
                        val state = evaluator.c
                        val edited = !state.b.equals(state.a)
                        val editedState = evaluator.c
                        if (edited) {
                            engine.getLog().verbose.logArg(eventName, "EES edited event")
                            MeasurementEngine.checkInitialized(utils)
                            eventHandler.dispatchEvent(MeasurementUtils.toEvent(editedState.b), eventRegisterParams)
                        } else {
                            eventHandler.dispatchEvent(logEvent, eventRegisterParams)
                        }
                        // Each entry in that state's c list is dispatched as an additional event
                        // after the main one, with the same metadata.
                        if (!evaluator.c.c.isEmpty()) {
                            for (created in editedState.c as ArrayList<com.google.android.gms.internal.measurement.d_2>) {
                                engine.getLog().verbose.logArg(created.a_3, "EES logging created event")
                                MeasurementEngine.checkInitialized(utils)
                                eventHandler.dispatchEvent(MeasurementUtils.toEvent(created), eventRegisterParams)
                            }
                        }
                        // Returning here keeps the fallback dispatch below from sending the event
                        // a second time.
                        return
                    }
                }
                eventHandler.dispatchEvent(logEvent, eventRegisterParams)
            }
            // A null attribute value clears the attribute by name; a non-null value sets it.
            3 -> {
                val eventHandler = this.owner as EventHandler
                EventHandler.getEngine(eventHandler).ensureReady()
                val userAttribute = this.item as UserAttribute
                val attributeValue = userAttribute.getValue()
                val eventRegisterParams2 = this.extra as AppMetadata?
                if (attributeValue == null) {
                    EventHandler.getEngine(eventHandler).clearUserAttribute(userAttribute.name, eventRegisterParams2)
                } else {
                    EventHandler.getEngine(eventHandler).setUserAttribute(userAttribute, eventRegisterParams2)
                }
            }
            // Fetches the app instance id for a result receiver. The finally block delivers str in
            // every case, so the receiver gets null on denied consent, a missing service, a
            // RemoteException or a null id.
            4 -> {
                val eventRegisterParams3 = this.extra as AppMetadata?
                val resultReceiver = this.item as l0_2?
                val client = this.owner as ServiceClient
                var str: String? = null
                try {
                    // Without analytics-storage consent, the cached id is wiped from both identity
                    // and prefs instead of being fetched.
                    if (!client.getPrefs().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        client.getLog().info.log("Analytics storage consent denied; will not get app instance id")
                        client.getIdentity().setAppInstanceId(null)
                        client.getPrefs().appInstanceId.set(null)
                    } else {
                        val service = ServiceClient.getService(client)
                        if (service == null) {
                            client.getLog().error.log("Failed to get app instance id")
                        } else {
                            Checks.checkNotNull(eventRegisterParams3)
                            str = service.getAppInstanceId(eventRegisterParams3)
                            // Only a non-null id overwrites the cached copies; onServiceCalled
                            // runs whenever the service was reached.
                            if (str != null) {
                                client.getIdentity().setAppInstanceId(str)
                                client.getPrefs().appInstanceId.set(str)
                            }
                            ServiceClient.onServiceCalled(client)
                        }
                    }
                } catch (remoteException: RemoteException) {
                    client.getLog().error.logArg(remoteException, "Failed to get app instance id")
                } finally {
                    client.getDelivery().deliverString(str, resultReceiver)
                }
            }
            // Does the same fetch as type 4, but puts the result into the AtomicReference and
            // notifies its monitor, waking a thread waiting on it. All the work runs under that
            // monitor because Object.notify throws IllegalMonitorStateException unless the caller
            // holds it. Notifying in finally wakes the waiter even after a failure. With no
            // service, the reference keeps its previous value.
            5 -> {
                val atomicReference = this.item as AtomicReference<*>
                synchronized(atomicReference) {
                    try {
                        val client = this.owner as ServiceClient
                        if (client.getPrefs().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            val service = ServiceClient.getService(client)
                            if (service == null) {
                                client.getLog().error.log("Failed to get app instance id")
                            } else {
                                Checks.checkNotNull(this.extra as AppMetadata?)
                                (this.item as AtomicReference<Any?>).set(service.getAppInstanceId(this.extra as AppMetadata?))
                                val str2 = (this.item as AtomicReference<Any?>).get() as String?
                                if (str2 != null) {
                                    client.getIdentity().setAppInstanceId(str2)
                                    client.getPrefs().appInstanceId.set(str2)
                                }
                                ServiceClient.onServiceCalled(client)
                            }
                        } else {
                            client.getLog().info.log("Analytics storage consent denied; will not get app instance id")
                            client.getIdentity().setAppInstanceId(null)
                            client.getPrefs().appInstanceId.set(null)
                            (this.item as AtomicReference<Any?>).set(null)
                        }
                    } catch (remoteException2: RemoteException) {
                        (this.owner as ServiceClient).getLog().error.logArg(remoteException2, "Failed to get app instance id")
                    } finally {
                        (this.item as java.lang.Object).notify()
                    }
                }
            }
            // Sends the Bundle in item as default event parameters; a missing service or a
            // RemoteException is only logged and nothing is retried.
            6 -> {
                val eventRegisterParams4 = this.extra as AppMetadata?
                val client = this.owner as ServiceClient
                val service = ServiceClient.getService(client)
                if (service == null) {
                    client.getLog().error.log("Failed to send default event parameters to service")
                } else {
                    try {
                        Checks.checkNotNull(eventRegisterParams4)
                        service.setDefaultEventParameters(eventRegisterParams4, this.item as Bundle?)
                    } catch (remoteException3: RemoteException) {
                        client.getLog().error.logArg(remoteException3, "Failed to send default event parameters to service")
                    }
                }
            }
            // Runs the Callable on the current thread, swallowing any exception so that null is
            // passed on instead. It then posts a type-19 MultiRunnable carrying the ResultHandler
            // and that result to the Handler.
            7 -> {
                var obj: Any? = null
                try {
                    obj = (this.item as Callable<Any?>).call()
                } catch (e: Exception) {
                }
                val finalOnSuccess = obj
                val resultHandler = this.extra as ResultHandler?
                val handler = this.owner as Handler
                handler.post(MultiRunnable(19, resultHandler, finalOnSuccess))
            }
            // Advances a fling by one frame. While computeScrollOffset reports motion, the header
            // offset is set to currY with bounds Int.MIN_VALUE to Int.MAX_VALUE, so nothing is
            // clamped, and this runnable reposts itself for the next animation frame. Once motion
            // stops, onFlingFinished ends the loop; a null view or a null e also ends it.
            8 -> {
                val view = this.extra as View?
                if (view != null) {
                    val baseBehavior = this.owner as BaseBehavior<AppBarLayout>
                    val overScroller = baseBehavior.e
                    if (overScroller != null) {
                        val coordinatorLayout = this.item as CoordinatorLayout?
                        if (overScroller.computeScrollOffset()) {
                            baseBehavior.setHeaderTopBottomOffset(coordinatorLayout, view as AppBarLayout, baseBehavior.e.currY, Int.MIN_VALUE, Int.MAX_VALUE)
                            val animatorMap = ViewHelper.animatorMap
                            view.postOnAnimation(this)
                        } else {
                            baseBehavior.onFlingFinished(coordinatorLayout, view as AppBarLayout)
                        }
                    }
                }
            }
            // Schedules the Runnable in extra and passes the returned handle to
            // HandleUtils.replace with the slot in item.
            9 -> {
                val schedule = (this.owner as TaskScheduler).schedule(this.extra as Runnable?)
                val slot = this.item as HandleSlot
                HandleUtils.replace(slot, schedule)
            }
            // Toggles the four constraint-proxy components from boolean intent extras. A missing
            // extra reads as false, so an intent with only KEY_NETWORK_STATE_PROXY_ENABLED=true
            // enables NetworkStateProxy and passes false for the other three. finish runs in
            // finally, so the pending broadcast result is released even if a null intent or a
            // toggle throws.
            10 -> {
                val pendingResult = this.owner as BroadcastReceiver.PendingResult
                val context = this.extra as Context?
                val intent = this.item as Intent?
                try {
                    val batteryNotLow = intent!!.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    val msg = "Updating proxies: (BatteryNotLowProxy ($batteryNotLow), BatteryChargingProxy ($batteryCharging), StorageNotLowProxy ($storageNotLow), NetworkStateProxy ($networkState), "
                    WorkLogger.get().debug(ConstraintProxyUpdateReceiver.a_3, msg)
                    ComponentToggler.setEnabled(context, BatteryNotLowProxy::class.java, batteryNotLow)
                    ComponentToggler.setEnabled(context, BatteryChargingProxy::class.java, batteryCharging)
                    ComponentToggler.setEnabled(context, StorageNotLowProxy::class.java, storageNotLow)
                    ComponentToggler.setEnabled(context, NetworkStateProxy::class.java, networkState)
                } finally {
                    pendingResult.finish()
                }
            }
            // Starts work on the processor in item with the token from extra and the extras held
            // in owner.
            11 -> {
                val startStopToken = this.extra as WorkStartToken?
                val extras = this.owner as WorkExtras?
                (this.item as WorkProcessor).startWork(startStopToken, extras)
            }
            // Tears down a Realm subscription. If the realm is still open, the listener in extra
            // is removed and the realm is closed; the object's reference count is released either
            // way.
            12 -> {
                val realm = this.item as V_2
                val closed = realm.isClosed
                val entry = this.owner as ListenerEntry
                if (!closed) {
                    RealmObject.removeChangeListener(entry.realmObject as B0_2, this.extra as h0_2)
                    realm.close()
                }
                (ObservableFactory.`access$400`(entry.factory as ObservableFactory).get() as ReferenceCounter).release(entry.realmObject as B0_2)
            }
            else -> {
                // Performs the same cleanup for a dynamic realm and its DynamicRealmObject, and
                // runs for every type without its own branch.
                val dynamicRealm = this.item as io.realm.n_2
                val closed = dynamicRealm.isClosed
                val entry = this.owner as ListenerEntry
                if (!closed) {
                    RealmObject.removeChangeListener(entry.realmObject as DynamicRealmObject, this.extra as h0_2)
                    dynamicRealm.close()
                }
                (ObservableFactory.`access$400`(entry.factory as ObservableFactory).get() as ReferenceCounter).release(entry.realmObject as DynamicRealmObject)
            }
        }
    }
}
