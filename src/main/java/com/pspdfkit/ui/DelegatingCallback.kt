/*
 * Adapts one object, held in target, to many callback interfaces: each override casts target to
 * the type that callback needs and passes its arguments to a static helper or a method of that
 * type. Where one method serves several targets (accept, perform, onComplete, onConfirm), kind
 * picks the branch, and any kind not named there falls to the else branch. A target of the wrong
 * type throws ClassCastException when the callback fires, not at construction. A few overrides do
 * their own work: onActivityResult adds a picked photo to the activity in target, onFailure resets
 * a fragment's location state, and apply encodes a session event.
 */
package com.pspdfkit.ui

import activityresult.ActivityResultCallback
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.camera.core.impl.ScrollDirection
import androidx.camera.core.impl.ScrollDirectionListener
import camera2.AddJobItemGeofenceContent
import camera2.BooleanMapper
import camera2.CameraFutureSource
import camera2.CaptureFutureSource
import camera2.ScrollHandler
import cameracompat.CameraCharacteristicReader
import collections.ObserverLists
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockCommonFragment
import com.google.gson.Gson
import com.pspdfkit.internal.annotations.editors.AnnotationEditorFragment
import com.pspdfkit.internal.ui.audio.AudioVisualizerView
import com.pspdfkit.internal.ui.dialog.DocumentSharingDialogLayout
import com.pspdfkit.internal.undo.UndoManagerImpl
import com.pspdfkit.internal.utilities.input.StylusSettingChangeListener
import com.pspdfkit.ui.actionmenu.ActionMenu
import com.pspdfkit.ui.actionmenu.ActionMenuItem
import com.pspdfkit.ui.dialog.DocumentPrintDialog
import com.pspdfkit.ui.dialog.DocumentSharingDialog
import com.pspdfkit.ui.editor.AnnotationEditor
import com.pspdfkit.ui.inspector.PropertyInspector
import com.pspdfkit.ui.inspector.PropertyInspectorCoordinatorLayout
import com.pspdfkit.ui.tabs.PdfTabBar
import com.pspdfkit.ui.toolbar.AnnotationCreationToolbar
import com.pspdfkit.ui.toolbar.ContextualToolbar
import com.pspdfkit.ui.toolbar.ContextualToolbarSubMenu
import com.pspdfkit.undo.OnUndoHistoryChangeListener
import concurrent.ListenableFutureHandle
import dispatch.ViewActionListener
import io.reactivex.rxjava3.disposables.Disposable
import functional.Condition
import functional.ThrowingConsumer
import futures.ActionHandler
import futures.ActionTarget
import interop.ResolverCallback
import interop.ResolverImpl
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import messaging.IntentResultHandler
import messaging.ScheduledTask
import messaging.TaskContinuation
import messaging.TaskResultHandler
import observers.StateObserver
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import app.photo.PhotoCache
import reporting.ErrorReporter
import sessions.SessionEvent
import sessions.SessionEvents
import snapshots.GlobalState
import tasks.Continuation
import tasks.OnCompleteListener
import tasks.OnFailureListener
import tasks.TaskResult
import toasts.ToastHelper
import transport.Listener
import viewcompat.OnApplyWindowInsetsListener
import viewcompat.WindowInsetsCompat

/**
 * Single-method callback that forwards to [target]; where one interface serves several
 * targets, [kind] selects which one is called.
 */
@Suppress("UNCHECKED_CAST")
class DelegatingCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ThrowingConsumer<Any?>,
    Condition<Any?>,
    DocumentSharingDialogLayout.OnConfirmDocumentSharingListener,
    AnnotationEditorFragment.OnDismissListener,
    PropertyInspector.OnCancelListener,
    OnApplyWindowInsetsListener,
    StylusSettingChangeListener,
    OnCompleteListener,
    EventListener.Factory,
    Continuation,
    OnFailureListener,
    ActivityResultCallback,
    Listener,
    ActionHandler,
    ViewActionListener,
    ResolverCallback,
    ScrollDirectionListener {

    /**
     * Replaces the global observer list with one updated for [target].
     */
    fun appendToGlobalState() {
        // The cast comes before the lock is taken, so a target that is not a StateObserver throws
        // without ever holding GlobalState.lock.
        val observer = target as StateObserver
        synchronized(GlobalState.lock) {
            // The read of GlobalState.items and the assignment both happen under GlobalState.lock,
            // so two callers that use this lock cannot both read the same list and lose one
            // update.
            GlobalState.items = ObserverLists.update(observer, GlobalState.items)
        }
    }

    /**
     * Kind 0 goes to the thumbnail bar, 1 to the grid, 3 to the audio samples and 10 to the
     * toolbar submenu. Any other kind, for example 2 or 4, registers value as an undo history
     * listener.
     */
    override fun accept(value: Any?) {
        when (kind) {
            // The List<Bitmap> cast is unchecked because of generic erasure, so a list with other
            // element types only fails once an element is used.
            KIND_ACCEPT_THUMBNAILS_BAR -> PdfThumbnailBar.setThumbnails(target as PdfThumbnailBar, value as List<Bitmap>)
            KIND_ACCEPT_THUMBNAILS_GRID -> PdfThumbnailGrid.setThumbnails(target as PdfThumbnailGrid, value as List<Bitmap>)
            KIND_ACCEPT_SAMPLES -> (target as AudioVisualizerView).setSamples(value as ByteBuffer)
            KIND_ACCEPT_SUBSCRIBE -> ContextualToolbar.addDisposable(target as ContextualToolbarSubMenu, value as Disposable)
            else -> UndoManagerImpl.addHistoryChangeListener(target as UndoManagerImpl, value as OnUndoHistoryChangeListener)
        }
    }

    override fun applyBoolean(input: Any?): ListenableFutureHandle {
        // Casting input to the non-null Boolean throws on null instead of passing null to the
        // mapper.
        return BooleanMapper.map(target as BooleanMapper, input as Boolean)
    }

    override fun read(key: CameraCharacteristics.Key<*>): Any? {
        return (target as CameraCharacteristicReader).read(key)
    }

    override fun onScroll(scrollDirection: ScrollDirection) {
        // Kind is ignored here, as it is for every override whose body has no when.
        ScrollHandler.handleScroll(target as ScrollHandler, scrollDirection)
    }

    override fun create(call: Call): EventListener {
        // Kind is ignored, and a listener is built for each Call passed in.
        return Util.asFactoryListener(target as EventListener, call)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return PdfTabBar.applyInsets(target as PdfTabBar, v, insets)
    }

    /**
     * The parameter named target shadows the property, so this.target is the wrapped object and
     * target is the ActionTarget handed in. Kinds 21, 23 and 25 choose the three named sources,
     * and any other kind resolves through ResolverImpl.
     */
    override fun perform(target: ActionTarget): Any? {
        return when (kind) {
            KIND_CALL_PERFORM_CAMERA_FUTURE -> CameraFutureSource.resolve(this.target as CameraFutureSource, target)
            KIND_CALL_PERFORM_GEOFENCE_CONTENT -> AddJobItemGeofenceContent.resolve(this.target as AddJobItemGeofenceContent, target)
            KIND_CALL_PERFORM_CAPTURE_FUTURE -> CaptureFutureSource.resolve(this.target as CaptureFutureSource, target)
            else -> ResolverImpl.resolve(this.target as ResolverImpl, target)
        }
    }

    override fun onFailure(e: Exception) {
        // Clearing the callback and the flag leaves the fragment showing no active location
        // request, so it is not left looking as if updates were still running after the connection
        // failed.
        val fragment = target as TimeclockCommonFragment
        Log.e("Timeclock", "Failed to connect to FLPC for continuous location updates", e)
        fragment.locationCallback = null
        fragment.isRequestingLocationUpdates = false
    }

    override fun onActivityResult(result: Any?) {
        // This cast sits outside the try, so a result that is not a Uri throws instead of being
        // reported. A null uri skips everything.
        val uri = result as Uri?
        val activity = target as AlritorPdfActivity
        if (uri != null) {
            try {
                val photo = PhotoCache.loadPhoto(activity, uri)
                val file = photo.file
                val bitmap = photo.bitmap
                val exif = photo.exif
                // With no DateTime attribute the current time is used. A value that cannot be
                // parsed throws ParseException, and the catch below handles it, so the photo is
                // not added.
                val dateTime = exif.getAttribute("DateTime")
                // EXIF stores the capture time as a 24-hour value.
                val date = dateTime?.let { SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(it) } ?: Date()
                // Coordinates are filled only when the activity asks for location and the EXIF
                // data has both entries, index 0 as latitude and index 1 as longitude. For example
                // [47.6, -122.3] becomes Coordinates(47.6, -122.3) serialized to JSON. In every
                // other case the value is null.
                val coordinates = if (activity.includeLocation) {
                    val latitude = exif.getLatLong()?.getOrNull(0)
                    val longitude = exif.getLatLong()?.getOrNull(1)
                    if (latitude != null && longitude != null) {
                        Gson().toJson(Coordinates(latitude, longitude))
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The modified and new-photo flags are set only after addPhoto returns, so if it
                // throws they keep their old values.
                activity.addPhoto(bitmap, file, coordinates, false, date)
                activity.isDocumentModified = true
                activity.hasNewPhoto = true
            } catch (e: Exception) {
                // Any failure while loading, parsing or adding is reported and shown as a toast
                // and is not rethrown to the result dispatcher.
                activity.errorReporter.reportException(e, null)
                ToastHelper.showToast(activity, 2131952036)
            }
        }
    }

    override fun onCancel(inspector: PropertyInspector) {
        PropertyInspectorCoordinatorLayout.dismissInspector(target as PropertyInspectorCoordinatorLayout, inspector)
    }

    override fun onComplete(result: TaskResult) {
        // Kind 15 treats target as an Intent and kind 16 as a ScheduledTask. Any other kind treats
        // it as a ScheduledFuture.
        when (kind) {
            KIND_CALL_HANDLE_ACTIVITY_INTENT -> IntentResultHandler.handle(target as Intent, result)
            KIND_CALL_ON_COMPLETE -> TaskResultHandler.handle(target as ScheduledTask, result)
            else -> ScheduledTask.handle(target as ScheduledFuture<*>, result)
        }
    }

    override fun onConfirm(layout: DocumentSharingDialogLayout) {
        // Only kind 4 goes to the print dialog; every other kind confirms a sharing dialog.
        when (kind) {
            KIND_CALL_ON_CONFIRM_DOCUMENT_PRINT -> DocumentPrintDialog.onConfirm(target as DocumentPrintDialog, layout)
            else -> DocumentSharingDialog.onConfirm(target as DocumentSharingDialog, layout)
        }
    }

    override fun onEditorFragmentDismissed(annotationEditorFragment: AnnotationEditorFragment, removed: Boolean) {
        AnnotationEditor.onEditorDismissed(target as AnnotationEditor, annotationEditorFragment, removed)
    }

    override fun onStylusSettingChange(stylusModeEnabled: Boolean) {
        AnnotationCreationToolbar.setStylusMode(target as AnnotationCreationToolbar, stylusModeEnabled)
    }

    override fun test(o: Any?): Boolean {
        // The argument is cast to a non-null ActionMenuItem, so testing null throws instead of
        // returning false.
        return ActionMenu.matches(target as ActionMenuItem.MenuItemType, o as ActionMenuItem)
    }

    override fun then(result: TaskResult): Any? {
        return TaskContinuation.handle(target as TaskContinuation, result)
    }

    override fun apply(input: Any?): Any? {
        val event = input as SessionEvent
        // The encoded event is logged in full at debug level and then returned as UTF-8 bytes.
        val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * One kind value is shared by all the when blocks, but only the method that lists it acts on
     * it. For example, kind 4 picks the print dialog in onConfirm, yet in accept it falls to the
     * undo listener branch. Values with no constant, such as 2 or 5, always take the else branch.
     */
    companion object {
        private const val KIND_ACCEPT_THUMBNAILS_BAR = 0
        private const val KIND_ACCEPT_THUMBNAILS_GRID = 1
        private const val KIND_ACCEPT_SAMPLES = 3
        private const val KIND_CALL_ON_CONFIRM_DOCUMENT_PRINT = 4
        private const val KIND_ACCEPT_SUBSCRIBE = 10
        private const val KIND_CALL_HANDLE_ACTIVITY_INTENT = 15
        private const val KIND_CALL_ON_COMPLETE = 16
        private const val KIND_CALL_PERFORM_CAMERA_FUTURE = 21
        private const val KIND_CALL_PERFORM_GEOFENCE_CONTENT = 23
        private const val KIND_CALL_PERFORM_CAPTURE_FUTURE = 25
    }
}
