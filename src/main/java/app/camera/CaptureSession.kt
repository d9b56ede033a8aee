/*
 * Runs a queued series of photo requests against the shared CameraDriver and publishes the screen
 * state through a state flow. openCamera stores the queue and callbacks, points the lens at the
 * first request and opens the screen. SessionAction and skip then advance the queue, and the
 * session ends through reset, which stops the camera and clears the state. The timeout watcher is
 * restarted on each user action and calls onTimeout when it fires. openCamera must run first,
 * since the other calls read the requests and callbacks it sets.
 */
package app.camera

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.graphics.Color
import app.theme.ButtonLabels
import app.theme.ThemeColors
import app.controls.ButtonColor
import app.dialog.ButtonDefinition
import app.dialog.MessageDialogFragment
import app.analytics.ErrorReporter
import app.timeclock.TimeoutManager

class CaptureSession : CameraSession {
    /**
     * Pending requests, where index 0 is the one on screen; null before openCamera and again after
     * reset.
     */
    var requests: MutableList<CameraRequest>? = null
    var onCancel: (() -> Unit)? = null
    var timeoutWatcher: TimeoutManager? = null
    var dialogSource: (() -> ButtonLabels?)? = null
    var onStart: (() -> Unit)? = null
    var onDone: (() -> Unit)? = null

    /**
     * reset writes a default CameraState back here.
     */
    val stateFlow = MutableStateFlow(CameraState())
    /** The screen state, as the capture callbacks name it. */
    val state get() = stateFlow
    /** Runs when a picture has been taken, before it is shown. */
    var onBitmapCaptured: (() -> Unit)? = null

    /** Reset: cancels the session, asking first on [activity] when a confirmation is configured. */
    fun resetCallback(activity: androidx.appcompat.app.AppCompatActivity) {
        tryCancel(false)?.show(activity.supportFragmentManager, "cancel_confirmation")
    }

    /** Switches between the front and back lens. */
    fun backSwitchClickedCallback(activity: androidx.appcompat.app.AppCompatActivity) = SessionAction(this, 0).invoke()

    /** Takes the picture. */
    fun captureCallback() = SessionAction(this, 1).invoke()

    /** Drops the captured picture and shows the live camera again. */
    fun resumeCallback() = SessionAction(this, 4).invoke()

    /** Hands the captured picture to the current request and moves on to the next one. */
    fun uploadCallback() = SessionAction(this, 5).invoke()

    /** Binds the camera anew, e.g. after the preview stopped. */
    fun refreshCallback() {
        timeoutWatcher?.startTimeout()
        try { CameraDriver.bindCamera() } catch (e: Exception) {
            ErrorReporter.reportException("CameraDriver", e)
        }
    }

    fun openCamera(
        requests: List<CameraRequest>,
        onCancel: (() -> Unit)? = null,
        enableEdit: Boolean = false,
        timeoutWatcher: TimeoutManager? = null,
        dialogSource: (() -> ButtonLabels?)? = null,
        messageColor: Color = ThemeColors.messageDefault,
        useFaceDetection: Boolean = false,
        onStart: (() -> Unit)? = null,
        onDone: (() -> Unit)? = null,
    ) {
        // An empty list leaves the session untouched, so no callback runs and no state is
        // published.
        if (requests.isEmpty()) return

        this.requests = requests.toMutableList()
        // Registers onTimeout with the watcher; reset removes the same reference again.
        timeoutWatcher?.callbacks?.add(::onTimeout)
        this.onCancel = onCancel
        this.timeoutWatcher = timeoutWatcher
        this.dialogSource = dialogSource
        this.onStart = onStart
        this.onDone = onDone

        onStart?.invoke()

        // Configure camera facing for the first request (0 = front lens, 1 = back lens).
        val wantFront = requests.first().defaultFrontCamera
        val targetFacing = if (wantFront) 0 else 1
        // Rebinds only when the lens actually changes: with lensFacing 1 and a request wanting the
        // front lens, the target is 0, so it rebinds. A bind failure is reported, and the state is
        // still published.
        if (CameraDriver.lensFacing != targetFacing) {
            CameraDriver.lensFacing = targetFacing
            try { CameraDriver.bindCamera() } catch (e: Exception) {
                ErrorReporter.reportException("CameraDriver", e)
            }
        }

        stateFlow.value = (CameraState(
            open = true,
            requestId = requests.first().id,
            message = requests.first().message,
            messageColor = messageColor,
            previewBitmap = null,
            jobStyleUI = requests.first().jobStyleUI,
            skipButtonConfig = requests.first().skipButtonConfig,
            enableEdit = enableEdit,
            useFaceDetection = useFaceDetection,
            isFrontFacing = requests.first().defaultFrontCamera
        )
        )
    }

    /**
     * Returns a dialog for the caller to show when confirmation is wanted and dialogSource yields
     * labels. Otherwise it resets at once, then calls onCancel, and returns null.
     */
    fun tryCancel(skipConfirmation: Boolean): MessageDialogFragment? {
        timeoutWatcher?.startTimeout()
        val dialog = if (!skipConfirmation) dialogSource?.invoke() else null
        return if (!skipConfirmation && dialog != null) buildDialog(dialog)
        else {
            reset()
            onCancel?.invoke()
            return null
        }
    }

    /**
     * Ends the session by stopping the camera, dropping the queue and watcher and clearing the
     * state; onDone runs last, while onCancel and onStart are kept.
     */
    private fun reset() {
        CameraDriver.stop()
        requests = null
        timeoutWatcher?.callbacks?.remove(::onTimeout)
        timeoutWatcher = null
        dialogSource = null
        stateFlow.value = (CameraState())
        onDone?.invoke()
    }

    fun onTimeout() {
        reset()
    }

    /**
     * A skip callback may return a new CameraRequest, which goes in at index 1 so that
     * advanceQueue, which drops index 0, shows it next. With [A, B] and C returned, the queue
     * becomes [A, C, B] and then [C, B].
     */
    fun skip() {
        timeoutWatcher?.startTimeout()
        (stateFlow.value.skipButtonConfig?.skipCallback?.invoke() as? CameraRequest)?.let { request ->
            requests?.add(1, request)
        }
        advanceQueue()
    }

    private fun buildDialog(message: ButtonLabels): MessageDialogFragment {
        return MessageDialogFragment(message, androidx.compose.ui.text.style.TextAlign.Unspecified).apply {
            primaryButton = ButtonDefinition(null, 2131952408, ButtonColor.Green).apply {
                textRes = 2131953361
                // Confirming cancels the same way as tryCancel without a dialog: reset first, then
                // onCancel.
                onClick = {
                    reset()
                    this@CaptureSession.onCancel?.invoke()
                }
            }
            secondaryButton = ButtonDefinition(null, 2131952408, ButtonColor.White).apply {
                textRes = 2131952337
                // Declining keeps the session open and only restarts the timeout.
                onClick = {
                    this@CaptureSession.timeoutWatcher?.startTimeout()
                }
            }
        }
    }

    fun advanceQueue() {
        // With fewer than two requests, or none, the current one is the last, so the session ends.
        if ((requests?.size ?: 0) < 2) {
            reset()
        } else {
            requests?.removeAt(0)
            val request = requests?.first() ?: return

            // onStart runs again for each new request.
            onStart?.invoke()
            val wantFront = request.defaultFrontCamera
            val targetFacing = if (wantFront) 0 else 1
            if (CameraDriver.lensFacing != targetFacing) {
                CameraDriver.lensFacing = targetFacing
                try { CameraDriver.bindCamera() } catch (e: Exception) {
                    ErrorReporter.reportException("CameraDriver", e)
                }
            }
            // Copies the current state so the edit, face detection and color settings from
            // openCamera persist across requests; the lens follows the new request.
            stateFlow.value = (stateFlow.value.copy(
                requestId = request.id,
                message = request.message,
                previewBitmap = null,
                jobStyleUI = request.jobStyleUI,
                skipButtonConfig = request.skipButtonConfig,
                isFrontFacing = wantFront
            )
            )
        }
    }
}
