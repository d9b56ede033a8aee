/*
 * Maps each orientation reading to one of four rotations and hands it to CameraDriver's controller
 * and active use case, each skipped when null.
 */
package app.camera

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface

/** Keeps the capture and analysis rotation in step with how the device is held. */
class OrientationListener(context: Context) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) return
        // A reading of 100 gives ROTATION_270; 340 or 20 fall through to ROTATION_0.
        val rotation = when (orientation) {
            in 45 until 135 -> Surface.ROTATION_270
            in 135 until 225 -> Surface.ROTATION_180
            in 225 until 315 -> Surface.ROTATION_90
            else -> Surface.ROTATION_0
        }
        CameraDriver.controller?.targetRotation = rotation
        CameraDriver.activeUseCase?.targetRotation = rotation
    }
}
