package app.compat

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.graphics.Typeface

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.Z_2
import androidx.fragment.app.N_2
import androidx.profileinstaller.ProfileInstallerInitializer

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import actions.ActionTarget
import capture.CaptureBundle
import capture.CaptureListener
import capture.CaptureProcessor
import capture.CaptureProgress
import capture.CaptureSession
import capture.ImageCaptureTask
import channel.MessageChannel
import events.EventDispatcher
import events.EventSink
import events.EventSource
import executors.CallableFuture
import executors.CallableRunner
import executors.SerialExecutor
import fonts.FontRequestCallback
import fragments.FragmentTracker
import fragments.SupportFragmentTracker
import handlers.ClickRelay
import logging.LogLevel
import logging.Logger
import logging.ProductionDatum
import messages.TrackingMessages
import monitor.ExtendedViewMonitor
import payload.Payload
import app.camera2.PendingSnapshot
import pipeline.ProcessorNode
import pipeline.SnapshotHandle
import pipeline.SnapshotStore
import queue.ElementDispatcher
import sinks.ElementSink
import tracking.ActivityTracker
import tracking.MonitorSelector
import util.ArrayUtils

/**
 * Runnable that forwards its two captured values to one of several deferred actions,
 * selected by [kind].
 */
class DispatchTask(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Runnable {
    override fun run() {
        // run does no work itself: it picks a branch by kind and hands first and second to that
        // branch. Every branch casts them with as, so a kind paired with values of other types
        // throws ClassCastException when the task runs, not when it is built. Any kind outside 0
        // to 28, negative values included, falls to the final ClickRelay branch.
        when (kind) {
            // Example: kind 19 calls SerialExecutor.runTask, with first as the executor and second
            // as the Runnable it is given.
            0 -> BaseRealm.handleImplUpdate(first as BaseRealm, second as Z_2)
            1 -> CameraFactoryProvider.applyTarget(first as CameraFactoryProvider, second as ActionTarget)
            2 -> CameraSelector.processFields(first as MaterialsPhaseMaterialIdField, second as MaterialsPhaseMaterialIdField)
            3 -> TimelogDetail.runOnExecutor(first as TimelogDetail, second as Executor)
            4 -> ComposeState2.handleImplUpdate(first as ComposeState2, second as Z_2)
            5 -> EquipmentPhaseScheduleIdField.dispatchClick(first as EquipmentPhaseEquipmentIdField, second as ShiftRowClickHandler)
            6 -> {
                // Branches 6, 7 and 14 follow one pattern. The tracker's componentFilter decides
                // whether the component passes, and only then is its view stopped. A failure while
                // stopping is logged, not propagated.
                val `this$0` = first as SupportFragmentTracker
                val activity = second as N_2
                val token = `this$0`.componentFilter
                val glog = `this$0`.sdkCore
                // When sdkCore is null the logger falls back to Logger.NONE, so the error path
                // below still has something to call.
                val logger = glog?.logger() ?: Logger.NONE
                val shouldStop = (token.accept(activity))
                if (shouldStop) {
                    try {
                        // This branch stops the view under the key that viewKeyFor derives from
                        // the activity. The fragment branch passes the fragment itself.
                        val view = `this$0`.viewKeyFor(activity)
                        `this$0`.viewMonitor.stopView(view)
                    } catch (e: Exception) {
                        // The exception is logged at ERROR for both MAINTAINER and TELEMETRY and
                        // then dropped. run returns normally, so whatever executes this task sees
                        // no failure.
                        logger.log(LogLevel.ERROR, ArrayUtils.toList(arrayOf(ProductionDatum.MAINTAINER, ProductionDatum.TELEMETRY)), TrackingMessages.STOP_VIEW_ERROR, e)
                    }
                }
            }
            7 -> {
                val `this$0` = first as FragmentTracker
                val activity = second as Fragment
                val token = `this$0`.componentFilter
                val glog = `this$0`.sdkCore
                val logger = glog?.logger() ?: Logger.NONE
                val shouldStop = (token.accept(activity))
                if (shouldStop) {
                    try {
                        // The Fragment object itself is the view key here, with no conversion
                        // step.
                        `this$0`.viewMonitor.stopView(activity)
                    } catch (e: Exception) {
                        logger.log(LogLevel.ERROR, ArrayUtils.toList(arrayOf(ProductionDatum.MAINTAINER, ProductionDatum.TELEMETRY)), TrackingMessages.STOP_VIEW_ERROR, e)
                    }
                }
            }
            // Branches 8 through 13 route capture outcomes: results and errors go to a listener,
            // progress goes to the task, bundles go to the processor, and success or failure goes
            // to the session.
            8 -> ImageCaptureTask.deliverResult(first as CaptureListener, second as SchedulesUserScheduleGetter)
            9 -> ImageCaptureTask.onProgress(first as ImageCaptureTask, second as CaptureProgress)
            10 -> ImageCaptureTask.deliverError(first as CaptureListener, second as ImageCaptureException)
            11 -> CaptureProcessor.processBundle(first as CaptureProcessor, second as CaptureBundle)
            12 -> CaptureSession.onCaptured(first as CaptureSession, second as SchedulesUserScheduleGetter)
            13 -> CaptureSession.onCaptureFailed(first as CaptureSession, second as ImageCaptureException)
            14 -> {
                val `this$0` = first as ActivityTracker
                val activity = second as Activity
                val token = `this$0`.componentFilter
                // Unlike branches 6 and 7, the logger comes straight from the tracker, with no
                // Logger.NONE fallback.
                val glog = `this$0`.logger()
                val shouldStop = (token.accept(activity))
                if (shouldStop) {
                    try {
                        // The monitor is looked up again on each run. A null result makes the safe
                        // call skip stopping. A result of another type throws ClassCastException
                        // inside the try and is logged like any stop failure.
                        val probe = `this$0`.resolve(MonitorSelector.INSTANCE) as ExtendedViewMonitor?
                        probe?.stopView(activity)
                    } catch (e: Exception) {
                        glog.log(LogLevel.ERROR, ArrayUtils.toList(arrayOf(ProductionDatum.MAINTAINER, ProductionDatum.TELEMETRY)), TrackingMessages.STOP_VIEW_ERROR, e)
                    }
                }
            }
            15 -> ProfileInstallerInitializer.b(first as ProfileInstallerInitializer, second as Context)
            // Branches 16 and 17 send the same Payload type either to a sink or to a source,
            // chosen only by kind.
            16 -> EventDispatcher.deliverToSink(first as EventSink, second as Payload)
            17 -> EventDispatcher.deliverToSource(first as EventSource, second as Payload)
            18 -> FontRequestCallback.deliverTypeface(first as FontRequestCallback, second as Typeface)
            19 -> SerialExecutor.runTask(first as SerialExecutor, second as Runnable)
            // The argument order is reversed here: the Callable is first and the CallableFuture is
            // second.
            20 -> CallableRunner.runCallable(first as Callable<*>, second as CallableFuture)
            21 -> ProcessorNode.acceptUserIdField(first as ProcessorNode, second as ProductionUserIdField)
            22 -> ProcessorNode.acceptClickHandler(first as ProcessorNode, second as ShiftRowClickHandler)
            23 -> {
                val call = second as SnapshotHandle
                // second is cast twice, first to SnapshotHandle and then to PendingSnapshot, so it
                // must be an instance of both or a ClassCastException is thrown.
                ProcessorNode.acceptResult(first as ProcessorNode, call as PendingSnapshot)
            }
            24 -> SnapshotStore.captureReference(first as SnapshotStore, second as AtomicReference<*>)
            // Branches 25 to 27 share MessageChannel as first. kind alone decides whether second
            // is taken as a Throwable, a String or a Runnable.
            25 -> MessageChannel.deliverError(first as MessageChannel, second as Throwable)
            26 -> MessageChannel.deliverMessage(first as MessageChannel, second as String)
            27 -> MessageChannel.deliverTask(first as MessageChannel, second as Runnable)
            // Here first is not the receiver: its target is cast to ElementSink, and second is
            // passed on uncast as Any, so any value reaches onElement.
            28 -> ((first as ElementDispatcher).target as ElementSink).onElement(second)
            else -> ClickRelay.relayClick(first as ClickRelay, second as ShiftRowClickHandler)
        }
    }
}
