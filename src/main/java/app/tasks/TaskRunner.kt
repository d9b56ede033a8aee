/*
 * Performs one of many unrelated deferred actions, chosen by the integer kind and applied to a
 * single target that each branch casts to the type it needs, so a mismatched target fails with
 * ClassCastException. Kind 1 drains a sequential task queue through workOnQueue and puts the queue
 * back to idle if an Error escapes. Kind 4 runs a table invalidation refresh, calling
 * readInvalidatedTableIds inside a transaction, and then notifies observers. Kind 15 reposts this
 * same runner on every animation frame until its own stop condition clears the running flag.
 */
package app.tasks

import android.database.sqlite.SQLiteException
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.ToolbarActionBar
import androidx.camera.core.impl.v_2
import androidx.core.widget.h_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.ViewPager
import androidx.work.Worker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.lyft.kronos.internal.ntp.NTPSyncException
import app.api.ConnectionStatus
import androidx.camera.core.impl.DelegatingHolder
import app.api.internal.SignInCallbackHandler
import app.api.internal.SignInHandler
import app.measurement.ConfigReader
import app.clock.boot.NtpService
import app.clock.boot.SyncStatus
import app.clock.listener.SyncErrorListener
import app.clock.boot.HostErrorMessage
import app.coroutines.FrameContinuation
import app.coroutines.android.FrameCallbacks
import app.db.TableChangeTracker
import app.db.sqlite.SqliteQuery
import app.dispatch2.ListenableFutureHandle
import app.drawer.DrawerDragCallback
import app.drawer.DrawerParams
import app.jobs.JobDetails
import app.log.ErrorLog
import app.measurement.ConnectionHolder
import app.measurement.MeasurementApp
import app.measurement.SessionLogger
import app.menu.MenuBuilderHolder
import app.multiplex.ModelInstanceRegistry
import app.sheet.BottomSheetState
import app.support.TaggedHolder
import app.telemetry2.FeatureFlagListener
import app.timing.ScheduledHolder
import app.widget.DragHelper
import logging.InternalLogger
import logging.LogAudience
import logging.LogLevel

/**
 * Runnable whose work is selected by [kind] and performed on [target].
 */
public class TaskRunner(val target: Any?, val kind: Int) : Runnable {
    /**
     * Kinds 0 through 23 each have a branch, listed in mixed order. Any other kind is treated as a
     * ScheduledHolder whose timer is cancelled.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val holder = target as TaggedHolder
                // getAndSet(null) clears the pending value and reports whether one existed, all in
                // one step. So only a caller that finds a pending value removes the callback from
                // the handler.
                if ((holder.callback as PendingCallback).pending.getAndSet(null) != null) {
                    (holder.handler as Handler).removeCallbacks(holder.callback as PendingCallback)
                }
            }
            1 -> try {
                workOnQueue()
            } catch (s: Error) {
                // workOnQueue marks the state RUNNING while it works. If an Error left it RUNNING,
                // every later call would return at once and queued tasks would never run.
                val executor = target as SequentialTarget
                synchronized(executor.queue) {
                    executor.state = SequentialState.IDLE
                }
                throw s
            }
            2 -> (target as ListenableFutureHandle).cancel(true)
            3 -> {
                val data = target as JobDetails
                data.pendingTask = null
                data.listener = null
            }
            4 -> {
                val tracker = target as TableChangeTracker
                // The read side of the database's read-write lock is held for the whole refresh.
                // It is released in finally, which also covers the early returns below.
                val closeLock = tracker.database.readWriteLock.readLock()
                var invalidatedTableIds: Set<Int> = emptySet()
                closeLock.lock()
                try {
                    if (!tracker.ensureInitialization()) {
                        return
                    }
                    // compareAndSet checks and clears the pending flag in one step, so two runs
                    // racing on one request do not both refresh.
                    if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                        return
                    }
                    // No refresh happens while a transaction is already open on the writable
                    // database.
                    if (tracker.database.openHelper().writableDatabase().inTransaction()) {
                        return
                    }
                    val db = tracker.database.openHelper().writableDatabase()
                    // Reading the log and running the cleanup statement share this transaction.
                    // They are committed together, and on an exception the transaction is never
                    // marked successful.
                    db.beginTransactionNonExclusive()
                    try {
                        invalidatedTableIds = readInvalidatedTableIds()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } catch (e: IllegalStateException) {
                    // Both catch blocks treat a failed refresh as having no invalidated tables, so
                    // no observer is notified. Other exception types propagate after finally runs.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    invalidatedTableIds = emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    invalidatedTableIds = emptySet()
                } finally {
                    closeLock.unlock()
                    // When an autoCloser is present, its count is decremented after every run,
                    // including early returns and failures.
                    tracker.autoCloser?.decrementCountAndScheduleClose()
                }
                // Observers are notified only after the database lock is released, while holding
                // the observer map's own lock. Each observer receives the full set of ids.
                if (invalidatedTableIds.isNotEmpty()) {
                    synchronized(tracker.observerMap) {
                        for (entry in tracker.observerMap) {
                            entry.value.notifyByTableIds(invalidatedTableIds)
                        }
                    }
                }
            }
            5 -> {
                val taskRunner = target as ConnectionHolder
                ConnectionHolder.ownerOf(taskRunner).onConnectionLost()
            }
            6 -> {
                val sessionLogger = target as SessionLogger
                val referralTracker = sessionLogger.referralTracker
                val app = referralTracker.app
                val scheduler = app.scheduler
                // The scheduler is checked ready before asserting that this is its worker thread.
                // Every preferences, session logger and diagnostics access below is likewise
                // preceded by its matching ensure...Ready call.
                MeasurementApp.ensureSchedulerReady(scheduler)
                scheduler.assertOnWorkerThread()
                // Nothing happens when no referrer is cached. Otherwise, whichever path is taken,
                // the referrer timestamp is reset to 0 at the end.
                if (referralTracker.hasCachedReferrer()) {
                    val isIntentReferral = referralTracker.isIntentReferral()
                    val appSessionLogger = app.sessionLogger
                    val preferences = app.preferences
                    // An intent referral clears the cached referrer and logs an event with fixed
                    // placeholder source and medium values; the cached string is never parsed.
                    if (isIntentReferral) {
                        MeasurementApp.ensurePreferencesReady(preferences)
                        preferences.cachedReferrer.set(null)
                        val bundle = Bundle()
                        bundle.putString("source", "(not set)")
                        bundle.putString("medium", "(not set)")
                        bundle.putString("_cis", "intent")
                        bundle.putLong("_cc", 1L)
                        MeasurementApp.ensureSessionLoggerReady(appSessionLogger)
                        appSessionLogger.logEvent("auto", "_cmpx", bundle)
                    } else {
                        MeasurementApp.ensurePreferencesReady(preferences)
                        val string = preferences.cachedReferrer.get()
                        // A null or empty cached referrer logs a verbose message and no event, but
                        // the cache is still cleared below.
                        if (TextUtils.isEmpty(string)) {
                            val diagnostics = app.diagnostics
                            MeasurementApp.ensureDiagnosticsReady(diagnostics)
                            diagnostics.verbose.log("Cache still valid but referrer not found")
                        } else {
                            MeasurementApp.ensurePreferencesReady(preferences)
                            // The stored timestamp is cut to whole hours and moved back one hour.
                            // For example, 7,250,000 / 3,600,000 = 2, minus 1 gives 1, which is
                            // later written as 3,600,000.
                            val millis = (preferences.referrerTimestamp.get() / 3600000) - 1
                            val uri = Uri.parse(string)
                            val bundle2 = Bundle()
                            // The URI path becomes the first argument to logEvent, with "app" used
                            // when the URI has no path. Each query parameter becomes a string
                            // entry, so ?a=1&b=2 yields entries a and b.
                            val second = Pair(uri.path, bundle2)
                            for (str2 in uri.queryParameterNames) {
                                second.second.putString(str2, uri.getQueryParameter(str2))
                            }
                            second.second.putLong("_cc", millis * 3600000)
                            MeasurementApp.ensureSessionLoggerReady(appSessionLogger)
                            appSessionLogger.logEvent(second.first ?: "app", "_cmp", second.second)
                        }
                        MeasurementApp.ensurePreferencesReady(preferences)
                        preferences.cachedReferrer.set(null)
                    }
                    MeasurementApp.ensurePreferencesReady(preferences)
                    preferences.referrerTimestamp.set(0L)
                }
            }
            7 -> (target as FeatureFlagListener).triggered.set(true)
            8 -> {
                val configReader = target as ConfigReader
                // The listener is both checked and called while holding the reader's lock, so
                // onCanceled runs inside that lock.
                synchronized(ConfigReader.lockOf(configReader)) {
                    if (ConfigReader.listenerOf(configReader) != null) {
                        ConfigReader.listenerOf(configReader).onCanceled()
                    }
                }
            }
            9 -> {
                target as FrameContinuation
                FrameCallbacks.updateChoreographerAndPostFrameCallback(target)
            }
            10 -> {
                target as BottomSheetState
                // The posted flag is cleared first, since this posting has now run.
                target.isContinueSettlingRunnablePosted = false
                val dragHelper = target.behavior.viewDragHelper
                // While the drag helper still reports settling, the sheet keeps settling toward
                // targetState. Once it has finished, or there is no helper, a behavior still in
                // STATE_SETTLING is set directly to targetState.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    target.continueSettlingToState(target.targetState)
                } else if (target.behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    // Settling, just update the state.
                    target.behavior.setStateInternal(target.targetState)
                }
            }
            11 -> {
                val service = target as NtpService
                service.checkNotShutdown()
                // Hosts are tried in order, and the first accepted response updates the cache and
                // returns, so later hosts are not contacted. A failure is logged and the loop
                // moves on to the next host.
                for (host in service.hosts) {
                    // A host is skipped when the previous state was already SYNCING. The finally
                    // block resets the state to IDLE after each attempt.
                    if (service.state.getAndSet(SyncStatus.SYNCING) != SyncStatus.SYNCING) {
                        val systemClock = service.deviceClock
                        val elapsed = systemClock.elapsedTimeMs()
                        val listener = service.syncListener
                        try {
                            val entry = service.sntpClient.requestTime(host, service.requestTimeoutMs)
                            val systemUpTimeInMillis = entry.clock.elapsedTimeMs()
                            val responseUpTimeInMillis = entry.responseUpTimeInMillis
                            val clockOffset = entry.clockOffset
                            val responseDelayMillis = entry.responseDelayMillis
                            val clockOffSetWithDelay = clockOffset + responseDelayMillis
                            // The uptime elapsed since the response is added to the offset and the
                            // delay. For example, uptime 10,000, response uptime 9,000, offset 500
                            // and delay 100 give 1,600, which passes; a negative result is
                            // rejected as an invalid time.
                            val systemResponseTime =
                                systemUpTimeInMillis - responseUpTimeInMillis + clockOffSetWithDelay
                            if (systemResponseTime >= 0) {
                                // Latency is measured in device uptime across the whole request.
                                // Starting at 1,000 and ending at 1,350 gives 350 ms, which is
                                // accepted only if it does not exceed maxResponseTimeMs.
                                val systemUpTimeAfterResponse = systemClock.elapsedTimeMs() - elapsed
                                val maxResponseTime = service.maxResponseTimeMs
                                if (systemUpTimeAfterResponse <= maxResponseTime) {
                                    service.responseCache.update(entry)
                                    return
                                } else {
                                    val errorMsg = "Ignoring response from $host because the " +
                                        "network latency ($systemUpTimeAfterResponse ms) is longer than" +
                                        " the required value ($maxResponseTime ms"
                                    // Both NTPSyncExceptions are thrown inside the try, so the
                                    // catch below handles them like network errors: logged, then
                                    // the next host is tried.
                                    throw NTPSyncException(errorMsg)
                                }
                            } else {
                                val systemResponseTimeLocal = entry.clock.elapsedTimeMs() - responseUpTimeInMillis +
                                    (clockOffset + responseDelayMillis)
                                throw NTPSyncException("Invalid time $systemResponseTimeLocal received from $host")
                            }
                        } catch (e: Throwable) {
                            // Without a sync listener, failures are not logged. With one, the
                            // listener is treated as a SyncErrorListener, and its logger records
                            // the host and the exception at error level for maintainers.
                            if (listener != null) {
                                val errorListener = listener as SyncErrorListener
                                (errorListener.logger as InternalLogger).log(
                                    LogLevel.ERROR,
                                    LogAudience.MAINTAINER,
                                    HostErrorMessage(host),
                                    e
                                )
                            }
                        } finally {
                            service.state.set(SyncStatus.IDLE)
                            // lastSyncTime is set after every attempt, whether it failed or
                            // succeeded.
                            service.lastSyncTime.set(systemClock.elapsedTimeMs())
                        }
                    }
                }
            }
            12 -> {
                val worker = target as Worker
                try {
                    // Any Throwable from doWork, not only an Exception, completes the future
                    // exceptionally instead of escaping run().
                    val result = worker.doWork()
                    worker.mFuture.set(result)
                } catch (e: Throwable) {
                    worker.mFuture.setException(e)
                }
            }
            13 -> {
                target as DragHelper
                target.setDragState(0)
            }
            14 -> {
                val delegate = target as ToolbarActionBar
                val cb = delegate.mWindowCallback
                val menu = delegate.menu
                // Only a MenuBuilderHolder menu has its items-changed notifications paused; any
                // other menu is rebuilt without pausing.
                val mb = menu as? MenuBuilderHolder
                mb?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // If either callback declines, the menu is cleared again so a partly built
                    // menu is not kept. Notifications resume in finally even when a callback
                    // throws.
                    if (!cb.onCreatePanelMenu(0, menu) ||
                        !cb.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    mb?.startDispatchingItemsChanged()
                }
            }
            15 -> {
                target as h_2
                // This branch works only while w0 is set, and clearing w0 below ends the per-frame
                // reposting.
                if (target.w0) {
                    val scroller = target.c

                    // On the first frame after u0 is set, e and f get the current animation time,
                    // g gets -1 and h gets 0.5.
                    if (target.u0) {
                        target.u0 = false
                        scroller.e = AnimationUtils.currentAnimationTimeMillis()
                        scroller.g = -1
                        scroller.f = scroller.e
                        scroller.h = 0.5f
                    }

                    // The branch stops when g is positive and the current time is past g + i, or
                    // when the target's e() returns false.
                    if ((scroller.g > 0 &&
                            AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) ||
                        !target.e()
                    ) {
                        target.w0 = false
                    } else {
                        val listViewToAnimate = target.F

                        // While v0 is set, one ACTION_CANCEL is sent to F, and then v0 is cleared.
                        if (target.v0) {
                            // Send a cancel event to the target view
                            target.v0 = false
                            val time = SystemClock.uptimeMillis()
                            val event = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            listViewToAnimate.onTouchEvent(event)
                            event.recycle()
                        }

                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }

                        val time = AnimationUtils.currentAnimationTimeMillis()
                        val t = scroller.a(time)
                        val deltaTime = time - scroller.f
                        scroller.f = time
                        // The factor 4t − 4t² is 0 at t = 0 and at t = 1, and peaks at 1 when t =
                        // 0.5. With deltaTime 16, t = 0.5 and d = 2.0 the list scrolls by 32;
                        // toInt truncates any fraction toward zero.
                        val delta = (deltaTime * (t * 4.0f + -4.0f * t * t) * scroller.d).toInt()
                        target.y0.scrollListBy(delta)
                        // Reposting makes this branch run again on the next animation frame, until
                        // the stop condition clears w0.
                        listViewToAnimate.postOnAnimation(this)
                    }
                }
            }
            16 -> {
                target as LiveData<Any?>
                val newValue: Any?
                synchronized(target.mDataLock) {
                    // The pending value is taken and replaced by NOT_SET under the data lock, so
                    // each pending value is delivered only once. setValue then runs outside the
                    // lock.
                    newValue = target.mPendingData
                    target.mPendingData = LiveData.NOT_SET
                }
                target.setValue(newValue)
            }
            17 -> {
                val viewPager = target as ViewPager
                viewPager.setScrollState(ViewPager.SCROLL_STATE_IDLE)
                viewPager.populate()
            }
            18 -> {
                val signInHandler = target as SignInHandler
                SignInHandler.handleSignOut(signInHandler)
            }
            21 -> throw NullPointerException()
            22 -> {
                val drawerState = target as DrawerDragCallback

                val rightEdgePos: Int
                val drawerView: View?
                val leftEdgeEnd = drawerState.dragger.edgeSize
                val leftDrawer = drawerState.absGravity == Gravity.LEFT
                // For the left drawer, the target left edge is edgeSize minus the drawer width: 20
                // − 300 = −280 leaves 20 px visible. For the right drawer it is the layout width
                // minus edgeSize, for example 1080 − 20 = 1060.
                if (leftDrawer) {
                    drawerView = drawerState.drawer.findDrawerWithGravity(Gravity.LEFT)
                    rightEdgePos = leftEdgeEnd - (drawerView?.width ?: 0)
                } else {
                    drawerView = drawerState.drawer.findDrawerWithGravity(Gravity.RIGHT)
                    rightEdgePos = drawerState.drawer.width - leftEdgeEnd
                }

                // Only slide the drawer if it has not reached the target position and is unlocked
                if (drawerView != null &&
                    ((leftDrawer && drawerView.left < rightEdgePos) || (!leftDrawer && drawerView.left > rightEdgePos)) &&
                    drawerState.drawer.getDrawerLockMode(drawerView) == DrawerLayout.LOCK_MODE_UNLOCKED
                ) {
                    val lp = drawerView.layoutParams as DrawerParams
                    drawerState.dragger.smoothSlideViewTo(drawerView, rightEdgePos, drawerView.top)
                    lp.isPeeking = true
                    drawerState.drawer.invalidate()

                    // The drawer on the opposite side is closed, so only the peeking drawer stays
                    // out.
                    val toCloseView = drawerState.drawer.findDrawerWithGravity(if (leftDrawer) Gravity.RIGHT else Gravity.LEFT)
                    if (toCloseView != null) {
                        drawerState.drawer.closeDrawer(toCloseView)
                    }
                    // Children receive ACTION_CANCEL only while mChildrenCanceledTouch is false.
                    // The flag is set afterwards, so a repeated run skips the cancel while the
                    // flag stays set.
                    if (!drawerState.drawer.mChildrenCanceledTouch) {
                        val now = SystemClock.uptimeMillis()
                        val cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                        val childCount = drawerState.drawer.childCount
                        for (i in 0 until childCount) {
                            drawerState.drawer.getChildAt(i).dispatchTouchEvent(cancelEvent)
                        }
                        cancelEvent.recycle()
                        drawerState.drawer.mChildrenCanceledTouch = true
                    }
                }
            }
            23 -> {
                target as TextInputLayout
                val endIconView = target.endLayout.endIconView
                // jumpDrawablesToCurrentState after the click makes the icon's drawables show
                // their end state without a transition animation.
                endIconView.performClick()
                endIconView.jumpDrawablesToCurrentState()
            }
            19 -> {
                val handler = (target as v_2).C as SignInHandler
                // The disconnect message is built from the client's runtime class name.
                SignInHandler.clientOf(handler).disconnect(
                    SignInHandler.clientOf(handler).javaClass.name + " disconnecting because it was signed out."
                )
            }
            20 -> {
                val handler = SignInCallbackHandler.callbacksOf(target as SignInCallbackHandler)
                val connectionResult = ConnectionStatus(4)
                handler.onConnectionFailed(connectionResult)
            }
            else -> (target as ScheduledHolder).timer.cancel()
        }
    }

    /**
     * Returns the ids found in column 0 of rows flagged invalidated = 1. An empty result leaves
     * the log untouched; otherwise cleanupStatement runs once. Kind 4 calls this inside its
     * transaction, and a missing cleanupStatement throws IllegalStateException, which that caller
     * catches.
     */
    fun readInvalidatedTableIds(): Set<Int> {
        val tracker = target as TableChangeTracker
        val invalidatedTableIds = buildSet {
            tracker.database.query(SqliteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use {
                while (it.moveToNext()) {
                    val tableId = it.getInt(0)
                    add(tableId)
                }
            }
        }
        if (invalidatedTableIds.isNotEmpty()) {
            checkNotNull(tracker.cleanupStatement)
            val statement = requireNotNull(tracker.cleanupStatement)
            statement.executeUpdateDelete()
        }
        return invalidatedTableIds
    }

    /**
     * Drains the target's queue on the current thread. Only the first pass checks the state: if
     * another worker is already RUNNING it returns, otherwise it increments workerRunCount and
     * sets RUNNING. Each task is polled under the queue lock and run outside it, and an empty
     * queue sets IDLE and ends the loop.
     */
    fun workOnQueue() {
        val executor = target as SequentialTarget
        var hasSetRunning = false
        var interruptedDuringTask = false
        try {
            while (true) {
                val task: Runnable?
                synchronized(executor.queue) {
                    if (!hasSetRunning) {
                        if (executor.state == SequentialState.RUNNING) {
                            return
                        }
                        executor.workerRunCount += 1L
                        executor.state = SequentialState.RUNNING
                        hasSetRunning = true
                    }
                    task = executor.queue.poll()
                    if (task == null) {
                        executor.state = SequentialState.IDLE
                        return
                    }
                }
                // Thread.interrupted() clears the interrupt flag before each task, so a task never
                // sees an interrupt raised before it started. The accumulated flag is restored in
                // finally.
                interruptedDuringTask = interruptedDuringTask or Thread.interrupted()
                try {
                    task.run()
                } catch (e: RuntimeException) {
                    ErrorLog.error("SequentialExecutor", "Exception while executing runnable $task", e)
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Creates a kind 21 runner whose target is the registry.
     */
    constructor(holder: DelegatingHolder, context: ModelInstanceRegistry) : this(context, 21)
    /**
     * Creates a kind 5 runner, so run() reports a lost connection to the holder's owner.
     */
    constructor(taskRunner: ConnectionHolder, flag: Boolean) : this(taskRunner, 5)
}
