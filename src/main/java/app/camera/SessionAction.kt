/*
 * Performs one camera screen action on a CaptureSession, chosen by caseIndex. 0 switches the lens,
 * 1 takes a picture, 2 and 3 skip, 4 discards the captured picture, and any higher value delivers
 * it and advances the queue. A null session makes every case a no-op, and every case restarts the
 * session timeout, the skip cases through skip.
 */
package app.camera

import android.os.Handler
import android.os.Looper
import app.clocking.DismissLambda
import app.analytics.ErrorReporter
import java.util.concurrent.Executors

class SessionAction(
    private val session: CameraSession?,
    private val caseIndex: Int,
) : () -> Unit {

    private companion object {
        // One worker thread shared by every capture press.
        val captureExecutor = Executors.newSingleThreadExecutor()
    }

    override fun invoke() {
        when (caseIndex) {
            0 -> if (session != null) {
                val captureSession = session as CaptureSession
                captureSession.timeoutWatcher?.startTimeout()
                // Flips the driver lens: 1 becomes 0, and 0 or any other value becomes 1.
                val lensFacing = if (CameraDriver.lensFacing == 1) 0 else 1
                CameraDriver.lensFacing = lensFacing
                try {
                    CameraDriver.bindCamera()
                } catch (e: Exception) {
                    ErrorReporter.reportException("CameraDriver", e)
                }
                val stateFlow = captureSession.stateFlow
                val cameraState = stateFlow.value
                // isFrontFacing is toggled from the state rather than read back from the driver,
                // so the two stay in step only if they agreed before.
                stateFlow.value = (cameraState.copy(isFrontFacing = !cameraState.isFrontFacing))
            }
            1 -> if (session != null) {
                val captureSession = session as CaptureSession
                captureSession.timeoutWatcher?.startTimeout()
                val dismissLambda = DismissLambda(captureSession, 5)
                val controller = CameraDriver.controller
                // Without a controller, the press does nothing beyond restarting the timeout.
                if (controller != null) {
                    val executor = captureExecutor
                    val imageCaptureErrorHandler = ImageCaptureErrorHandler(dismissLambda)
                    // takePicture is always started on the main thread, and the shared executor is
                    // handed to it for delivering the capture result.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        controller.takePicture(executor, imageCaptureErrorHandler)
                    } else {
                        Handler(Looper.getMainLooper()).post { controller.takePicture(executor, imageCaptureErrorHandler) }
                    }
                }
            }
            2 -> if (session != null) {
                (session as CaptureSession).skip()
            }
            3 -> if (session != null) {
                (session as CaptureSession).skip()
            }
            4 -> if (session != null) {
                val captureSession = session as CaptureSession
                captureSession.timeoutWatcher?.startTimeout()
                val stateFlow = captureSession.stateFlow
                stateFlow.value = (stateFlow.value.copy(previewBitmap = null))
                // onStart runs again, as it does for a new request.
                captureSession.onStart?.invoke()
            }
            else -> if (session != null) {
                val captureSession = session as CaptureSession
                captureSession.timeoutWatcher?.startTimeout()
                // The first request receives the preview bitmap, which may be null, before
                // advanceQueue drops that request.
                captureSession.requests?.firstOrNull()?.callback?.invoke(captureSession.stateFlow.value.previewBitmap)
                captureSession.advanceQueue()
            }
        }
    }
}
